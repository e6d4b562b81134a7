/*
 * Shows a dialog that cannot be cancelled and counts down five seconds on its leave button, then
 * leaves the game by itself. The countdown starts in the constructor, not when the dialog is
 * shown. Its ticks write to mBtnLeave, so the views must already be bound by then. Either button
 * cancels the timer before calling the listener, so the timer cannot call leaveGame after a button
 * was tapped.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class AQTimerEndDialog extends BaseDialog {
    @BindView(R.id.btn_leave)
    Button mBtnLeave;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private CountDownTimer mDownTimer;
    private OnClickEndTimerListener mListener;

    public AQTimerEndDialog(Context context, OnClickEndTimerListener listener) {
        super(context);
        mListener = listener;
        Window window = getWindow();
        window.getAttributes().height = ScreenUtils.dip2px(context, 200);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        startTimer();

    }

    private void startTimer() {
        // Cancels any running timer first, so that two timers never both reach onFinish and call
        // leaveGame.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs five seconds in total with one tick per second. The label uses integer division, so
        // 4999 ms left shows "4s".
        mDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnLeave.setText("退出游戏(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                mBtnLeave.setText("退出游戏" + "0s");
                dismiss();
                if (mListener != null) {
                    mListener.leaveGame();
                }
            }
        };
        mDownTimer.start();

    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_time_end, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setText(String content) {
        mTvContent.setText(content);
    }

    @OnClick({R.id.btn_leave,
            R.id.btn_start
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_leave:
                dismiss();
                // Cancelling here keeps onFinish from calling leaveGame a second time after the
                // user already chose to leave.
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                if (mListener != null) {
                    mListener.leaveGame();
                }
                break;
            case R.id.btn_start:
                // Start stops the countdown but does not dismiss the dialog here.
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                if (mListener != null) {
                    mListener.starGame();
                }
                break;
        }
    }

    public interface OnClickEndTimerListener {
        void starGame();

        void leaveGame();

    }

}
