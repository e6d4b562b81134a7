/*
 * Searches for a user by the id typed in, lists the matches, and keeps each row's friend flag in
 * step with friend events from the event bus. Tapping the search view sends the text through a
 * single reused SearchUser request. Its callback replaces userList and gives the new list to the
 * adapter, and tapping a row opens that user's profile. The activity registers with the bus in
 * onCreate and unregisters in onDestroy. Event codes 15 and 16 update the matching row, and code
 * 16 also re-posts the changed model under code 13.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.FriendAddRlvAdapter;
import com.quanenix.play.controller.request.SearchUser;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:添加好友
 */

public class FriendAddActivity extends BaseActivity {


    @BindView(R.id.rlv_friend_info)
    public RecyclerView rlv;
    private FriendAddRlvAdapter adapter;
    private SearchUser friendSearchRequest;
    @BindView(R.id.et_user_id_search)
    public EditText etSearchUserId;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    /**
     * Latest search result, and the list that indexOfUser and the row click read; null until a
     * search succeeds.
     */
    private List<UserModel> userList;
    private int selectedPosition;

    /**
     * Both branches first dismiss the loading indicator that onClick showed before posting the
     * request.
     */
    private ResultListener<List<UserModel>> searchCallback = new ResultListener<List<UserModel>>() {
        @Override
        public void onSuccess(Response<List<UserModel>> response) {
            dismissLoading();

            // Replaces any earlier result outright, so row positions always refer to the latest
            // search.
            userList = response.getData();

            if (adapter != null) {
                adapter.setUsers(userList);
                adapter.notifyDataSetChanged();
                // A null list still reaches the adapter but shows no message; only an empty list
                // prompts the user that no one was found.
                if (userList != null && userList.size() == 0) {
                    ToastUtils.showToast(FriendAddActivity.this, "没有此人，请输入有效好友ID");
                }
            }
        }

        @Override
        public void onFailure(int code, String desc) {
            dismissLoading();
            ToastUtils.showToast(FriendAddActivity.this, desc);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);

        EventBusHelper.register(this);
        setTitleText("添加好友");
        setupRecyclerView();
        KeyboardUtils.showKeyboard(this, etSearchUserId);
        setupAdapter();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(linearLayoutManager);
        rlv.setHasFixedSize(true);
    }

    private void setupAdapter() {
        adapter = new FriendAddRlvAdapter(FriendAddActivity.this);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new FriendAddRlvAdapter.OnFriendItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Stored before the profile opens.
                selectedPosition = pos;
                // pos indexes userList, the same list given to the adapter, and the numeric id is
                // turned into text by string concatenation.
                UserInfoActivity.startUserInfo(FriendAddActivity.this, userList.get(pos).getId() + "");
            }
        });

    }


    @OnClick({R.id.iv_return, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The keyboard is hidden before finishing so it does not stay on screen over the
                // previous activity.
                KeyboardUtils.hideKeyboard(getApplicationContext(), tvSearch);
                FriendAddActivity.this.finish();
                break;
            case R.id.tv_search:
                KeyboardUtils.hideKeyboard(getApplicationContext(), tvSearch);
                String userId = etSearchUserId.getText().toString();

                // Whitespace-only input is not empty and is still sent; empty input only shows a
                // toast and sends nothing.
                if (!TextUtils.isEmpty(userId)) {
                    showLoading("加载中...");
                    // Created once and reused, so every search reports to the same searchCallback.
                    if (friendSearchRequest == null) {
                        friendSearchRequest = new SearchUser(searchCallback);
                    }
                    friendSearchRequest.post(userId);
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请输入有效好友ID");
                }

                break;
        }
    }

    /**
     * Runs on the main thread because it changes adapter rows. Both codes act on the row of the
     * id carried in the event; an id not listed changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(Event event) {
        // 15: friend removed, 16: friend added
        switch (event.code) {
            case 15:
                // Expects the event payload to be the user id as a String; any other type throws
                // ClassCastException here.
                String userID = (String) event.subscribe;
                int refusePos = indexOfUser(userID);
                // A negative index means the id is not in the current results, or no search has
                // run yet.
                if (refusePos < 0) break;
                userList.get(refusePos).setIs_friend(0);
                adapter.notifyItemChanged(refusePos);
                break;
            case 16:
                String user_id = (String) event.subscribe;
                int acceptPos = indexOfUser(user_id);
                if (acceptPos < 0) break;
                UserModel model = userList.get(acceptPos);
                model.setIs_friend(1);
                adapter.notifyItemChanged(acceptPos);
                // Passes the updated model on as event 13 so other subscribers see the new friend.
                EventBusHelper.post(Event.obtainEvent(13, model));
                break;
        }
    }

    private int indexOfUser(String userId) {
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                // Compares text forms, so a user with id 42 matches "42" but not "042" or " 42".
                if ((userList.get(i).getId() + "").equals(userId)) return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its adapter.
        EventBusHelper.unregister(this);
    }
}
