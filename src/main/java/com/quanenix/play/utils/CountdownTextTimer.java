/*
 * Counts down whole seconds on a TextView. The timer ticks once a second and writes the remaining
 * seconds through a format string, and on finish or stop it can hide the view. The setters return
 * this so they can be chained before start().
 */
package com.quanenix.play.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CountdownTextTimer extends CountDownTimer {
    private String format;
    private TextView textView;
    private FinishListener listener;
    private boolean hideOnFinish;

    public CountdownTextTimer setHideOnFinish (boolean hideOnFinish) {
        this.hideOnFinish = hideOnFinish;
        return this;
    }

    public CountdownTextTimer setTextView(TextView textView) {
        this.textView = textView;

        // Attaching a view makes it visible again, since an earlier finish or stop with
        // hideOnFinish leaves it GONE.
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public CountdownTextTimer setFormat(String format) {
        this.format = format;
        return this;
    }

    public CountdownTextTimer(long second) {
        super(second * 1000, 1000);
    }

    public interface FinishListener {
        void onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division truncates, so 4,980 ms left shows 4. The format must take one integer
        // argument, for example "%ds".
        int seconds = (int) (millisUntilFinished / 1000);
        if (textView != null && !TextUtils.isEmpty(format)) {
            textView.setText(String.format(format, seconds));
        }
    }

    @Override
    public void onFinish() {
        if (hideOnFinish && textView != null) {
            textView.setVisibility(View.GONE);
        }

        if (listener != null) {
            listener.onFinished();
        }
    }

    public void stop() {
        // Unlike onFinish, stopping does not notify the finish listener.
        this.cancel();
        if (hideOnFinish && textView != null) {
            textView.setVisibility(View.GONE);
        }
    }
}
