/*
 * Lets the user look up another user by id, list the matches and open a tapped user's profile. It
 * then keeps each row's friend flag in step with friend events from the EventBus. A tap on the
 * search button sends the id through a lazily created SearchUser request, whose callback replaces
 * the list and refreshes the adapter. Event 15 clears a row's flag, while event 16 sets it and
 * re-posts the user as event 13, which FriendTabHeadFragment handles by appending to its friend
 * list. The fragment registers on the bus when its view is created and unregisters in onDestroy.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendAddFragment extends BaseFragment {

    @BindView(R.id.rlv_friend_info)
    public RecyclerView rlv;
    @BindView(R.id.et_user_id_search)
    public EditText etSearchUserId;
    @BindView(R.id.tv_search)
    public TextView tvSearch;

    /**
     * Created in onActivityCreated, so it is null while only onCreateView has run; the search
     * callback checks for that before touching it.
     */
    private FriendAddRlvAdapter adapter;

    /**
     * Holds the last search result and is shared with the adapter through setUsers. It stays null
     * until a search succeeds, and indexOfUser treats null as having no rows.
     */
    private List<UserModel> users;

    /**
     * Built on the first valid search and reused after that, always with searchCallback.
     */
    private SearchUser searchRequest;

    /**
     * Index of the row last tapped. Events 15 and 16 find their row by the user id they carry.
     */
    private int selectedPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.activity_add_friend, null);
        // Binding must follow inflation, since ButterKnife looks up the annotated fields inside
        // this view.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // Pairs with unregister in onDestroy; from here on, events 15 and 16 reach onEventMsg.
        EventBusHelper.register(this);
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlv.setLayoutManager(linearLayoutManager);
        rlv.setHasFixedSize(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new FriendAddRlvAdapter(getActivity());
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new FriendAddRlvAdapter.OnFriendItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the profile opens.
                selectedPosition = position;
                // The profile is opened with the user's numeric id turned into a string.
                UserInfoActivity.startUserInfo(getActivity(), String.valueOf(users.get(position).getId()));
            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        hideKeyboard();
        String id = etSearchUserId.getText().toString();
        // An empty field shows a toast and sends nothing; any non-empty text, including spaces, is
        // posted as it is.
        if (!TextUtils.isEmpty(id)) {
            showLoading("加载中...");
            if (searchRequest == null) {
                searchRequest = new SearchUser(searchCallback);
            }
            searchRequest.post(id);
        } else {
            ToastUtils.showToast(getContext(), "请输入有效好友ID");
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private ResultListener<List<UserModel>> searchCallback = new ResultListener<List<UserModel>>() {
        @Override
        public void onSuccess(Response<List<UserModel>> result) {
            hideLoading();
            // The data may be null, and a null list is still handed to the adapter.
            users = result.getData();
            if (adapter != null) {
                adapter.setUsers(users);
                adapter.notifyDataSetChanged();
                // Only a null result gets the not-found message; an empty list just shows no rows.
                if (users == null) {
                    ToastUtils.showToast(getContext(), "没有此人，请输入有效好友ID");
                }
            }
        }

        @Override
        public void onFailure(int code, String reason) {
            // hideLoading runs first, so the loading indicator started in onClick also ends on
            // failure.
            hideLoading();
            ToastUtils.showToast(getContext(), reason);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(Event event) {
        switch (event.code) {
            case 15://标记为非好友
                // The payload is cast to String, the same form that indexOfUser compares against.
                String refuseUserId = (String) event.subscribe;
                int refuseIndex = indexOfUser(refuseUserId);
                if (refuseIndex >= 0) {
                    users.get(refuseIndex).setIs_friend(0);
                    adapter.notifyItemChanged(refuseIndex);
                }
                break;
            case 16://标记为好友，并通知好友列表
                String acceptUserId = (String) event.subscribe;
                int acceptIndex = indexOfUser(acceptUserId);
                // An id that is not in the current results, or having no results at all, leaves
                // the list and the bus untouched.
                if (acceptIndex < 0) {
                    break;
                }

                UserModel user = users.get(acceptIndex);
                user.setIs_friend(1);
                adapter.notifyItemChanged(acceptIndex);
                // Event 13 carries the updated UserModel, so the friend list can add it without a
                // new request.
                EventBusHelper.post(Event.obtainEvent(13, user));
                break;
        }
    }

    /**
     * Scans the current results in order and returns the first index whose id, as a string, equals
     * userId. For example, id 42 becomes "42" and matches "42". Returns -1 when there are no
     * results or no match.
     */
    private int indexOfUser(String userId) {
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (String.valueOf(users.get(i).getId()).equals(userId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the bus from calling onEventMsg once the fragment is destroyed.
        EventBusHelper.unregister(this);
    }
}
