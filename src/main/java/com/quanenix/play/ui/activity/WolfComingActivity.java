/*
 * Runs the game room screen: it hosts a chat fragment and a game fragment, and adds a timed reward
 * chest with a falling-coin celebration. The chest starts from the join info's interval, counts
 * down each second and then becomes openable. Opening it posts a prize request whose answer
 * restarts the countdown and syncs the coin total into the game fragment. Lifecycle methods keep
 * the controller's music and pause state in step with the screen, and a resumed flag with a
 * delayed check replays a share result to the game fragment when the activity comes back.
 */
package com.quanenix.play.ui.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.GuessIntervalPrizeRequest;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.share.TencentQQManager;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.GuessPrize;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.recerver.ScreenReceiver;
import com.quanenix.play.ui.fragment.GameChatFragment;
import com.quanenix.play.ui.fragment.WolfComeGameFragment;
import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.WobbleAnimator;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.BoxCountDownTimer;
import com.quanenix.play.utils.MainThreadUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class WolfComingActivity extends BaseGameActivity {

    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.fl_wolf_game)
    FrameLayout mFlWolfGame;
    @BindView(R.id.fl_wolf_chat)
    FrameLayout mFlWolfChat;
    @BindView(R.id.fl_box)
    FrameLayout mFlBox;
    @BindView(R.id.iv_box)
    ImageView mIvBox;
    @BindView(R.id.iv_box_close)
    ImageView mIvBoxClose;
    @BindView(R.id.fl_award)
    RelativeLayout mFlAward;
    @BindView(R.id.tv_box_count)
    TextView mTvBoxCount;
    @BindView(R.id.tv_award_pic)
    TextView mTvAwardPic;

    private ScreenReceiver receiver;
    private BoxCountDownTimer boxTimer;
    private WolfComeGameFragment gameFragment;
    private GameChatFragment chatFragment;

    private AnimatorSet boxAnimator;
    /**
     * True only between showReadyBox and the next showCountdownBox; it decides whether tapping the
     * chest opens it or shows a wait message.
     */
    private boolean boxReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_wolf_comming);
        ButterKnife.bind(this);

        // The chat panel may use the screen height minus 440 dp. On a 1920-pixel screen where 440
        // dp is 1320 pixels, that leaves 600 pixels. The value is stored before super.onCreate
        // runs.
        int chatPanelHeight = ScreenUtils.screenHeight - ScreenUtils.dpToPx(this, 440.0F);
        QuaneNixApplication.getInstance().setChatPanelMaxHeight(chatPanelHeight);

        super.onCreate(savedInstanceState);
        registerScreenReceiver();
        checkBoxState();
    }

    private void checkBoxState() {
        // Interval in seconds; 0 means the chest can be opened now.
        int boxCount = joinInfo.getInterval_ts();
        if(boxCount == 0) {
            showReadyBox();
        }else {
            showCountdownBox(boxCount);
        }
    }

    private void showCountdownBox(int boxCount) {
        boxReady = false;
        mIvBox.setImageResource(R.drawable.bao_a);
        mTvBoxCount.setVisibility(View.VISIBLE);
        startBoxCountdown(boxCount);
    }

    private void showReadyBox() {
        boxReady = true;

        mIvBox.setImageResource(R.drawable.bao_b);
        mTvBoxCount.setVisibility(View.INVISIBLE);
        // The wobble animation is kept so that a tap can cancel it.
        boxAnimator = new WobbleAnimator().createWobbleAnimator(mFlBox);
    }

    private void startBoxCountdown(int boxCount) {
        // boxCount seconds become milliseconds, with one tick per second, so 90 gives a 90000 ms
        // timer.
        boxTimer = new BoxCountDownTimer(boxCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59999 ms left shows as 59 seconds.
                String time = TimeFormatUtils.formatSeconds(millisUntilFinished / 1000);
                mTvBoxCount.setText(time);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the chest switches to its openable image and starts
                // wobbling.
                showReadyBox();
            }
        };
        boxTimer.start();
    }


    private void registerScreenReceiver() {
        receiver = new ScreenReceiver(this);
        // Turning the screen on or unlocking the device unpauses the controller; screen off
        // changes nothing here.
        receiver.register(new ScreenReceiver.ScreenListener(){
            @Override
            public void onScreenOn() {
                if(controller != null) {
                    controller.setPaused(false);
                }
            }

            @Override
            public void onUserPresent() {
                if(controller != null) {
                    controller.setPaused(false);
                }
            }

            @Override
            public void onScreenOff() {

            }
        });
    }

    @Override
    protected void initViews() {
        // Without join info, neither fragment is attached.
        if(joinInfo != null) {
            chatFragment = GameChatFragment.newInstance(joinInfo.getVo_room().game_code);
            chatFragment.setActivity(this);
            attachFragment(R.id.fl_wolf_chat, chatFragment);

            gameFragment = WolfComeGameFragment.newInstance(joinInfo);
            attachFragment(R.id.fl_wolf_game, gameFragment);
        }
    }

    @Override
    public void onLeaveRoom(boolean isRefresh) {
        // The isRefresh argument is not used; leaving always calls quitRoom(true).
        quitRoom(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Music starts once the window is attached and stops in onDestroy.
        controller.startMusic();
    }

    @Override
    public void onInvite(InviteInfo info) {

    }

    @OnClick({R.id.iv_box, R.id.iv_box_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_box:
                // Any tap stops the wobble, whether or not the chest opens.
                if(boxAnimator != null) {
                    boxAnimator.cancel();
                }
                if(boxReady) {
                    openBox();
                }else {
                    ToastUtils.showToast("\u522b\u6025\uff0c\u518d\u7b49\u7b49\u5b9d\u7bb1\u5c31\u80fd\u6253\u5f00\u5566\uff01");
                }
                break;
            case R.id.iv_box_close:
                // Closing hides the chest and disables both taps, so it cannot be opened from here
                // again.
                mFlBox.setVisibility(View.INVISIBLE);
                mIvBox.setClickable(false);
                mIvBoxClose.setClickable(false);
                break;
        }
    }

    private void openBox() {
        new GuessIntervalPrizeRequest(new ResultListener<GuessPrize>() {
            @Override
            public void onSuccess(Response<GuessPrize> model) {
                // The countdown restarts with the interval from the answer. The prize shown is the
                // new coin total minus the fragment's current count, read before onSyncCoin passes
                // the new total on; for example, 120 after 100 shows 20.
                showCountdownBox(model.getData().getInterval_ts());
                int newCoin = model.getData().getCoin();
                startTipCountdown(newCoin - gameFragment.getCoin());
                gameFragment.onSyncCoin(newCoin);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }).post();
    }

    /**
     * Shows the award layer with a 600 ms scale from 0.8 to full size, and schedules 30 coins,
     * each after a random delay of 0 to 2999 ms.
     */
    public void startTipCountdown(int prize) {
        mFlAward.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mFlAward)
                .scale(0.8f, 1f)
                .duration(600L)
                .start();
        mTvAwardPic.setText("\u606d\u559c\u83b7\u5f97\u72fc\u5e01x" + prize);

        // The counter is reset so that dropCoin can hide the layer once all 30 coins of this round
        // have landed.
        droppedCoins = 0;
        for(int i=0; i<30; i++) {
            MainThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    dropCoin();
                }
            }, random.nextInt(3000));
        }
    }

    private int droppedCoins;

    public void dropCoin() {
        final ImageView coin = new ImageView(this);
        coin.setImageResource(R.drawable.ico_coin);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A random left margin from 0 to one less than the screen width places each coin, which
        // then falls the full screen height over 3 seconds.
        lp.leftMargin = random.nextInt(ScreenUtils.screenWidth);
        mFlAward.addView(coin, lp);

        ViewAnimator.animate(coin)
                .translationY(0, ScreenUtils.screenHeight)
                .duration(3000L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Each coin view is removed when its animation stops; the 30 here must
                        // match the count scheduled in startTipCountdown, or the layer is never
                        // hidden.
                        droppedCoins++;
                        mFlAward.removeView(coin);
                        if(droppedCoins == 30) {
                            mFlAward.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .start();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // The shared music player is released only when the activity is finishing, not on every
        // pause.
        if(this.isFinishing()){
            MusicPlayer.getInstance().release();
        }
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.stopMusic();
        // The receiver and the chest countdown are both started in onCreate, so they are torn down
        // here.
        if(receiver != null) {
            receiver.unregister();
        }
        if(boxTimer != null) {
            boxTimer.cancel();
            boxTimer = null;
        }
    }

    /**
     * resumed is true between onResume and onPause; pendingRefresh carries a share result for
     * onResume to deliver.
     */
    private boolean resumed;
    private boolean pendingRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if(pendingRefresh) {
            gameFragment.onShareResult(true);
            pendingRefresh = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        boolean ready = QuaneNixApplication.getInstance().isSharedToWechatFriend();
        // The delayed check runs only when the game fragment is sharing and the application
        // reports a finished share to a friend.
        if(!gameFragment.isSharing() || !ready) {
            return;
        }
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // If the activity is still not resumed 500 ms after restarting, the share result
                // is deferred to onResume, which calls onShareResult(true) once and clears the
                // flag. If it resumed sooner, nothing is queued.
                if(!resumed) {
                    ToastUtils.showToast("");
                    pendingRefresh = true;
                }
            }
        }, 500);
    }

    @Override
    public void onDanmu(DanmuInfo danmuInfo) {
        showDanmu(mRlMain, -1, danmuInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the Tencent SDK with a fresh listener. For request 10100 with
        // one of the listed result codes, the data is also passed to handleResultData.
        IUiListener listener =  new TencentQQManager().getListener();
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, listener);
            }
        }
    }

    public void hideKeyboardPanel() {
        // Does nothing when the chat fragment has no bottom panel.
        if (chatFragment.getBottomPanel() != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(chatFragment.getBottomPanel());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KPSwitchPanelFrameLayout panelFrameLayout = chatFragment.getBottomPanel();
        if (panelFrameLayout == null) {
            return super.onKeyDown(keyCode, event);
        }
        // Pressing back while the chat's bottom panel is visible closes the panel and keyboard and
        // consumes the key, so the activity is not left; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && panelFrameLayout.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelFrameLayout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHeadTips(Config.HeadTips headtips) {

    }
}
