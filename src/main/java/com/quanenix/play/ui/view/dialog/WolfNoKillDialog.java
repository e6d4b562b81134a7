/*
 * Shows a full-width notice that cannot be closed by back or by an outside tap. It counts down a
 * given number of seconds, shows the whole seconds left, and closes itself at zero. Starting again
 * replaces the old timer, and dismiss always stops the timer.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

//不能杀人提示框
public class WolfNoKillDialog extends BaseDialog {
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;
    private CountDownTimer mTimer;

    public WolfNoKillDialog(Context context) {
        super(context);
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        mBaseView = getLayoutInflater().inflate(R.layout.dialog_wolf_nokill, null);
        ButterKnife.bind(this, mBaseView);
        return mBaseView;
    }

    public void startCountDown(int seconds) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Seconds become milliseconds with one tick per second; the number shown is the time left
        // truncated, so 2400 ms left shows 2.
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTvCountTime != null)
                    mTvCountTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isShowing())
                    dismiss();
            }
        };
        mTimer.start();
    }

    @Override
    public void dismiss() {
        // Exceptions from closing the window are swallowed so that the timer is still cancelled
        // below.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
        if (mTimer != null)
            mTimer.cancel();
    }
}
