/*
 * A vertical strip that shows visibleItems consecutive adapter items starting at currentItem, and
 * animates moving that start forward. Each change to the adapter, the visible count or the current
 * item rebuilds the children through the adapter, passing each existing child as convertView.
 * scroll drives setCurrentItem from a ValueAnimator and tells the scrolling listeners when a roll
 * starts and ends.
 */
package com.quanenix.play.ui.view.lotteryview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.quanenix.play.ui.view.lotteryview.adapter.AbstractWheelAdapter;
import com.quanenix.play.ui.view.lotteryview.interf.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot-machine wheel: shows visibleItems items of its adapter from the current one and rolls
 * forward a number of items over a given time, slowing down to a stop.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelAdapter adapter;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private int visibleItems = 1;
    private int currentItem;
    private boolean cyclic;
    private boolean drawShadows = true;
    private ValueAnimator animator;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setVisibleItems(int count) {
        // The count is clamped to at least 1, so a zero or negative count still shows one item.
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or no items, the current item is left unchanged.
        if (count == 0) return;
        // A cyclic wheel wraps any index, negatives too: with 5 items, -1 gives ((-1 % 5) + 5) % 5
        // = 4 and 7 gives 2. Otherwise the index is clamped to 0..count-1, so 7 gives 4.
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        rebuild();
    }

    private void rebuild() {
        if (adapter == null) return;
        int count = adapter.getItemsCount();
        while (getChildCount() > visibleItems) removeViewAt(getChildCount() - 1);
        for (int i = 0; i < visibleItems && count > 0; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // Slot i shows item (currentItem + i) % count, so the visible window wraps to the
            // first items even when the wheel is not cyclic.
            View item = adapter.getItem((currentItem + i) % count, old, this);
            // A different view replaces the old child in the same slot; a returned convertView
            // stays where it is.
            if (item != old) {
                if (old != null) removeViewAt(i);
                addView(item, i);
            }
        }
    }

    /** Rolls forward itemsToScroll items in time ms. */
    public void scroll(final int itemsToScroll, int time) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        // Cancelling a running roll fires its end callback, which lands on that roll's final item
        // and notifies the listeners before the new start is read.
        if (animator != null) animator.cancel();
        final int start = currentItem;
        for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
        // The animated value runs from 0 to itemsToScroll. The decelerating interpolator makes the
        // items pass quickly at first and slowly near the end.
        animator = ValueAnimator.ofInt(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On a non-cyclic wheel, setCurrentItem clamps the value, so the wheel rests on
                // the last item.
                setCurrentItem(start + (int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the target item again at the end, which also runs after a cancel, and only
                // then tells the listeners.
                setCurrentItem(start + itemsToScroll);
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(WheelView.this);
            }
        });
        animator.start();
    }
}
