/*
 * Shows the user's private rooms in a paged list with pull-to-refresh and load-more, and joins a
 * room when it is tapped. The activity is the view of a RoomListPresenter. onRefresh and
 * onLoadMore set the page and the loading flag, then call loadRoomList. The presenter answers
 * through showRooms or onLoadFailed, and both clear the flag. Whether the swipe layout is still
 * refreshing decides if an answer replaces the list or is appended to it. A room tap calls
 * joinRoom, and onJoinSuccess or onJoinFailed close the loading dialog and then open the game room
 * or show an alert.
 */
package com.quanenix.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.PrivateRoomAdapter;
import com.quanenix.play.contract.RoomListView;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.presenter.RoomListPresenter;
import com.quanenix.play.ui.view.LoadMoreRecyclerView;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PrivateRoomListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, RoomListView, LoadMoreRecyclerView.OnRLoadMoreListener {


    /***
     * View
     ***/
    @BindView(R.id.rv_myroom)
    LoadMoreRecyclerView mRvMyroom;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /***
     * data
     ***/
    private PrivateRoomAdapter adapter;
    /**
     * One-based number of the last page requested. It is reset to 1 on refresh, raised on
     * load-more and lowered again by onLoadFailed when a load-more fails.
     */
    private int page = 1;

    private RoomListPresenter presenter;
    /**
     * True while a list request is pending, so onRefresh and onLoadMore ignore further triggers
     * until showRooms or onLoadFailed resets it.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myroom);
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("我的包间");
        // The presenter is attached before any request below is made, so its replies have a view
        // to call back.
        presenter = new RoomListPresenter();
        presenter.attachView(this);
        adapter = new PrivateRoomAdapter(this);
        adapter.setOnRoomClickListener(new PrivateRoomAdapter.OnRoomClickListener() {
            @Override
            public void onRoomClick(String game_code, String game_id) {
                // The loading dialog opened here is closed by onJoinSuccess or onJoinFailed.
                showLoading("载入中...");
                presenter.joinRoom(game_code, game_id);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvMyroom.setLayoutManager(layoutManager);
        mRvMyroom.setAdapter(adapter);
        mSwipeLayout.setOnRefreshListener(this);
        mRvMyroom.setOnRLoadMoreListener(this);
        presenter.loadRoomList(page);
        // With the refresh indicator on, showRooms treats the first reply as a replacement of the
        // list rather than an extra page.
        mSwipeLayout.setRefreshing(true);
    }



    public static void start(Context context){
        context.startActivity(new Intent(context,PrivateRoomListActivity.class));
    }

    @Override
    public void showRooms(List<PRoomInfo> roomInfoList) {
        loading = false;
        // A reply that arrives while refreshing replaces the list: the old rows are cleared first,
        // and a null or empty reply leaves the list blank with the no-data icon. Any other reply
        // is a further page appended to the rows.
        if (mSwipeLayout.isRefreshing()) {
            adapter.getDatas().clear();
            mSwipeLayout.setRefreshing(false);
            if (roomInfoList == null || roomInfoList.isEmpty()) {
                adapter.notifyDataSetChanged();
                addNoDataIcon("没有包间信息");
                return;
            }
        } else {
            // An empty load-more page only shows a toast and leaves the rows as they are.
            if (roomInfoList == null || roomInfoList.isEmpty()) {
                ToastUtils.showToast("最后一页");
                return;
            }
        }
        // Reached only with a non-empty list, so the no-data icon left by an earlier empty refresh
        // is removed before the rows are added.
        hidenNoDataIcon();
        adapter.getDatas().addAll(roomInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinSuccess(JoinInfo joinInfo) {
        dismissLoading();
        BaseGameActivity.openGameRoom(this, joinInfo);
        // Reports an analytics event named after the joined room's game code.
        MobclickAgent.onEvent(this,joinInfo.getVo_room().game_code);
    }

    @Override
    public void onLoadFailed() {
        // Only a failed load-more undoes its page increment. For example, if page 3 fails, page
        // goes back to 2 and the next load-more asks for 3 again. A failed refresh keeps page at
        // 1.
        if (!mSwipeLayout.isRefreshing()) page--;
        mSwipeLayout.setRefreshing(false);
        loading=false;
    }

    @Override
    public void onJoinFailed(int errorCode , String msg) {
        dismissLoading();
        // Code -1008 shows a button that opens the store on tab 0, and -1007 a button that opens
        // it on tab 1. Any other code shows the message with a plain confirm button.
        if (errorCode==-1008){
            showAlertDialog(true, msg, "去充值", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View view, Dialog alertDialog) {
                    alertDialog.dismiss();
                    WZStoreActivity.startWithTab(PrivateRoomListActivity.this, 0);
                }
            });
        }
        else if (errorCode==-1007){
            showAlertDialog(true, msg, "去兑换", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View view, Dialog alertDialog) {
                    alertDialog.dismiss();
                    WZStoreActivity.startWithTab(PrivateRoomListActivity.this, 1);
                }
            });
        }
        else
        showAlertDialog(false, msg, "确定", null);
    }

    @Override
    public void onRefresh() {
        if (loading)return;
        // Page is reset to 1 so that the reply, arriving while the layout is refreshing, replaces
        // the whole list.
        page = 1;
        loading = true;
        presenter.loadRoomList(page);
    }

    @Override
    public void onLoadMore() {
        if (loading)return;
        // Advances to the next page before the request is made; onLoadFailed steps it back if the
        // request fails.
        page++;
        loading = true;
        presenter.loadRoomList(page);
    }
}
