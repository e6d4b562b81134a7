/*
 * Its package-private fields are read and written by the scroll and selection helpers in the same
 * package. Its handler turns their messages into work on the main thread. getCurrentItem derives
 * the selected index from the scroll offset measured in item heights.
 */
package com.sylera.ishow.view.wheels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that WheelScrollTask settles on the nearest item and ItemSelectRunnable reports;
 * only the state and calls those two use.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    OnItemSelectedListener onItemSelectedListener;
    float totalScrollY;
    boolean isLoop = false;
    float itemHeight;
    int initPosition;
    private WheelAdapter adapter;
    private WheelScrollTask scrollTask;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1000 redraws the wheel. Message 3000 reports a selection 200 ms later, and
            // only when a listener is set.
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 3000 && onItemSelectedListener != null) {
                postDelayed(new ItemSelectRunnable(WheelView.this), 200L);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Adds the number of whole items scrolled, rounded, to the start item; itemHeight must
        // already be set. For example, initPosition 3 with scroll 250 and itemHeight 50 gives 8.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        // With 5 items, a looping wheel maps 8 to 3 and −2 to 3; without looping, 8 is clamped to
        // 4 and −2 to 0.
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    void cancelScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            // Cleared so a later call has nothing left to cancel.
            scrollTask = null;
        }
    }
}
