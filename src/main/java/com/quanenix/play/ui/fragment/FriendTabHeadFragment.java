/*
 * Shows the friend list returned by FriendListRequest in a pull-to-refresh RecyclerView, with a
 * search field as its header. onActivityCreated builds the adapter and header, wires the listeners
 * and loads. Each successful load replaces friends, toggles between the list and the no-data view,
 * and feeds the search field. A row tap does one of two things: in invite mode it sends a game
 * invite for the current game code and room and finishes the host activity; otherwise it opens a
 * chat with that friend. EventBus event 13 appends a friend and event 15 removes one by id, so the
 * list follows changes made elsewhere, such as in FriendAddFragment.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.adapter.FriendTabHeadRlvAdapter;
import com.quanenix.play.controller.request.FriendListRequest;
import com.quanenix.play.controller.request.GameInviteRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.FriendAddActivity;
import com.quanenix.play.ui.view.KMPAutoComplTextView;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendTabHeadFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView rlv;
    @BindView(R.id.fl_nodata)
    LinearLayout flnoData;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;

    /**
     * Taken in onCreateView and used for the layout manager, so setupRecyclerView must run after
     * the view is created.
     */
    private Context context;

    /**
     * Null until the first load succeeds or event 13 creates it. The same list object is given to
     * the adapter, so in-place edits by the event handler show after a notify.
     */
    private List<UserModel> friends;
    private FriendTabHeadRlvAdapter adapter;

    private RecyclerView.LayoutManager layoutManager;
    FrameLayout searchContainer;
    KMPAutoComplTextView searchInput;

    /**
     * Set from the tapped row just before the invite is posted.
     */
    private int selectedUserId;
    /**
     * Default game code, replaced by setGameCode only with a non-null value.
     */
    private String gameCode="nhwc";
    private String gameRoom;
    /**
     * Separate from the "isInvite" argument, which only configures the adapter. This flag decides
     * what a row tap does and is cleared after one invite.
     */
    private boolean inviteMode = false;  //邀请模式
    /**
     * Reports success only for response code 0; other codes produce no message, and a failure
     * shows its reason.
     */
    public ResultListener<Response> inviteCallback = new ResultListener<Response>() {
        @Override
        public void onSuccess(Response<Response> result) {
            if (result.getCode() == 0) {
                ToastUtils.showToast("邀请成功");
            }
        }

        @Override
        public void onFailure(int code, String reason) {
            ToastUtils.showToast(reason);
        }
    };
    FriendListRequest friendListRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        // Inflated with no parent and not attached; the fragment then binds its fields and joins
        // the bus for events 13 and 15.
        View view = inflater.inflate(R.layout.fragment_friend_tab, null,false);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }

    /**
     * Stores showHeader under "isInvite", which setupRecyclerView reads back when creating the
     * adapter.
     */
    public static FriendTabHeadFragment newInstance(boolean showHeader) {
        FriendTabHeadFragment fragment = new FriendTabHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInvite",showHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecyclerView(){
        layoutManager = new LinearLayoutManager(context);
        rlv.setLayoutManager(layoutManager);
        rlv.setHasFixedSize(true);
        // Defaults to false when the key is absent from the arguments.
        boolean isInvite = getArguments().getBoolean("isInvite",false);
        adapter = new FriendTabHeadRlvAdapter(isInvite);
        rlv.setAdapter(adapter);
        // The header is set on the adapter, so it can only be added once the adapter exists.
        addSearchHeader(rlv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setupListeners needs the adapter made here, and the load's callback
        // updates that adapter and the header's search field.
        setupRecyclerView();
        setupListeners();
        loadFriends();
    }

    private void setupListeners(){
        mSwipeToLoadLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new FriendTabHeadRlvAdapter.OnHeadItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //邀请模式
                if(FriendTabHeadFragment.this.isInviteMode()){
                    GameInviteRequest request = new GameInviteRequest(inviteCallback);
                    // The adapter position is one more than the list index, matching the search
                    // header set on the adapter; position 1 is friends.get(0).
                    selectedUserId = friends.get(position-1).getId();
                    request.post(String.valueOf(selectedUserId),gameCode,gameRoom);
                    // Invite mode is cleared and the activity finished right after the request is
                    // posted, without waiting for inviteCallback.
                    FriendTabHeadFragment.this.setInviteMode(false);
                    getActivity().finish();
                }else{
                    //正常模式，如果不在邀请模式，走的正常打开聊天界面的逻辑
                    ChatRoomActivity.start(getActivity(),friends.get(position-1).getId(),
                            friends.get(position-1).getHead(),
                            friends.get(position-1).getNickname());
                }

            }
        });
    }

    private void addSearchHeader(RecyclerView rlv){
        // Inflated against rlv for its layout parameters but not attached; the adapter receives it
        // as the header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_search ,rlv, false);
        searchContainer = (FrameLayout) view.findViewById(R.id.fl_search_et);
        searchInput = (KMPAutoComplTextView) view.findViewById(R.id.et_user_id_search);
        adapter.setHeaderView(view);
    }

    private void updateSearchView(){
        // Skipped for a null or empty list, so the search field keeps whatever data it had.
        if(friends!=null&&friends.size()>0) {
            searchInput.setInvite(isInviteMode());
            searchInput.setGame_code(gameCode);
            searchInput.setGame_room(gameRoom);
            // The search field gets the invite mode, game code and room as they stand at this
            // load. Later setInviteMode, setGameCode or setGameRoom calls reach it only after the
            // next successful load.
            searchInput.setFragment(this);
            searchInput.clearComposingText();    //清理下
            searchInput.setDatas(friends);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果可见，且输入框有内容，就清空输入框
        if(isVisibleToUser&&searchInput!=null&&!TextUtils.isEmpty(searchInput.getText())){
            searchInput.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(Event event) {
        switch (event.code) {
            case 13://添加了好友
                // When no load has produced a list yet, a new one is created and handed to the
                // adapter, so the added friend has a list to join.
                if(friends==null){
                    friends = new ArrayList<>();
                    adapter.setUsers(friends);
                }
                // Checked before the add: going from 0 to 1 friend switches away from the no-data
                // view, using the same argument order as a non-empty load.
                if(friends.size()==0){
                    switchViews(mSwipeToLoadLayout,flnoData);
                }
                UserModel userModel = (UserModel) event.subscribe;
                friends.add(userModel);
                adapter.notifyDataSetChanged();
                break;
            case 15://删除了一个好友
                // The iterator's remove allows deletion while looping; every entry whose id string
                // equals the payload is removed, not only the first.
                for (Iterator iterator = friends.iterator(); iterator.hasNext(); ) {
                    UserModel user = (UserModel) iterator.next();
                    String id = user.getId()+"";
                    if (id.equals(event.subscribe)) {
                        iterator.remove();
                    }
                }
                // If the removal empties the list, the no-data view returns, with the same
                // argument order as an empty load.
                if(friends.size()==0){
                    switchViews(flnoData,mSwipeToLoadLayout);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    public boolean isInviteMode() {
        return inviteMode;
    }

    public void setInviteMode(boolean inviteMode) {
        this.inviteMode = inviteMode;
    }

    public void setGameCode(String game_code) {
        // A null code is ignored, keeping "nhwc" or the last value set.
        if(game_code!=null)
            this.gameCode = game_code;
    }

    public void setGameRoom(String game_room) {
        // Unlike the game code, null is stored as is and is posted with the next invite.
        this.gameRoom = game_room;
    }

    @Override
    public void onRefresh() {
        loadFriends();
    }

    public void loadFriends() {
        // One request object, always with friendListCallback, serves every load.
        if (friendListRequest == null) {
            friendListRequest = new FriendListRequest(friendListCallback);
        }
        friendListRequest.post();
    }

    private ResultListener<List<UserModel>> friendListCallback = new ResultListener<List<UserModel>>() {
        @Override
        public void onSuccess(Response<List<UserModel>> response) {
            // A response that arrives after the host activity is gone or finishing is dropped
            // before any view is touched.
            if(getAttachedActivity() == null||getAttachedActivity().isFinishing()){
                return;
            }
            friends = response.getData();
            if (friends != null && friends.size() > 0) {
                switchViews(mSwipeToLoadLayout, flnoData);
            } else {
                // A null or empty result shows the no-data view.
                switchViews(flnoData,mSwipeToLoadLayout);
            }
            if (adapter != null) {
                adapter.setUsers(friends);
                adapter.notifyDataSetChanged();
            }
            // Ends the refresh indicator once the list has been updated.
            mSwipeToLoadLayout.setRefreshing(false);
            updateSearchView();
        }

        @Override
        public void onFailure(int code, String reason) {
            // The toast comes before the activity check, so it appears even when the rest is
            // skipped.
            ToastUtils.showToast(reason);
            if(getAttachedActivity() == null||getAttachedActivity().isFinishing()){
                return;
            }
            mSwipeToLoadLayout.setRefreshing(false);
        }
    };

    @OnClick({R.id.tv_add_friend,R.id.tv_invite_friend})
    public void onClick(View view) {
        // Both bound buttons arrive here through the binding class and are told apart by their
        // ids.
        switch (view.getId()) {
            case R.id.tv_add_friend:
                Intent intent = new Intent(getAttachedActivity(), FriendAddActivity.class);
                getAttachedActivity().startActivity(intent);
                break;
            case R.id.tv_invite_friend:
                ShareHelper2.shareDefault(getAttachedActivity());
                break;
        }
    }
}
