/*
 * Shows the room lobby: a list of the user's own rooms, a list of recommended rooms, a paged
 * banner of quick-entry tiles, and buttons that open the create, search and buy dialogs. onCreate
 * binds the views, wires both adapters and the banner, and fires one request for each list; the
 * callbacks fill the adapters when the replies arrive. Each room-joining path (banner tile, list
 * item, create or search dialog, or an EventBus event with code 22) ends in joinRoomWithType. That
 * method posts a single reused JoinRoom request, whose callback opens the game room or shows an
 * error dialog. Requests and dialogs are created on first use and kept for later calls.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.CreateRoomBannerView;
import com.quanenix.play.adapter.PrivateRoomAdapter;
import com.quanenix.play.adapter.PrivateRoomAdapter2;
import com.quanenix.play.controller.request.MyRoomList;
import com.quanenix.play.controller.request.RecommendRoomList;
import com.quanenix.play.controller.request.JoinRoom;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.interfs.VarargsCallback;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.model.PrivateRoomIdModel;
import com.quanenix.play.model.RecomRoom;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.ui.view.dialog.CreateTempRoomDialog;
import com.quanenix.play.ui.view.dialog.PrivateRoomBuyDialog;
import com.quanenix.play.ui.view.dialog.SearchRoomDialog;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desction 包间首页，房间列表界面
 */

