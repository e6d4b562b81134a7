/*
 * Shows the result at the end of a two-player match and then runs the rematch exchange. setData
 * works out which player is the signed-in user, then fills in the result art, the score, the
 * experience gained and at most one reward row, and resets the response button's state. mBtnStatus
 * changes only inside actionStatus, which also restyles the button; outside code calls
 * actionStatus, updateResponse, leaveHome and showInviteTip as messages arrive. Two
 * CountDownTimers run on the dialog: one writes the red pack expiry text, the other is a 30 second
 * wait that reports leaveGame when it ends. Clicks reach the listener through onClick, and dismiss
 * cancels both timers.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEnd;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQGameUser;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.view.AnimalChessGamersView;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;

/**
 * 棋牌游戏结束
 */
public class ChessEndDialog extends BaseDialog {
    @BindView(R.id.iv_wz_jewel)
    ImageView mIvWzJewel;
    @BindView(R.id.tv_chess_level)
    TextView mTvChessLevel;
    @BindView(R.id.iv_left_icon)
    ImageView mIvLeftIcon;
    @BindView(R.id.tv_wz_num)
    TextView mTvWzNum;
    @BindView(R.id.iv_cash)
    ImageView mIvCash;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.btn_withdraw_enable)
    Button mBtnWithdrawEnable;
    @BindView(R.id.btn_response)
    Button mBtnResponse;
    @BindView(R.id.iv_arrow_left)
    ImageView mIvArrowLeft;
    @BindView(R.id.iv_arrow_right)
    ImageView mIvArrowRight;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.rlv_award_double)
    RelativeLayout mRlvAwardDouble;
    @BindView(R.id.ll_arawd_wz)
    LinearLayout mLlArawdWz;
    @BindView(R.id.rlv_award_cash)
    RelativeLayout mRlvAwardCash;
    @BindView(R.id.rlv_panel_top)
    RelativeLayout mRlvPanelTop;
    @BindView(R.id.fl_panel_middle)
    FrameLayout mFlPanelMiddle;
    @BindView(R.id.tv_change_enemy)
    TextView mTvChangeEnemy;
    @BindView(R.id.iv_end_logo)
    ImageView mIvEndLogo;
    @BindView(R.id.gamer_view)
    AnimalChessGamersView mGamerView;
    @BindView(R.id.pgb_level)
    ProgressBar mPgbLevel;
    @BindView(R.id.tv_exp)
    TextView mTvExp;
    @BindView(R.id.tv_red_pack)
    TextView mTvRedPack;
    @BindView(R.id.btn_pick_now)
    Button mBtnPickNow;
    @BindView(R.id.tv_overdue_time)
    TextView mTvOverdueTime;

    /**
     * Assigned in setData, where mGamerMe is the player whose uid matches the logged-in user and
     * mGamerOther is the other player; both are null before setData, yet doResponseAction and the
     * timeout read mGamerOther.
     */
    private DSQGameUser mGamerMe, mGamerOther;
    /**
     * Indexed directly by the end message's status, so only 0, 1 and 2 are valid; any other status
     * throws ArrayIndexOutOfBoundsException in setData.
     */
    private int[] resultLogo = {R.drawable.title_draw_result, R.drawable.title_youwin_result, R.drawable.title_youlose_result};
    /**
     * Red pack expiry timer, built by countDown and cancelled only in dismiss.
     */
    private CountDownTimer mDownTimerMoney;
    private Context mContext;

    /**
     * 0 - 再来一盘
     * 1 - 等待对方同意
     * 2 - 接受再战
     * 3 - 离开房间
     * 4 - 已接受应战
     */
    private int mBtnStatus = PLAYAGAIN_STATUS;
    /**
     * Wait timer for the rematch states; countDownStatus replaces it and cancleDownTimerStatus
     * sets it back to null, so null means no wait is running.
     */
    private CountDownTimer mCountDownTimer_status;
    /**
     * Overwritten on every actionStatus call, so a call with null clears it, and after that a
     * click in DO_ACCEPT_STATUS does nothing.
     */
    private String mInviteKey;
    /**
     * Copied from add_mpack in setData no matter which reward row is shown; the pick handler
     * refuses zero or negative amounts.
     */
    private float redPack;
    public static final int PLAYAGAIN_STATUS = 0;
    public static final int WAIT_RESPONSE_STATUS = 1;
    public static final int DO_ACCEPT_STATUS = 2;
    public static final int LEAVE_HOME = 3;
    /**
     * Private, so outside code can set states 0 to 3, while this one is entered only from
     * doResponseAction.
     */
    private static final int ACCEPTED_GAME_STATUS = 4;

    private onChessEndClickListener mListener;

    /**
     * Neither the back key nor a touch outside closes the dialog; btn_back is the button that
     * dismisses it.
     */
    public ChessEndDialog(Context context, onChessEndClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        View v = getLayoutInflater().inflate(R.layout.dialog_chess_end, null);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Must run on each result, because the reward rows and panels are set from scratch here and
     * isLeave chooses between the leave state and a fresh play-again state.
     */
    public void setData(DSQEnd msg, boolean isLeave) {
        redPack = msg.add_mpack;
        // Runs first with a null key, which clears any invite left from an earlier round.
        actionStatus(isLeave ? LEAVE_HOME : PLAYAGAIN_STATUS, null);

        // For example, if the logged-in user is player_b, then isPlayer1 is false, mGamerMe is
        // player_b and mGamerOther is player_a.
        boolean isPlayer1 = msg.player_a.uid == LoginManager.getUserId();
        mGamerMe = isPlayer1 ? msg.player_a : msg.player_b;
        mGamerOther = isPlayer1 ? msg.player_b : msg.player_a;

        mGamerView.setGamers(mGamerMe, mGamerOther, msg.is_friend);
        mIvEndLogo.setImageResource(resultLogo[msg.status]);
        // The top and middle panels show only when status is 1; the reward branches below may hide
        // the middle panel again.
        mRlvPanelTop.setVisibility(msg.status == 1 ? View.VISIBLE : View.GONE);
        mFlPanelMiddle.setVisibility(msg.status == 1 ? View.VISIBLE : View.GONE);
        // Your own score always comes first: with score_a 3, score_b 1 and you as player_b, the
        // text reads "1:3".
        String score = isPlayer1 ? (msg.score_a + ":" + msg.score_b) : (msg.score_b + ":" + msg.score_a);
        mGamerView.setScore(score);
        mTvExp.setText("+" + msg.add_exp);
        mPgbLevel.setProgress(mGamerMe.dsq_lv);
        // The gamer view gets the listener only when is_friend is 0.
        if (msg.is_friend == 0)
            mGamerView.setOnClickChessListener(mListener);
        final int levelValue = mGamerOther.dsq_lv;
        mTvChessLevel.setText(levelValue + "");
        // Only the first positive amount is shown, checked in the order gold, jewel, money, red
        // pack; with add_gold 0 and add_jewel 5, the jewel row shows and the rest stay hidden.
        if (msg.add_gold > 0) {
            mLlArawdWz.setVisibility(View.VISIBLE);
            mRlvAwardDouble.setVisibility(View.GONE);
            mRlvAwardCash.setVisibility(View.GONE);

            mIvWzJewel.setImageResource(R.drawable.icon_wanzi_result);
            mTvWzNum.setText(msg.add_gold + "");
        } else if (msg.add_jewel > 0) {
            mLlArawdWz.setVisibility(View.VISIBLE);
            mRlvAwardDouble.setVisibility(View.GONE);
            mRlvAwardCash.setVisibility(View.GONE);

            mIvWzJewel.setImageResource(R.drawable.icon_diamond_result);
            mTvWzNum.setText(msg.add_jewel + "");
        } else if (msg.add_money > 0) {
            mLlArawdWz.setVisibility(View.GONE);
            mRlvAwardDouble.setVisibility(View.GONE);
            mRlvAwardCash.setVisibility(View.VISIBLE);

            mTvCash.setText(msg.add_money + "");
        } else if (msg.add_mpack > 0) {
            mLlArawdWz.setVisibility(View.GONE);
            mRlvAwardCash.setVisibility(View.GONE);
            mRlvAwardDouble.setVisibility(View.VISIBLE);

            mTvRedPack.setText(msg.add_mpack + "");
            // With no config, no expiry countdown starts and the expiry text keeps its layout
            // value.
            Config config = QuaneNixApplication.getInstance().getConfig();
            if (config != null)
                countDown(config.getMpack_time());
        } else {
            // When no reward is positive, this hides the middle panel even when status 1 had just
            // shown it.
            mFlPanelMiddle.setVisibility(View.GONE);
        }
    }

    private void countDown(int seconds) {
        // seconds is turned into milliseconds with int math and ticks come each second;
        // countDown(120) runs for 120000 ms.
        mDownTimerMoney = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119400 ms left shows as formatSeconds(119).
                String time = TimeFormatUtils.formatSeconds(millisUntilFinished / 1000);
                mTvOverdueTime.setText(time + "");
            }

            @Override
            public void onFinish() {

            }
        };
        mDownTimerMoney.start();
    }

    @OnClick({R.id.btn_back, R.id.tv_change_enemy, R.id.btn_pick_now, R.id.btn_response})
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismissing first cancels both timers before leaveGame is reported, so the wait timer
            // can't report it a second time.
            case R.id.btn_back:
                dismiss();
                if (mListener != null && mGamerMe != null)
                    mListener.leaveGame(mGamerOther);
                break;
            case R.id.tv_change_enemy:
                if (mListener != null)
                    mListener.changeEnemy();
                break;
            case R.id.btn_pick_now:
                // A zero or negative amount shows a toast and returns without calling the
                // listener.
                if (redPack <= 0) {
                    ToastUtils.showToast("\u5956\u91d1\u91d1\u989d\u4e3a0\uff0c\u4e0d\u53ef\u9886\u53d6");
                    return;
                }
                if (mListener != null && redPack > 0) {
                    mListener.pickMoney(redPack);
                    // The button is hidden once the request is sent so it can't be sent twice;
                    // INVISIBLE keeps its space in the layout.
                    mBtnPickNow.setVisibility(View.INVISIBLE);
                    mBtnPickNow.setClickable(false);
                }
                break;
            case R.id.btn_response:
                doResponseAction();
                break;
        }
    }

    private void doResponseAction() {
        // Only the play-again and accept states react; in the wait, leave and accepted states a
        // click is ignored.
        switch (mBtnStatus) {
            case PLAYAGAIN_STATUS:
                if (mListener != null) {
                    mListener.playAgain(mGamerOther.uid);
                    // Keeps the current invite key and moves to the wait state, which starts the
                    // 30 second countdown.
                    actionStatus(WAIT_RESPONSE_STATUS, mInviteKey);
                }
                break;
            case DO_ACCEPT_STATUS:
                // The key must have come from an earlier actionStatus(DO_ACCEPT_STATUS, key) call;
                // without it the click does nothing.
                if (mListener != null && mInviteKey != null) {
                    mListener.acceptInvite(mInviteKey);
                    actionStatus(ACCEPTED_GAME_STATUS, mInviteKey);
                }
                break;
        }
    }

    /**
     * Stores the state and key before it restyles, so timer ticks and later clicks see the new
     * state right away.
     */
    public void actionStatus(int status, String inviteKey) {
        mBtnStatus = status;
        mInviteKey = inviteKey;
        switch (status) {
            case PLAYAGAIN_STATUS:
                mBtnResponse.setTextColor(mContext.getResources().getColor(R.color.color_71480e));
                mBtnResponse.setBackgroundResource(R.drawable.btn_talknow);
                // Clearing the text removes any countdown text left from an earlier state.
                mBtnResponse.setText("");
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                break;
            case WAIT_RESPONSE_STATUS:
                mBtnResponse.setTextColor(mContext.getResources().getColor(R.color.color_white));
                mBtnResponse.setBackgroundResource(R.drawable.btn_leave);
                // Starts the wait timer, whose ticks write the button text for this state.
                countDownStatus();
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                break;
            case DO_ACCEPT_STATUS:
                mBtnResponse.setTextColor(mContext.getResources().getColor(R.color.color_white));
                mBtnResponse.setBackgroundResource(R.drawable.btn_playagain);
                countDownStatus();
                mIvArrowRight.setVisibility(View.VISIBLE);
                mIvArrowLeft.setVisibility(View.VISIBLE);
                ViewAnimator.animate().translationX(0, 10, 20, 30, 20, 10, 0).repeatCount(-1).interpolator(new BounceInterpolator()).start();
                ViewAnimator.animate().translationX(0, -10, -20, -30, -20, -10, 0).repeatCount(-1).interpolator(new BounceInterpolator()).start();
                break;
            case LEAVE_HOME:
                // Cancels the wait so its end can't call leaveGame after the opponent has already
                // gone.
                cancleDownTimerStatus();
                mBtnResponse.setTextColor(mContext.getResources().getColor(R.color.color_white));
                mBtnResponse.setBackgroundResource(R.drawable.btn_leave);
                mBtnResponse.setText("对方已经离开了房间");
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                break;
            case ACCEPTED_GAME_STATUS:
                cancleDownTimerStatus();
                mBtnResponse.setTextColor(mContext.getResources().getColor(R.color.color_white));
                mBtnResponse.setText("已接受应战，游戏初始化中~");
                mIvArrowLeft.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                mBtnResponse.setBackgroundResource(R.drawable.btn_leave);
                break;
        }
    }

    /**
     * Cancels any running wait first, so only one status timer ever counts; it runs for 30 s and
     * ticks each second.
     */
    public void countDownStatus() {
        cancleDownTimerStatus();
        mCountDownTimer_status = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The state is read on every tick, so a state change during the countdown changes
                // the text, and any other state leaves the text as it is.
                if (mBtnStatus == WAIT_RESPONSE_STATUS)
                    mBtnResponse.setText("等待对方回应 " + millisUntilFinished / 1000 + "");
                else if (mBtnStatus == DO_ACCEPT_STATUS)
                    mBtnResponse.setText("对方邀请再战，点击接受 " + millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // At the end it only reports leaveGame; it neither dismisses the dialog nor
                // changes mBtnStatus.
                if (mListener != null)
                    mListener.leaveGame(mGamerOther);
            }
        };
        mCountDownTimer_status.start();
    }

    public void cancleDownTimerStatus() {
        if (mCountDownTimer_status != null) {
            mCountDownTimer_status.cancel();
            mCountDownTimer_status = null;
        }
    }

    /**
     * Cancelling the wait stops the timeout from calling leaveGame; reson 1 shows the accepted
     * text and any other value the refused text, while mBtnStatus is left as it was.
     */
    public void updateResponse(int reson) {
        cancleDownTimerStatus();
        if (reson == 1)
            mBtnResponse.setText("对方已应战，正在初始化游戏~");
        else
            mBtnResponse.setText("对方已拒绝你的邀请");
    }

    /**
     * Clears the opponent's chat text and keeps the current invite key while moving to the leave
     * state, where clicks are ignored.
     */
    public void leaveHome() {
        mGamerView.showChatText("");
        actionStatus(LEAVE_HOME, mInviteKey);
    }

    public void showInviteTip() {
        mGamerView.showChatText("再来一局啊，老铁");
    }

    public void becomeFriend() {
        mGamerView.becomeFriend();
    }

    /**
     * Cancels both timers so none of them updates views or calls the listener after the dialog is
     * gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mDownTimerMoney != null)
            mDownTimerMoney.cancel();
        cancleDownTimerStatus();
    }

    /**
     * Callbacks this dialog makes: playAgain and leaveGame get the opponent, acceptInvite gets the
     * stored key, and pickMoney gets the red pack amount.
     */
    public interface onChessEndClickListener {
        void playAgain(int to_uid);

        void acceptInvite(String keyStr);

        void addFriend(UserModel userModel);

        void leaveGame(DSQGameUser gamerOther);

        void changeEnemy();

        void pickMoney(float money);
    }
}
