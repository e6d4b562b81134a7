/*
 * Runs a self-repeating task on the main thread that scrolls the list one position further at each
 * interval. attach ties the task to the list's window attachment, so ticks stop while the list is
 * detached and resume one interval after it returns.
 */
package com.sylera.ishow.view.wheels;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

/**
 * Moves an attached banner list on by one item at each interval while it is on screen.
 */
public class AutoScroller {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private long interval = 3000;
    private int currentPosition;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recyclerView == null) return;
            scrollToPosition(currentPosition + 1, true);
            // Reposts itself, so a single post keeps the chain going until it is removed.
            handler.postDelayed(this, interval);
        }
    };

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void attach(RecyclerView view) {
        recyclerView = view;
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                // Removed first so that a repeated attach event does not start a second chain.
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, interval);
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
                handler.removeCallbacks(tick);
            }
        });
        // If the list is already on screen, no attach event will come, so the first tick is posted
        // here.
        if (view.isAttachedToWindow()) handler.postDelayed(tick, interval);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void scrollToPosition(int position, boolean smooth) {
        // Stored even without a list. Ticks only count upward from here; for example, from 4 the
        // next tick goes to 5.
        currentPosition = position;
        if (recyclerView == null) return;
        if (smooth) recyclerView.smoothScrollToPosition(position);
        else recyclerView.scrollToPosition(position);
    }
}
