/*
 * Drives one player's view of a three-wheel betting round. WolfGameCallback methods (onInitData,
 * onStartBet, onStopBet, onResult, onSyncBet, onSyncCoin) update the coin balance, the per-type
 * bet map and the status field, and the bet panel sends bets back through the presenter via doBet.
 * onResult spins the three wheels toward the images the server gives, and when the right wheel
 * stops, showResult reports a win or a loss. A balance under 10 coins offers a share;
 * onShareResult confirms the share and fetchCoin pays the reward. The presenter is attached in
 * onActivityCreated and detached together with the view.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.WolfCardWheelAdapter;
import com.quanenix.play.callback.WolfGameCallback;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeInitData;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeResult;
import com.quanenix.play.controller.request.GuessShareSuccess;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.WolfComeWinner;
import com.quanenix.play.model.WolfUserBet;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.presenter.WolfComeGuessPresenter;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.WolfComingActivity;
import com.quanenix.play.ui.view.WolfCatheticView;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.WCLuckyDialog;
import com.quanenix.play.ui.view.dialog.WCRecCoinDialog;
import com.quanenix.play.ui.view.lotteryview.interf.OnWheelScrollListener;
import com.quanenix.play.ui.view.lotteryview.view.WheelView;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.ToastUtils;
import com.sylera.ishow.uitls.InputMethodUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 狼来了
 */
public class WolfComeGameFragment extends BaseGameFragment implements WolfGameCallback, WolfCatheticView.OnBetClickListener {

