/*
 * Runs a single game-room screen built around a Room read from the launching Intent. Setup logs
 * into the live room by room_id, opens the public chat socket, starts background music, loads doll
 * details into a bottom sheet, and attaches title, video-surface and control fragments. The doll
 * sheet and the chat input panel take turns on screen: showing chat hides the sheet, and hiding
 * chat brings the sheet back collapsed after a delay. Leaving goes through confirmExit unless the
 * board has ended. onDestroy closes the chat connection, stops playback, cancels CMDCenter and
 * releases the music player.
 */
package com.quanenix.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.controller.chat.packet.send.PSPublic;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.zego.BoardState;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.ui.fragment.CatchDollOptFragment;
import com.quanenix.play.ui.fragment.CatchDollSurfaceFragment;
import com.quanenix.play.ui.fragment.CatchDollTitleFragment;
import com.quanenix.play.ui.view.DollInfoView;
import com.quanenix.play.ui.view.animal.ChatInputView;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.FileLogger;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.MusicAlertHelper;
import com.quanenix.play.utils.ToastUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

import java.util.List;

public class CatchDollActivity extends BaseFragmentActivity implements View.OnTouchListener,
        ChatInputView.OnSendMsgListener {

    @BindView(R.id.layout_catchdoll_surface)
    FrameLayout mLayoutCatchdollSurface;
    @BindView(R.id.iv_count_num)
    ImageView mIvCountNum;

    @BindView(R.id.layout_countdown)
    RelativeLayout mLayoutCountdown;
    @BindView(R.id.doll_info_view)
    DollInfoView mDollInfoView;
    @BindView(R.id.chat_input_view)
    ChatInputView mChatView;

    /**
     * Attached to mDollInfoView in initDollInfo and null before then, which is why
     * setSheetExpanded and hideSheetTask check it.
     */
    private BottomSheetBehavior sheetBehavior;
    private Room room;
    private CatchDollSurfaceFragment surfaceFragment;
    private CatchDollOptFragment optFragment;

    /**
     * Shown one per second by startCountdown in array order; reaching the last entry is what hides
     * the countdown overlay.
     */
    final int countdownImages[] = new int[]{
            R.drawable.countdown_3,
            R.drawable.countdown_2,
            R.drawable.countdown_1,
    };

    /**
     * Index into countdownImages for the running countdown; reset to 0 by startCountdown and left
     * past the array end once it stops.
     */
    private int countdownIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so room is already set for every later step, including
        // initViews, which hands it to both fragments; without the extra it stays null and the
        // room fields read below throw.
        room = (Room) getIntent().getSerializableExtra("catchRoom.room");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchdoll);
        ButterKnife.bind(this);

        // The overlay consumes every touch (onTouch returns true), so views beneath it cannot be
        // used while the countdown shows.
        mLayoutCountdown.setOnTouchListener(this);

        loginRoom();
        connectSok();
        playBackgroundMusic();
        initDollInfo();
        bindChatListener();

    }

    private void bindChatListener() {
        mChatView.setOnSendMsgListener(this);
    }

    /**
     * Loads doll details by wawa_id and attaches the sheet behavior that setSheetExpanded,
     * onViewClicked and setChatVisible drive.
     */
    private void initDollInfo() {
        mDollInfoView.loadData(room.wawa_id);
        sheetBehavior = BottomSheetBehavior.from(mDollInfoView);
    }

    /**
     * Does nothing when the application holds no music list.
     */
    private void playBackgroundMusic() {
        List<String> musicUrls = QuaneNixApplication.getInstance().getMusicList();
        if (musicUrls == null)
            return;
        MusicAlertHelper helper = new MusicAlertHelper();
        helper.playBackgroundMusic(this, "", musicUrls);
    }

    /**
     * The Room travels under the same extra key that onCreate reads, so the two must change
     * together.
     */
    public static void start(Context context, Room room) {
        Intent intent = new Intent(context, CatchDollActivity.class);
        intent.putExtra("catchRoom.room", room);
        context.startActivity(intent);
    }

    /**
     * Skips the chat socket when the room carries no sok settings. Heartbeat timeout, interval and
     * init packet are set on the shared connection before connect opens host h on port p.
     */
    private void connectSok() {
        if (room.sok == null)
            return;
        PublicChatConnection.getInstance().setHeartbeatTimeout(room.sok.hb_time);
        PublicChatConnection.getInstance().setHeartbeatInterval(room.sok.hb_slow);
        PublicChatConnection.getInstance().setInitPacket(new PSInit(room.sok.sok_uhex, room.sok.sok_method));
        PublicChatConnection.getInstance().connect(room.sok.h, room.sok.p);
    }

    @Override
    protected void initViews() {
        // Only the surface and control fragments are kept in fields; releaseRoom uses
        // surfaceFragment again to stop playback.
        attachFragment(R.id.layout_catchdoll_title, new CatchDollTitleFragment());
        surfaceFragment = CatchDollSurfaceFragment.newInstance(room);
        attachFragment(R.id.layout_catchdoll_surface, surfaceFragment);
        optFragment = CatchDollOptFragment.newInstance(room);
        attachFragment(R.id.layout_catchdoll_opt, optFragment);
    }


    private void loginRoom() {
        ZegoApiManager
                .getInstance()
                .getZegoLiveRoom()
                .loginRoom(room.room_id, 2, new IZegoLoginCompletionCallback() {
                    @Override
                    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfoArray) {
                        if (errorCode == 0) {
                            for (ZegoStreamInfo streamInfo : zegoStreamInfoArray) {
                                if (!TextUtils.isEmpty(streamInfo.userID)
                                        && !TextUtils.isEmpty(streamInfo.userName)
                                        && streamInfo.userName.startsWith("")) {
                                    ZegoUser zegoUser = new ZegoUser();
                                    zegoUser.userID = streamInfo.userID;
                                    zegoUser.userName = streamInfo.userName;
                                    CMDCenter.getInstance().setUserInfoOfWaWaJi(zegoUser);
                                    break;
                                }
                            }
                            FileLogger.log("", "login success", true);
                            CMDCenter.getInstance().queryGameInfo();
                        } else {
                            ToastUtils.showToast("");
                            FileLogger.log("", "login failed", true);
                            finish();
                        }
                    }
                });
        ZegoApiManager
                .getInstance()
                .getZegoLiveRoom()
                .setRoomConfig(true, true);
    }

    /**
     * Resets the playback config, stops the surface stream if that fragment exists, and cancels
     * CMDCenter.
     */
    private void releaseRoom() {
        ZegoLiveRoom.setConfig("prefer_play_ultra_source=0");
        if (surfaceFragment != null)
            surfaceFragment.stopPlaying();
        CMDCenter.getInstance().cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicChatConnection.getInstance().close();
        releaseRoom();
        MusicPlayer.getInstance().release();
    }

    //bottom sheet

    /* 置否向上展开*/
    public void setSheetExpanded(boolean expand) {
        // true puts the sheet in its collapsed state, not expanded; false hides it.
        if (sheetBehavior == null)
            return;
        if (expand)
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick({R.id.doll_info_view, R.id.layout_catchdoll_surface})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doll_info_view:
                // Any state other than expanded opens the sheet fully; expanded drops it back to
                // collapsed.
                int state = sheetBehavior.getState();
                if (BottomSheetBehavior.STATE_EXPANDED != state)
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else if (BottomSheetBehavior.STATE_EXPANDED == state)
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.layout_catchdoll_surface:
                setChatVisible(false);
                break;
        }
    }

    /**
     * Returns early when the panel already has the requested visibility, so repeated calls neither
     * re-show the keyboard nor re-post hideSheetTask. Hiding closes the keyboard and restores the
     * sheet 300 ms later.
     */
    public void setChatVisible(boolean visible) {
        int current = mChatView.getVisibility();
        boolean curVisible = current == View.VISIBLE;
        if (visible == curVisible)
            return;

        mChatView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            mChatView.showKeyboard();
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else {
            mChatView.hidenKeyboard();
            MainThreadUtils.postDelayed2(hideSheetTask, 300);
        }
    }


    /**
     * Trace with three images: runs at about 0, 1000 and 2000 ms show indexes 0, 1 and 2, each
     * re-posting itself; the third passes atEnd true. A fourth run fails the bound, posts nothing
     * and only raises the index, which ends the loop.
     */
    public void startCountdown() {
        mIvCountNum.setImageDrawable(null);
        mLayoutCountdown.setVisibility(View.VISIBLE);
        countdownIndex = 0;

        final int maxCount = countdownImages.length;
        MainThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (countdownIndex < maxCount) {
                    mIvCountNum.setImageResource(countdownImages[countdownIndex]);
                    MainThreadUtils.postDelayed2(this, 1000);
                    animateCountdown(countdownIndex == maxCount - 1);
                }
                countdownIndex++;
            }
        });
    }

    /**
     * Each frame grows in from 1.8x scale and zero alpha over the same 1000 ms as the repost
     * interval; only the last frame hides the overlay, when its animation stops.
     */
    private void animateCountdown(final boolean atEnd) {
        ViewAnimator.animate(mIvCountNum)
                .scale(1.8f, 1.0f)
                .alpha(0f, 1.0f)
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(1000L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        if (atEnd)
                            mLayoutCountdown.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * An ended board exits with no prompt. While Applying, the message warns that the reservation
     * will be cancelled; any other state says the game is still running. Only the confirm button
     * finishes.
     */
    public void confirmExit() {
        if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Ended) {
            finish();
            return;
        }
        String msg = "";
        if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Applying)
            msg = "现在离开，您的预约将被取消，是否确认退出？";
        else
            msg = "游戏仍在进行，是否确认退出？";
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder
                .build(this);
        builder.setCanBack(true)
                .setHasCancleBtn(true)
                .cancle("")
                .sure("", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog alertDialog) {
                        alertDialog.dismiss();
                        finish();
                    }
                })
                .setMsg(msg);
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through confirmExit.
        confirmExit();
    }

    /**
     * Posted by setChatVisible(false) to return the sheet to collapsed; does nothing if the sheet
     * was never attached.
     */
    public Runnable hideSheetTask = new Runnable() {
        @Override
        public void run() {
            if (sheetBehavior == null)
                return;
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    };


    @Override
    public void sendMsg(String msg, boolean b) {
        // Sends the text as one PSPublic packet on the shared chat connection, then closes the
        // chat panel.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSPublic(msg)});
        setChatVisible(false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
