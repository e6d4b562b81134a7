// Stand-in for iwgang's CountdownView.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:MM:SS (MM:SS under an hour), ticking each second from start(millis) and telling
 * the OnCountdownEndListener at zero.
 */
public class CountdownView extends TextView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener endListener;
    private long endAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                show(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
                return;
            }
            show(left);
            main.postDelayed(this, Math.min(1000, left));
        }
    };

    /**
     * The attributes reach TextView only, so the library's own display attributes (which units
     * show, text size and colour) are not read here, and show always picks the format by whether
     * hours are left.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millisecond;
        show(millisecond);
        main.postDelayed(tick, Math.min(1000, millisecond));
    }

    public void stop() {
        main.removeCallbacks(tick);
    }

    public void allShowZero() {
        stop();
        show(0);
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
