/*
 * Non-cancelable dialog offering revive, restart-or-spectate and end-game buttons. setData reads
 * the bound views, so getView must have run first. It checks whether any member still has hp,
 * shows the level, labels the middle button by game type and starts a 15-second countdown. When
 * the countdown expires, the listener's endCurGame is called. Dismissing cancels the countdown.
 * Revive sends a packet over the shared chat connection, and the other buttons hand off to
 * onDeadListener.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.controller.chat.packet.send.PSAnswerTool;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;

import java.util.List;

/**
 * 玩家死了后显示的Dialog
 */
public class AQDeadDialog extends BaseDialog {

    @BindView(R.id.btn_dead_fuhuo)
    Button mBtnDeadFuhuo;
    @BindView(R.id.btn_stay_or_restart)
    Button mBtnStayOrRestart;
    @BindView(R.id.btn_end_game)
    Button mBtnEndGame;
    @BindView(R.id.ll_lose)
    LinearLayout mLlLose;
    @BindView(R.id.tv_dead_level)
    TextView mTvDeadLevel;
    private onDeadListener mListener;
    /**
     * True only when every member passed to setData has hp of zero or less; an empty list leaves
     * it true.
     */
    private boolean mAllDead;
    /**
     * 0 makes the middle button restart, 1 spectate; any other value leaves its text as is and
     * makes it do nothing.
     */
    private int mGameType;

    public AQDeadDialog(Context context, onDeadListener listener) {
        super(context);
        this.mListener = listener;
        // Tapping outside and pressing back are both disabled, so the user must use a button or
        // wait for the countdown.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_dead, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setData(List<AQGameUser> members, int level, String dead_main_user, int gameType) {
        mAllDead = true;
        for (AQGameUser member : members) {
            if (member.hp > 0) {
                mAllDead = false;
            }
        }
        // Level 5 gives "5层" followed by dead_main_user.
        mTvDeadLevel.setText(level + "层" + dead_main_user);
        this.mGameType = gameType;
        if (mGameType == 0) {
            mBtnStayOrRestart.setText("重新开始");
        } else if (mGameType == 1) {
            mBtnStayOrRestart.setText("留下观战");
        }
        countTime(15);

    }

    private CountDownTimer mCountTimer;

    /**
     * 倒计时
     */
    private void countTime(int seconds) {
        // Ticks once a second; integer division shows 14,999 ms remaining as 14s.
        mCountTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mBtnEndGame.setText("结束冒险" + millisUntilFinished / 1000 + "s");

            }

            @Override
            public void onFinish() {
                // CountDownTimer gives no tick at zero, so the final label is set here.
                mBtnEndGame.setText("结束冒险0s");
                if (mListener != null) {
                    // The dialog is not dismissed here; closing is left to the listener.
                    mListener.endCurGame();
                }
            }
        };
        mCountTimer.start();
    }

    @OnClick({R.id.btn_dead_fuhuo, R.id.btn_stay_or_restart, R.id.btn_end_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dead_fuhuo:
                // Sends tool_g with the current user id; the dialog stays open and the countdown
                // keeps running.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSAnswerTool("tool_g", LoginManager.getUserId())});
                break;
            case R.id.btn_stay_or_restart:
                // Type 0 leaves the decision to the listener without closing the dialog.
                if (mGameType == 0) {
                    if (mListener != null) {
                        mListener.showRestartDialog();
                    }
                }
                if (mGameType == 1) {
                    // Spectating is refused when everyone is dead; otherwise closing the dialog,
                    // which also stops the countdown, is all it takes.
                    if (mAllDead) {
                        ToastUtils.showToast("冒险者已全部阵亡，无法观战");
                    } else {
                        dismiss();
                    }
                }
                break;
            case R.id.btn_end_game:
                // Without a listener this button does nothing, not even close the dialog.
                if (mListener != null) {
                    dismiss();
                    mListener.endCurGame();
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        // Cancelling stops a pending onFinish from calling endCurGame; the timer is null if
        // setData never ran.
        super.dismiss();
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }

    }

    /**
     * showRestartDialog serves the type-0 middle button; endCurGame serves the end button and
     * countdown expiry.
     */
    public interface onDeadListener {
        void showRestartDialog();

        void endCurGame();
    }
}
