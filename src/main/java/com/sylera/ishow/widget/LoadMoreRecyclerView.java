/*
 * RecyclerView that calls a load-more listener when a scroll settles at the bottom of a list that
 * can scroll at all. Both constructors register the same scroll listener, and the listener reads
 * loadMoreListener only when the scroll state changes.
 */
package com.sylera.ishow.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;

    public void setOnRLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        addOnScrollListener(scrollListener);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(scrollListener);
    }

    /**
     * The field initializer runs before the constructor bodies, so scrollListener is already set
     * when addOnScrollListener runs.
     */
    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Direction 1 checks for more content below, and -1 checks for content above.
            // Requiring canScroll means a list too short to scroll never triggers loading more.
            boolean isBottom = !ViewCompat.canScrollVertically(recyclerView, 1);
            boolean canScroll = ViewCompat.canScrollVertically(recyclerView, -1);
            if (newState == SCROLL_STATE_IDLE && isBottom && canScroll && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

}