public class GameMakeActivity extends BaseActivity implements PrivateRoomAdapter.OnRoomClickListener {

    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.tv_create_room)
    TextView mTvCreateRoom;
    @BindView(R.id.tv_search_room)
    TextView mTvSearchRoom;
    @BindView(R.id.rv_myroom)
    RecyclerView mRvMyroom;
    @BindView(R.id.cb_room)
    ConvenientBanner mCbRoom;
    @BindView(R.id.rv_recc_room)
    RecyclerView mRvReccRoom;
    @BindView(R.id.tv_buy_room)
    TextView mTvBuyRoom;
    @BindView(R.id.layout_no_room)
    LinearLayout mLayoutNoRoom;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Dialogs are built on first use and kept, so reopening one shows the same instance;
     * buyRoomDialog is shared by the title-bar action and the buy button.
     */
    private SearchRoomDialog searchRoomDialog;
    private CreateTempRoomDialog createRoomDialog;
    private PrivateRoomBuyDialog buyRoomDialog;

    /**
     * Both adapters expose their backing list through getDatas(); the callbacks below change that
     * list directly and then call notifyDataSetChanged.
     */
    private PrivateRoomAdapter myRoomAdapter;
    private PrivateRoomAdapter2 recommRoomAdapter;

    /****************************************
     * Request
     ****************************************/
    private JoinRoom joinRoomRequest;
    /**
     * Each request is built once with its callback and then posted again on later calls, so
     * replies always reach the same listener.
     */
    private MyRoomList myRoomRequest;
    private RecommendRoomList recommRoomRequest;

    /****************************************
     * View Listener
     ****************************************/

    private CreateRoomBannerView.OnRoomClickListener bannerClickListener = new CreateRoomBannerView.OnRoomClickListener() {
        @Override
        public void onRoomClick(String tag) {
            // Tags are compared one at a time; each known tag matches exactly one branch, and an
            // unknown tag does nothing. Only room_langlaile joins a room, with the code "guess"
            // and no task info; the other two tags open other screens.
            if(tag.equals("room_genban")){
                FollowerListActivity.launch(GameMakeActivity.this, LoginManager.getUserId());
            }
            if(tag.equals("room_langlaile")){
                joinRoom("guess",false,"");
            }
            if(tag.equals("room_chat")){
                startActivity(ChatGroupActivity.class);
            }
        }
    };

    /****************************************
     * Callback
     ****************************************/

    private ResultListener<List<PRoomInfo>> myRoomCallback = new ResultListener<List<PRoomInfo>>() {
        @Override
        public void onSuccess(Response<List<PRoomInfo>> resp) {
            // New rooms are appended to whatever the adapter already holds, without clearing. A
            // null or empty reply only reveals the no-room layout and leaves the list as it is.
            // loadMyRooms runs from onCreate and is not tied to pull-to-refresh.
            List<PRoomInfo> roomInfos = resp.getData();
            if (roomInfos != null && !roomInfos.isEmpty()) {
                mLayoutNoRoom.setVisibility(View.GONE);
                myRoomAdapter.getDatas().addAll(roomInfos);
                myRoomAdapter.notifyDataSetChanged();
            } else {
                mLayoutNoRoom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    private ResultListener<List<RecomRoom>> recommRoomCallback = new ResultListener<List<RecomRoom>>() {
        @Override
        public void onSuccess(Response<List<RecomRoom>> resp) {
            List<RecomRoom> roomInfos = resp.getData();
            // The spinner is stopped before anything else, on success and on failure alike, so a
            // pull-to-refresh never stays spinning whatever the reply holds.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // A null list leaves the adapter unchanged.
            if (roomInfos == null) return;
            // Clearing before adding makes each refresh replace the list instead of growing it.
            recommRoomAdapter.getDatas().clear();
            recommRoomAdapter.getDatas().addAll(roomInfos);
            recommRoomAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String msg) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            ToastUtils.showToast(msg);
        }
    };

    /**
     * The create dialog reports the chosen game as a tag, which is used directly as the room code
     * for a public join with no task info.
     */
    private CreateRoomBannerView.OnRoomClickListener createRoomClickListener = new CreateRoomBannerView.OnRoomClickListener() {
        @Override
        public void onRoomClick(String tag) {
            joinRoom(tag,false,"");
        }
    };

    private ResultListener<JoinInfo> joinRoomCallback = new ResultListener<JoinInfo>() {
        @Override
        public void onSuccess(Response<JoinInfo> resp) {
            JoinInfo joinInfo = resp.getData();
            // A reply with no data does nothing: no toast and no navigation.
            if (joinInfo == null) return;
            ToastUtils.showToast(resp.getInfo());
            BaseGameActivity.openGameRoom(GameMakeActivity.this, joinInfo);
        }

        @Override
        public void onFailure(int code, String msg) {
            // Once the activity is finishing no dialog is shown, so nothing is attached to a
            // window that is being torn down.
            if(isFinishing()){
                return;
            }
            // Code -1008 offers a button that opens the store on tab 0, and -1007 one that opens
            // it on tab 1; both dismiss the dialog first. Any other code shows the message with a
            // single button that has no action.
            if(code == -1008){
                showAlertDialog(true, msg,
                        "去充值", (view, dialog) -> {
                            dialog.dismiss();
                            WZStoreActivity.startWithTab(GameMakeActivity.this, 0);
                        });
            }else if(code == -1007){
                showAlertDialog(true, msg,
                        "去兑换", (view, dialog) -> {
                            dialog.dismiss();
                            WZStoreActivity.startWithTab(GameMakeActivity.this, 1);
                        });
            }else{
                showAlertDialog(false, msg, "确定", null);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the @BindView
        // ids in the content view. The EventBus register pairs with the unregister in onDestroy.
        setContentView(R.layout.activity_game_create);
        EventBusHelper.register(this);
        ButterKnife.bind(this);
        setTitleText("包间");
        setDefaultReturnListener();
        setActionText("买包间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same lazily built buy dialog as in the tv_buy_room branch of
                // onViewClicked.
                if (buyRoomDialog == null) {
                    buyRoomDialog = new PrivateRoomBuyDialog(GameMakeActivity.this);
                }
                DialogUtils.show(buyRoomDialog);
            }
        });
        //副标题字号 12sp
        final int sp12 = DimensionUtil.spToPx(this, 12);
        // Each row has two lines: the title at normal size and, after a newline, a subtitle at
        // 12sp converted to pixels.
        SpannableStringBuilder createRow = SpanTextBuilder.createWithText("创建游戏房")
                .appendSize("\n邀请好友一起游戏", sp12)
                .getBuilder();
        mTvCreateRoom.setText(createRow);
        SpannableStringBuilder searchRow = SpanTextBuilder.createWithText("搜索房间")
                .appendSize("\n输入房间号立即玩", sp12)
                .getBuilder();
        mTvSearchRoom.setText(searchRow);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its items, and turning off nested scrolling
        // stops it from scrolling on its own; the recommended list below is set up the same way.
        layoutManager.setAutoMeasureEnabled(true);
        mRvMyroom.setLayoutManager(layoutManager);
        mRvMyroom.setHasFixedSize(true);
        mRvMyroom.setNestedScrollingEnabled(false);
        myRoomAdapter = new PrivateRoomAdapter(this);
        // Clicks in the own-room list call onRoomClick on this activity.
        myRoomAdapter.setOnRoomClickListener(this);
        mRvMyroom.setAdapter(myRoomAdapter);

        LinearLayoutManager recommLayoutManager = new LinearLayoutManager(this);
        recommLayoutManager.setAutoMeasureEnabled(true);
        mRvReccRoom.setLayoutManager(recommLayoutManager);
        mRvReccRoom.setHasFixedSize(true);
        mRvReccRoom.setNestedScrollingEnabled(false);
        recommRoomAdapter = new PrivateRoomAdapter2(this);
        // Room clicks from both lists reach onRoomClick on this activity.
        recommRoomAdapter.setListener(this);
        mRvReccRoom.setAdapter(recommRoomAdapter);

        //我的房间
        loadMyRooms();
        //推荐房间
        loadRecommRooms();

        //创建房间点击事件监听
        List<String> list = new ArrayList<>();
        // Each string is one banner page, in this order. Every page holder gets
        // bannerClickListener, which matches tags against these values.
        list.add("room_langlaile");
        list.add("room_chat");
        list.add("room_genban");
        // Looping is off, and the page indicator uses the normal and the focused drawable, in that
        // order.
        mCbRoom.setPages(new CBViewHolderCreator<CreateRoomBannerView>() {
            @Override
            public CreateRoomBannerView createHolder() {
                return new CreateRoomBannerView(bannerClickListener);
            }
        },list).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setCanLoop(false);
        // Auto-turning starts only if it is not already running, and it flips pages every 5000 ms.
        if (!mCbRoom.isTurning()) {
            mCbRoom.startTurning(5000L);
        }
        //刷新房间列表
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reloads only the recommended list; that list's callback ends the
            // refresh animation.
            @Override
            public void onRefresh() {
                loadRecommRooms();
            }
        });

    }

    public void loadMyRooms() {
        // One request object per list is built on the first call and then posted again with an
        // empty argument.
        if (myRoomRequest == null) {
            myRoomRequest = new MyRoomList(myRoomCallback);
        }
        myRoomRequest.post("");
    }

    public void loadRecommRooms() {
        if (recommRoomRequest == null) {
            recommRoomRequest = new RecommendRoomList(recommRoomCallback);
        }
        recommRoomRequest.post("");
    }

    /**
     * All three ids route here. Each dialog is built once, and its listener is attached only at
     * creation, so it is never added twice.
     */
    @OnClick({R.id.tv_buy_room, R.id.tv_create_room, R.id.tv_search_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_room:
                if (createRoomDialog == null) {
                    createRoomDialog = new CreateTempRoomDialog(this);
                    createRoomDialog.setOnReturnTypeListener(createRoomClickListener);
                }
                DialogUtils.show(createRoomDialog);
                break;
            case R.id.tv_search_room:
                if (searchRoomDialog == null) {
                    searchRoomDialog = new SearchRoomDialog(this);
                    searchRoomDialog.setOnCallBack(new VarargsCallback() {
                        @Override
                        public void onCallback(Object... args) {
                            // The search dialog passes the entered code as args[0]. It is sent as
                            // taskInfo with an empty room code, so the request goes out as ("",
                            // "0", "0", code, "0"), or with "0" in fourth place if the entry is
                            // empty.
                            String gameCode = (String) args[0];
                            joinRoom("", false, gameCode);
                        }
                    });
                }
                DialogUtils.show(searchRoomDialog);
                break;
            case R.id.tv_buy_room:
                if (buyRoomDialog == null) {
                    buyRoomDialog = new PrivateRoomBuyDialog(this);
                }
                DialogUtils.show(buyRoomDialog);
                break;
        }
    }

    @Override
    public void onRoomClick(String code, String taskInfo) {
        joinRoom(code, false, taskInfo);
    }

    /**
     * Sets the type argument to "0".
     */
    public void joinRoom(String code, boolean isPrivate, String taskInfo) {
        joinRoomWithType(code, isPrivate, taskInfo, "0");
    }

    public void joinRoomWithType(String code, boolean isPrivate, String taskInfo, String type) {
        if (joinRoomRequest == null) {
            joinRoomRequest = new JoinRoom(joinRoomCallback);
        }
        // Arguments go out as: code; "1" or "0" for private; a fixed "0"; the task info, or "0"
        // when it is null or empty; then type. For example, joinRoom("guess", false, "") posts
        // ("guess", "0", "0", "0", "0").
        joinRoomRequest.post(code, isPrivate ? "1" : "0", "0", TextUtils.isEmpty(taskInfo) ? "0" : taskInfo, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 22: // 携带私密房间信息，直接进入该房间
                PrivateRoomIdModel roomIdModel = (PrivateRoomIdModel) event.subscribe;
                joinRoomWithType(roomIdModel.getGameCode(), true, "", String.valueOf(roomIdModel.getType()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so no events reach a destroyed
        // activity.
        EventBusHelper.unregister(this);
    }
}
