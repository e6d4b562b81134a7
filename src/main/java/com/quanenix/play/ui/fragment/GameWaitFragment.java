/*
 * Runs the waiting room before a game: a grid of players, a ready or start button with a wave
 * animation, and invite and leave actions. newInstance stores the room info and game code in the
 * arguments, and initViews reads them during onCreateView. The adapter is built later, in
 * onActivityCreated. Socket events delivered on the main thread keep the grid up to date, covering
 * joins, leaves, ready changes, full syncs, game start and gift animations. The fragment registers
 * on the event bus in onCreate and unregisters in onDestroy. It reports to the rest of the screen
 * by posting events of type 5 and 7.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WaitUserAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserState;
import com.quanenix.play.controller.chat.packet.send.PSReady;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.ui.view.WaterWaveView;
import com.quanenix.play.ui.view.dialog.UserInfoDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ShareHelper2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWaitFragment extends BaseGameFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.btn_wait)
    ImageView btnWait;
    @BindView(R.id.wwv_start_wait)
    WaterWaveView wwvStartWait;
    @BindView(R.id.gv_playerlist)
    GridView gvPlayerlist;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.layout_opt_bottom)
    RelativeLayout layoutOptBottom;
    @BindView(R.id.rl_user_panel)
    RelativeLayout mRlUserPanel;
    /**
     * Made in onActivityCreated. The event handler and onItemClick use it without a null check.
     */
    private WaitUserAdapter adapter;
    private PRoomInfo roomInfo;
    private String gameCode;
    private UserInfoDialog userInfoDialog2;

    public GameWaitFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_wait, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public static GameWaitFragment newInstance(PRoomInfo roomInfo, String gameCode) {
        if (roomInfo == null) {
            // A null room gives a null fragment, so callers must check the result.
            return null;
        }
        GameWaitFragment fragment = new GameWaitFragment();
        Bundle args = new Bundle();
        args.putSerializable("gameroom", roomInfo);
        args.putString("gamecode", gameCode);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        // The wave colour is white with alpha 30 out of 255, so it is very faint.
        wwvStartWait.setWaveInfo(20f, 2f, 40f, 1f, Color.argb(30, 255, 255, 255));
        wwvStartWait.setFillAllView(false);
        // Read here, inside onCreateView, so roomInfo is ready before onActivityCreated reads its
        // create_uid.
        roomInfo = (PRoomInfo) getArguments().getSerializable("gameroom");
        gameCode = getArguments().getString("gamecode");
        gvPlayerlist.setOnItemClickListener(this);
        // Only the room creator gets the start button image. Everyone else keeps the image from
        // the layout.
        if (LoginManager.isCurrentUser(roomInfo.create_uid)) {
            btnWait.setImageResource(R.drawable.btn_wait_start_selector);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHandler();
        adapter = new WaitUserAdapter(getAttachedActivity());
        // Gives the adapter the creator's uid so it can treat that player's cell apart from the
        // others.
        adapter.setOwnerUid(roomInfo.getCreate_uid());
        gvPlayerlist.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        switch (event.type) {
            case "talk_join":
                GameUser user = (GameUser) event.subscribe;
                adapter.addItem(user);
                break;
            case "talk_out":
                GameUser exitUser = (GameUser) event.subscribe;
                // Removal is by uid, so only the uid of the leaving user is used.
                adapter.removeUser(exitUser.uid);
                break;
            case "user_ready":
                GameUserState userState = (GameUserState) event.subscribe;
                adapter.setUserReady(userState.uid, userState.is_ready);
                // The ready flag is shown for every user. Only the current user's own change
                // updates the button and wave and posts event 7.
                if (LoginManager.isCurrentUser(userState.uid)) {
                    // is_ready 1 means ready. Any other value is treated as not ready.
                    setReadyState(userState.is_ready == 1);
                    setWaveStarting(false);
                    EventBusHelper.post(Event.obtainEvent(7));
                }
                break;
            case "user_sync":
                // An unchecked cast, so the payload must be a List<GameUser>. replaceAll swaps the
                // whole grid for the server's list.
                List<GameUser> userList = (List<GameUser>) event.subscribe;
                adapter.replaceAll(userList);
                break;
            case "game_start":
                // After 3000 ms the wave starts and the ready button is cleared.
                MainThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        setWaveStarting(true);
                        setReadyState(false);
                    }
                }, 3000L);
                break;
            case "draw_user_cai":
                //播放送礼动画
                DrawGift drawGift = (DrawGift) event.subscribe;
                // Passes the user panel and the adapter's cell views to playGiftAnimation.
                playGiftAnimation(drawGift, mRlUserPanel, adapter.getViews());
                break;
            default:
                break;
        }
    }

    public void setWaveStarting(boolean isStarting) {
        wwvStartWait.setStarting(isStarting);
        // The wave is reset after each change of state.
        wwvStartWait.resetWave();
    }

    public void setReadyState(boolean isReady) {
        btnWait.setSelected(isReady);
    }

    @OnClick({R.id.btn_wait, R.id.tv_invite, R.id.tv_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wait:
                // Nothing is sent while the application has no sign value.
                if (TextUtils.isEmpty(QuaneNixApplication.getInstance().getSign())) {
                    return;
                }
                // The button is marked selected only when the server's user_ready event arrives,
                // not on click. So it blocks a second ready packet only after the server has
                // confirmed the first.
                if (btnWait.isSelected()) {
                    return;
                }
                // Sends a single PSReady packet with value 1 on the public chat connection.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSReady(1)});
                break;
            case R.id.tv_invite:
                ShareHelper2 shareHelper = new ShareHelper2(getAttachedActivity(), roomInfo.game_code);
                // The game code is used both to build the share helper and as the referrer id. The
                // room id, as text, is the referrer name.
                shareHelper.setReferrerId(roomInfo.game_code);
                shareHelper.setReferrerName(roomInfo.id + "");
                shareHelper.showDialog("独乐乐不如众乐乐，邀请朋友一起玩", true);
                break;
            case R.id.tv_leave:
                // Leaving is not handled here. Event type 5 is posted for another subscriber on
                // the bus.
                EventBusHelper.post(Event.obtainEvent(5));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameUser user = adapter.getItem(position);
        // A null item at that position is ignored, so no dialog opens.
        if (user == null) {
            return;
        }
        showUserInfo(user.uid, gameCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onActivityCreated has run, since adapter is used without a null check. The user
        // dialog is dismissed and the bus unregistered after it.
        adapter.clearViews();
        DialogUtils.dismissDialog(userInfoDialog2);
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
