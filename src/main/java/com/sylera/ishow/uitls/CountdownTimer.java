/*
 * Shows a seconds countdown in a TextView followed by "Go", animating each step, then hides the
 * view and notifies a listener. start schedules every tick on the Handler at once. Each run of
 * tickTask shows the current value and decrements remaining, the state that all runs share.
 */
package com.sylera.ishow.uitls;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CountdownTimer {
    private Handler handler = new Handler();
    private int totalSeconds;
    private int remaining;
    private TextView textView;
    private Animation animation;
    private CountdownListener listener;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (remaining >= 0) {
                if (remaining == 0) {
                    textView.setText("Go");
                } else {
                    textView.setText(remaining+"");
                }
                // onTick fires once, on the step that shows 1; with totalSeconds 0 it never fires.
                if (remaining == 1 && listener != null) {
                    listener.onTick();
                }
                textView.startAnimation(animation);
                remaining--;
            } else {
                textView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onFinish(CountdownTimer.this);
                }
            }
        }
    };

    public CountdownTimer(TextView textView, int totalSeconds) {
        this.textView = textView;
        this.totalSeconds = totalSeconds;

        animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1000);
    }

    public void start() {
        // Clears ticks left from an earlier start, so a restart does not run two schedules.
        handler.removeCallbacks(tickTask);
        textView.setText(totalSeconds + "");
        textView.setVisibility(View.VISIBLE);

        remaining = totalSeconds ;
        handler.post(tickTask);
        // One immediate post plus totalSeconds + 1 delayed ones: for 3 the runs show 3, 2, 1 and
        // Go, and at 4 s the last run hides the view and calls onFinish.
        for (int i = 1; i <= totalSeconds + 1; i++) {
            handler.postDelayed(tickTask, 1000 * i);
        }
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // A zero duration becomes 1000 ms to match the one-second tick.
        if (this.animation.getDuration() == 0) {
            this.animation.setDuration(1000);
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {
        void onTick();

        void onFinish(CountdownTimer sender);
    }
}