    @BindView(R.id.iv_wolf_logo)
    ImageView mIvWolfLogo;
    @BindView(R.id.iv_wolf_back)
    ImageView mIvWolfBack;
    @BindView(R.id.iv_wolf_help)
    ImageView mIvWolfHelp;
    @BindView(R.id.tv_wolf_timer)
    TextView mTvWolfTimer;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_wolf_coin)
    TextView mTvWolfCoin;
    @BindView(R.id.iv_wolf_acquie)
    ImageView mIvWolfAcquie;
    @BindView(R.id.iv_wolf_exchange)
    ImageView mIvWolfExchange;
    @BindView(R.id.iv_wolf_result_left)
    ImageView mIvWolfResultLeft;
    @BindView(R.id.iv_wolf_result_center)
    ImageView mIvWolfResultCenter;
    @BindView(R.id.iv_wolf_result_right)
    ImageView mIvWolfResultRight;
    @BindView(R.id.opt_view)
    WolfCatheticView mOptView;
    @BindView(R.id.wheel_left)
    WheelView mWheelLeft;
    @BindView(R.id.wheel_center)
    WheelView mWheelCenter;
    @BindView(R.id.wheel_right)
    WheelView mWheelRight;
    @BindView(R.id.tv_win_coin)
    TextView mTvWinCoin;
    @BindView(R.id.cstl_root)
    ConstraintLayout mCstlRoot;

    /**
     * Passes JoinInfo through the arguments bundle under "join_info", which onActivityCreated
     * reads back; a fragment built without this factory has no arguments and fails there with a
     * null dereference.
     */
    public static WolfComeGameFragment newInstance(JoinInfo info) {
        WolfComeGameFragment fragment = new WolfComeGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("join_info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;
    private CountDownTimer countDownTimer;
    /**
     * Card drawables shared by all three wheels; a wheel's item index is an index into this array,
     * so its length of five is the cycle length scrollWheels works with.
     */
    private int[] wolfImages = new int[]{
            R.drawable.lanren_d1, R.drawable.lang_cunming,
            R.drawable.lang_lieren, R.drawable.lang_yuyanjia, R.drawable.lang_nvwu
    };
    /**
     * Balance last reported by the server; onSyncCoin and fetchCoin read the old value before it
     * is replaced, to work out the change they show.
     */
    private int coin;
    /**
     * Round phase: 1 while bets are accepted (set by onStartBet or init data), 2 while awaiting
     * the result (set by onStopBet); doBet sends bets only in phase 1.
     */
    private int status = 0;
    private JoinInfo joinInfo;
    private WCRecCoinDialog recCoinDialog;
    private WCLuckyDialog luckyDialog;
    /**
     * Second currency balance, seeded from the user's info and replaced whenever either coin
     * dialog reports a change; it is handed to the recharge dialog on each open.
     */
    private int jewel;
    /**
     * Bet amount per bet type 0 to 4 for the current round, rebuilt from server bet info and
     * replayed by onStartBet when auto-order is on.
     */
    private HashMap<Integer, Integer> bets = new HashMap<>();
    private WolfComeGuessPresenter betPresenter;
    /**
     * Latest round result; showResult and the winner event read it after the wheels stop, so
     * onResult must set it before the spin starts.
     */
    private WolfComeResult result;
    /**
     * Item each wheel last stopped on, recorded by scrollListener and used by scrollWheels as the
     * starting point of the next spin.
     */
    private int leftPos = 0;
    private int centerPos = 0;
    private int rightPos = 0;
    private CustomAlert alert;
    /**
     * Written to preferences per user by showShareAlert; if the stored copy already equals this
     * value, the low-coin alert is not shown.
     */
    private String dateKey;
    /**
     * True from shareGame until onShareResult clears it.
     */
    private boolean sharing;
    /**
     * Set by onShareGuessQq so that the next onResume treats the share as successful.
     */
    private boolean resumePending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wolf_game, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the presenter and jewel lines, which both read joinInfo; parseInt throws
        // if the jewel string is not an integer.
        joinInfo = (JoinInfo) getArguments().getSerializable("join_info");
        initHandler();
        betPresenter = new WolfComeGuessPresenter(joinInfo);
        betPresenter.attach(this);
        mOptView.setOnBetClickListener(this);
        jewel = Integer.parseInt(joinInfo.getVo_user().getJewel());
        Calendar calendar = Calendar.getInstance();
        dateKey = new SimpleDateFormat("").format(calendar.getTime());
        // Wheels are disabled for touch, so they move only through scrollWheels; cyclic lets a
        // spin run past the last image and wrap round to the first.
        setupWheel(mWheelLeft);
        setupWheel(mWheelCenter);
        setupWheel(mWheelRight);
    }

    private void setupWheel(WheelView wheel) {
        wheel.setViewAdapter(new WolfCardWheelAdapter(getAttachedActivity(), wolfImages));
        wheel.setVisibleItems(1);
        wheel.addScrollingListener(scrollListener);
        wheel.setCyclic(true);
        wheel.setEnabled(false);
        wheel.setDrawShadows(false);
    }

    @OnClick({R.id.iv_wolf_back, R.id.iv_wolf_help, R.id.iv_wolf_acquie, R.id.iv_wolf_exchange, R.id.cstl_root})
    public void onClick(View view) {
        // Back leaves the room, help opens the rules page, acquire and exchange open the two coin
        // dialogs, and a tap on the root closes the keyboard panel, the soft input and the chip
        // selector via hidenCoinbet.
        switch (view.getId()) {
            case R.id.iv_wolf_back:
                ((WolfComingActivity) getAttachedActivity()).onLeaveRoom(false);
                break;
            case R.id.iv_wolf_help:
                WebViewActivity.startWebViewActivity(getAttachedActivity(),
                        "http://www.notice.example/index.php?action=App/View&do=Notice&id=121");
                break;
            case R.id.iv_wolf_acquie:
                showRecCoinDialog();
                break;
            case R.id.iv_wolf_exchange:

                // Built once and reused; loadConfig and reset run on every open so the dialog
                // starts fresh, and its listener keeps jewel and the coin label in step.
                if (luckyDialog == null) {
                    luckyDialog = new WCLuckyDialog(getAttachedActivity());
                    luckyDialog.setOnCoinsChangeListener(new WCRecCoinDialog.OnCoinsChangeListener() {
                        @Override
                        public void onAfterChange(int coin, int jewel) {
                            WolfComeGameFragment.this.jewel = jewel;
                            onSyncCoin(coin);
                        }
                    });
                }
                luckyDialog.loadConfig();
                luckyDialog.reset();
                DialogUtils.showDialog(luckyDialog);
                break;
            case R.id.cstl_root:
                ((WolfComingActivity) getAttachedActivity()).hideKeyboardPanel();
                InputMethodUtils.hideSoftInput(mCstlRoot);
                mOptView.hidenCoinbet();
                break;
            default:
                break;
        }
    }

    public void showRecCoinDialog() {
        // Reused across opens; reset gives it the current jewel and coin balances and the lottery
        // value from joinInfo each time.
        if (recCoinDialog == null) {
            recCoinDialog = new WCRecCoinDialog(getAttachedActivity());
            recCoinDialog.setOnCoinsChangeListener(new WCRecCoinDialog.OnCoinsChangeListener() {
                @Override
                public void onAfterChange(int coin, int jewel) {
                    WolfComeGameFragment.this.jewel = jewel;
                    onSyncCoin(coin);
                }
            });
        }
        recCoinDialog.reset(jewel, coin, joinInfo.getLottery());
        DialogUtils.showDialog(recCoinDialog);
    }

    /**
     * 播放对应的音效
     *
     * @param soundType
     */
    public void sendPacket(int soundType) {
        // Looks up the sound path for the type and passes it with the room's game code to
        // MusicPlayer.
        MusicPlayer.playSoundIfEnabled(joinInfo.getVo_room().game_code, SoundPathManager.getSoundPath(soundType));
    }

    /**
     * 转动轮盘
     *
     * @param leftTarget
     * @param centerTarget
     * @param rightTarget
     */
    public void scrollWheels(Integer leftTarget, Integer centerTarget, Integer rightTarget) {
        // Each offset is cycle length minus current position plus target plus a multiple of five,
        // so current position plus offset lands on target. Example: leftPos 2, target 3 gives 5 -
        // 2 + 3 + 50 = 56 items, and 2 + 56 = 58, which is 3 modulo 5. The rising durations make
        // the right wheel finish last.
        mWheelLeft.scroll(wolfImages.length - leftPos + leftTarget + 50, 3400);
        mWheelCenter.scroll(wolfImages.length - centerPos + centerTarget + 60, 4000);
        mWheelRight.scroll(wolfImages.length - rightPos + rightTarget + 70, 5000);
    }

    //动画停止监听
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Returns if the callback fires after the fragment has been detached; a wheel stopping
            // on item 0 plays sound 7004.
            if (isDetached())
                return;
            int position = wheel.getCurrentItem();
            int id = wheel.getId();
            if (position == 0 && isAdded()) {
                sendPacket(7004);
            }
            if (id == R.id.wheel_left) {
                leftPos = position;
            }
            if (id == R.id.wheel_center) {
                centerPos = position;
            }
            // The right wheel has the longest spin, so its stop is taken as the end of the round
            // and triggers showResult and the winner event.
            if (id == R.id.wheel_right) {
                rightPos = position;
                showResult();
                EventBusHelper.post("guess_winner_info", result);
            }
        }
    };

    public void showResult() {
        // The round counts as bet on if any bet type has an entry.
        boolean betStatus = bets.size() > 0;
        if (coin < 10) {
            showShareAlert();
        }
        int add = 0;
        boolean isWinner = false;
        List<WolfComeWinner> winner = result.winner;
        // Scans every winner; if the current user appears more than once, add keeps the last
        // matching entry's amount.
        for (WolfComeWinner wolfComeWinner : winner) {
            if (LoginManager.isCurrentUser(wolfComeWinner.getUid())) {
                isWinner = true;
                add = wolfComeWinner.getAdd();
            }
        }
        // Three cases, each posting its own message event: winner, bet but lost, or no bet; only
        // the first two play a sound.
        if (isWinner) {
            sendPacket(7001);
            EventBusHelper.post("guess_result_tip", "本轮出奖结果为" + result.num + "");
        } else if (!isWinner && betStatus) {
            sendPacket(7002);
            EventBusHelper.post("guess_failed", "" + result.num + "只狼，很遗憾，您没有中奖，换个姿势再试1次吧");
        } else if (!betStatus) {
            EventBusHelper.post("guess_failed", "" + result.num + "");
        }
        // mOptView is null once the view has been unbound, and then the panel update is skipped.
        if (mOptView != null) {
            mOptView.showResult(result.num, betStatus, isWinner, add);
        }
    }

    public void startCountDown(int time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Any earlier timer is cancelled first so that one timer alone drives the label. It ticks
        // each second and shows whole seconds left, e.g. 14600 ms shows 14; onFinish sets it to 0.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvWolfTimer.setText(millisUntilFinished / 1000 + "");
                pulseAnimation();
            }

            @Override
            public void onFinish() {
                mTvWolfTimer.setText(0 + "");
            }
        };
        countDownTimer.start();
    }

    public void pulseAnimation() {
        ViewAnimator.animate(
        ).scale(1, 1.5f, 1
        ).duration(600
        ).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view; the presenter is detached at the same point.
        unbinder.unbind();
        betPresenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this timer and the panel's timer so that neither keeps ticking after the fragment
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mOptView != null)
            mOptView.stopTimer();
    }

    @Override
    public void onSyncCoin(int coin) {
        mTvWolfCoin.setText(String.valueOf(coin));
        // Worked out before coin is replaced: going from 100 to 150 shows 50, and a loss shows a
        // negative number. The label then floats up by its own height while fading out over 800
        // ms.
        int delt = coin - this.coin;
        mTvWinCoin.setVisibility(View.VISIBLE);
        mTvWinCoin.setText(String.valueOf(delt));
        ViewAnimator.animate(mTvWinCoin)
                .translationY(0, -mTvWinCoin.getHeight())
                .alpha(1, 0)
                .duration(800)
                .start();
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }

    @Override
    public void onInitData(WolfComeInitData data) {
        // Restores a full state snapshot: bets are cleared and rebuilt from bet_info, the timer
        // restarts only if bet_time is positive, and status 1 or 2 posts the betting or the
        // waiting event.
        bets.clear();
        coin = data.coin;
        if (coin < 10) {
            showShareAlert();
        }
        mTvWolfCoin.setText(String.valueOf(data.coin));
        status = data.status;
        if (data.bet_time > 0)
            startCountDown(data.bet_time);
        if (status == 1) {
            EventBusHelper.post("guess_betting_status");
        }
        if (status == 2) {
            EventBusHelper.post("guess_waitting_status");
        }
        if (status == 2)
            mOptView.waitResult();
        mOptView.recoverBetInfo(data.bet_info);
        onSyncBet(data.bet_info);
    }

    private void showShareAlert() {
        if (getAttachedActivity() == null || getAttachedActivity().isFinishing())
            return;
        if (alert != null && alert.isShowing())
            return;
        // The key includes the user id, so each user on the device has their own record; dateKey
        // is stored before the alert opens, so a later call with the same value returns early.
        String key = "date_icon_guess_share" + LoginManager.getUserId();
        String oldDateKey = PrefsUtils.getString(key);
        if (dateKey.equals(oldDateKey)) {
            return;
        }
        PrefsUtils.putString(key, dateKey);
        // Built on first use; confirming starts shareGame.
        if (alert == null)
            alert = CustomAlert.AlertBuilder.build(getAttachedActivity())
                    .setMsg("哎呀，你的狼币已经不多了哦！\n现在分享可立即获得50狼币")
                    .sure("", new CustomAlert.OnAlertDialogClick() {
                        @Override
                        public void onClick(View v, Dialog alertDialog) {
                            shareGame();
                        }
                    })
                    .cancle("").create();
        DialogUtils.showDialog(alert);
    }

    private void shareGame() {
        sharing = true;
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = LoginManager.getNickname() + "@你：是朋友一起战！";
        shareInfo.text = "发现一款爆好玩的小游戏，你画我猜、谁是卧底、狼人杀......等社交游戏一网打尽，同时还可以赚零花钱呢，来跟我一起玩呀！我的丸子ID" + LoginManager.getUserId() + ", " + "https://a.app.qq.com/o/simple.jsp?pkgname=com.quanenix.play ";
        shareInfo.shareUrl = String.format("http://www.share.example/share/index?_from=task&uid=%s",
                LoginManager.getUserId());
        shareInfo.headUrl = LoginManager.getHeadUrl();
        shareInfo.textQzone = "你画我猜，狼人杀，斗兽棋，抓娃娃应有尽有，快来一起玩！";
        new ShareHelper2(getAttachedActivity(), shareInfo, 1).showDialog("", false);
    }

    public boolean isSharing() {
        return sharing;
    }

    @Override
    public void onStartBet(int time) {
        mOptView.resetGame();
        // With auto-order on, last round's bets are sent again only if their total fits the
        // balance. Example: 20 on type 0 and 30 on type 3 total 50; with 40 coins auto-order is
        // cancelled and the bets are cleared, with 60 coins both are sent. Without auto-order the
        // map is emptied.
        if (mOptView.isAutoOrder()) {
            int sum = 0;
            Iterator<Map.Entry<Integer, Integer>> iterator = bets.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> next = iterator.next();
                sum += next.getValue();
            }
            if (sum > coin) {
                ToastUtils.showToast("你的狼币不足，请充值并自行选择下注");
                mOptView.cancleAutoOrder();
                bets.clear();
            } else {
                Iterator<Map.Entry<Integer, Integer>> ite = bets.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<Integer, Integer> next = ite.next();
                    betPresenter.sendBet(next.getValue(), next.getKey());
                }
            }
        } else {
            bets.clear();
        }
        startCountDown(time);
        status = 1;
    }

    @Override
    public void onStopBet() {
        // Status 2 makes doBet drop any further bets without a message.
        mOptView.waitResult();
        status = 2;
        sendPacket(7000);
    }

    @Override
    public void onResult(WolfComeResult wolfComeResult) {
        result = wolfComeResult;
        //每次都是在原地为基础
        scrollWheels(result.ui.get(0) - 1, result.ui.get(1) - 1, result.ui.get(2) - 1);
    }

    @Override
    public void refreshBetViews(WolfUserBet wolfUserBet) {
        mOptView.recoverBetInfo(wolfUserBet);
    }

    @Override
    public void onSyncBet(WolfUserBet bet_info) {
        // Only positive amounts are stored, bet_N under key N; a key already in the map stays
        // there even if its type is now at zero.
        if (bet_info.bet_0 > 0) {
            bets.put(0, bet_info.bet_0);
        }
        if (bet_info.bet_1 > 0) {
            bets.put(1, bet_info.bet_1);
        }
        if (bet_info.bet_2 > 0) {
            bets.put(2, bet_info.bet_2);
        }
        if (bet_info.bet_3 > 0) {
            bets.put(3, bet_info.bet_3);
        }
        if (bet_info.bet_4 > 0) {
            bets.put(4, bet_info.bet_4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The share callback for that channel only sets resumePending, so success is assumed when
        // the user returns here; the flag is cleared after one use.
        if (resumePending) {
            onShareResult(true);
            resumePending = false;
        }
    }

    @Override
    public void onShareGuessQq() {
        resumePending = true;
    }

    @Override
    public void onShareResult(boolean success) {
        // Closes the share alert and clears sharing, then stops if the activity is gone; success
        // requests the reward and failure shows a toast.
        if (alert != null && alert.isShowing()) {
            DialogUtils.dismissDialog(alert);
        }
        sharing = false;
        if (getAttachedActivity() == null || getAttachedActivity().isFinishing())
            return;
        if (success) {
            fetchCoin();
        } else {
            ToastUtils.showToast("");
        }
    }

    public void fetchCoin() {
        // The tip is the server's new balance minus the old coin, read before onSyncCoin updates
        // it: old 30 and new 80 give 50. Responses that arrive after the activity has finished are
        // ignored.
        new GuessShareSuccess(new ResultListener<Integer>() {
            @Override
            public void onSuccess(Response<Integer> response) {
                if (getAttachedActivity() == null || getAttachedActivity().isFinishing())
                    return;
                ((WolfComingActivity) getAttachedActivity()).startTipCountdown(response.getData() - coin);
                onSyncCoin(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showToast(message);
            }
        }).post();
    }

    @Override
    public void doBet(int amount, int type) {
        // A short balance opens the recharge dialog but does not stop the bet; status 1 sends it,
        // status 0 shows a toast, and status 2 does nothing.
        if (coin < amount)
            showRecCoinDialog();
        if (status == 1)
            betPresenter.sendBet(amount, type);
        else if (status == 0)
            ToastUtils.showToast("游戏正在维护，稍等片刻，马上开局");
    }
}
