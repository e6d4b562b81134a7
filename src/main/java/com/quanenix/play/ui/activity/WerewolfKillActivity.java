/*
 * Hosts a voice game room. It halves the music and call volume, shows the room title, and starts
 * the voice session only once microphone permission is available. initViews attaches the game and
 * chat fragments built from joinInfo, and the ActionListener callbacks drive the countdown, danmu,
 * invites and head tips through helpers in the base class. The voice session runs through
 * AudioController on TaskExecutor threads; it is rejoined or left as connectivity changes, and
 * left and destroyed when the activity is destroyed. Volume keys adjust the call stream.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.audio.AudioController;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.interfs.ActionListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.ui.fragment.WerewolfChatFragment;
import com.quanenix.play.ui.fragment.WerewolfFragment;
import com.quanenix.play.ui.view.TouchHidenFrameLayout;
import com.quanenix.play.ui.view.dialog.CRSetDialog;
import com.quanenix.play.ui.view.dialog.GameRuleDialog;
import com.quanenix.play.utils.ToastUtils;

import java.text.DecimalFormat;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class WerewolfKillActivity extends BaseGameActivity implements ActionListener {
    @BindView(R.id.btn_room_out)
    Button mBtnRoomOut;
    @BindView(R.id.tv_room)
    TextView mTvRoom;
    @BindView(R.id.tv_rule)
    ImageView mTvRule;
    @BindView(R.id.tv_set)
    ImageView mTvSet;
    @BindView(R.id.layout_game)
    TouchHidenFrameLayout mLayoutGame;
    @BindView(R.id.tv_timer)
    TextView mTvTimer;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;


    private WerewolfFragment gameFragment;
    private WerewolfChatFragment chatFragment;
    /**
     * Only one countdown runs at a time: startCountdown cancels the previous timer and onDestroy
     * cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on first tap and reused afterwards, together with ruleDialog.
     */
    private CRSetDialog setDialog;
    private GameRuleDialog ruleDialog;
    private AudioManager audioManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_werewolfkill);
        ButterKnife.bind(this);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Both values are stream maxima. Each stream is set to half its maximum by integer
        // division, so a maximum of 15 gives 7, and flag 0 means no volume UI appears.
        int curVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolumeCall = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume / 2, 0);
        this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, curVolumeCall / 2, 0);
        bindRoomInfo();
        checkRecordPermission();

    }

    private void checkRecordPermission() {
        // Below API 23 permissions are granted at install time, so the game starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 routes the result to locSuccess or locFail.
                PermissionGen.with(this)
                        .addRequestCode(200)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request();
            } else {
                startGame();
            }
        } else {
            startGame();
        }
    }

    private synchronized void startGame() {
        // The audio calls run on TaskExecutor: the user joins with the room id, then the room is
        // rejoined and the microphone is disabled.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
              UserModel  userModel = QuaneNixApplication.getInstance().getUserModel();
              AudioController audioController= AudioController.getInstance();
              audioController.startWithRoom(userModel,
                        joinInfo.getSok_lrs(), joinInfo.getVo_room().getId());

                audioController.rejoinRoom();
                audioController.disableMic();

            }
        });
    }

    @Override
    protected void initViews() {
        // Both fragments get the same joinInfo; isGameActive later asks the game fragment whether
        // play is under way.
        gameFragment = WerewolfFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_game, gameFragment);
        chatFragment = WerewolfChatFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_chat_area, chatFragment);
        inviteFriends();
    }
    public void setMainBackground(int resId) {
        this.mMainLayout.setBackgroundResource(resId);
    }
    public void bindRoomInfo() {
        // Registers this activity as the touch-down listener of the game layout.
        mLayoutGame.setOnTouchDown(this);
        // The title is the room id, fixed text, the game name and a closing parenthesis.
        mTvRoom.setText(joinInfo.getVo_room().getId() + "" + joinInfo.getVo_room().game_name + ")");
    }

    @Override
    public void onCountdown(int time) {
        startCountdown(time);
    }

    @Override
    public void onDanmu(DanmuInfo danmuInfo) {
        showDanmu(mMainLayout, R.id.tv_room, danmuInfo);
    }

    @Override
    public void onInvite(InviteInfo inviteInfo) {
        showInviteTip(mMainLayout, R.id.tv_room, inviteInfo);
    }

    @Override
    public void onHeadTips(Config.HeadTips tips) {
        showHeadTip(mMainLayout, R.id.tv_room, tips);
    }

    @Override
    public void onDrawUserDing(DrawGift drawGift) {
        // 不处理礼物
    }

    @OnClick({R.id.tv_rule, R.id.tv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                // The rule text is filled only when the dialog is first created, from the room's
                // game code and game name.
                if (ruleDialog == null) {
                    ruleDialog = new GameRuleDialog(this);
                    ruleDialog.refeshUI(joinInfo.getVo_room().game_code, joinInfo.getVo_room().game_name);
                }
                if (!ruleDialog.isShowing()) {
                    ruleDialog.show();
                }
                break;
            case R.id.tv_set:
                if (setDialog == null) {
                    setDialog = new CRSetDialog(this, joinInfo.getVo_room(), joinInfo.getMusic_list(), null);
                    setDialog.setLayoutMusic(false);
                }
                if (!setDialog.isShowing()) {
                    setDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLeaveRoom(boolean tokensAvailable) {
        // If true, the controller is paused and the activity closes without quitting the room;
        // otherwise quitRoom is told whether the game is active.
        if (tokensAvailable) {
            this.controller.setPaused(true);
            this.finish();
            return;
        } else {
            quitRoom(isGameActive());
        }
    }

    @Override
    public void onAction() {
        this.chatFragment.showVoiceLayout();
    }

    /**
     * time is in seconds, so 30 gives a 30000 ms timer with 1 s ticks. Each tick shows the whole
     * seconds left in two digits, so 9 shows "09", and onFinish clears the text.
     */
    public void startCountdown(int time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                long finish = millisUntilFinished / 1000;
                DecimalFormat decimalFormat = new DecimalFormat("00");
                mTvTimer.setText(("" + decimalFormat.format(finish)));
            }

            public void onFinish() {
                mTvTimer.setText("");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to the view. Audio teardown runs off the
        // UI thread and leaves the room before destroying the controller.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AudioController.getInstance().leaveRoom();
                AudioController.getInstance().destroy();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = 200)
    public void locSuccess() {
        this.startGame();
    }

    /**
     * Without microphone permission the room closes after a toast.
     */
    @PermissionFail(requestCode = 200)
    public void locFail() {
        ToastUtils.showToast(WerewolfKillActivity.this, "需要开启录音权限");
        WerewolfKillActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys act on the voice-call stream with the system volume UI shown, and
        // return true so the default handling is skipped.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (this.audioManager != null)
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (this.audioManager != null)
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNetChanged(int state) {
        super.onNetChanged(state);
        // 按游戏状态加入或离开语音房间
        switch (state) {
            case NetChReceiver.NET_WIFI:
            case NetChReceiver.NET_MOBILE:
                // When the network returns, the room is rejoined only if the controller is paused;
                // losing the network leaves the voice room.
                if (this.controller.isPaused()) {
                    AudioController.getInstance().rejoinRoom();
                }
                break;
            case NetChReceiver.NET_NONE:
                AudioController.getInstance().leaveRoom();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false before initViews has created the game fragment.
     */
    private boolean isGameActive() {
        return gameFragment != null && gameFragment.isActive();
    }
    /**
     * The leave button quits the room, passing whether the game is active.
     */
    @OnClick(R.id.btn_room_out)
    public void onViewClicked() {
        quitRoom(isGameActive());
    }
}
