/*
 * A RecyclerView that calls a registered listener when scrolling comes to rest at the bottom of a
 * list that can be scrolled. Both constructors attach the same scroll listener, which checks the
 * idle state and the scroll limits before it notifies.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {
    private OnRLoadMoreListener mOnRLoadMoreListener;

    /**
     * Can be set or replaced at any time; the listener is read only when scrolling stops.
     */
    public void setOnRLoadMoreListener(OnRLoadMoreListener l){
        mOnRLoadMoreListener = l;
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);

        addOnScrollListener(mOnScrollListener);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnScrollListener(mOnScrollListener);
    }

    /**
     * Field initializers run before the constructor body, so this is non-null when
     * addOnScrollListener is called.
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Request more items once scrolling stops at the bottom of a scrollable list
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Requiring upward scroll to still be possible means a list short enough to fit on
                // screen never asks for more.
                if ( ! ViewCompat.canScrollVertically(recyclerView, 1) &&
                     ViewCompat.canScrollVertically(recyclerView, -1)) {
                    if (mOnRLoadMoreListener != null) {
                        mOnRLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    };

    public interface OnRLoadMoreListener{
        void onLoadMore();
    }
}
