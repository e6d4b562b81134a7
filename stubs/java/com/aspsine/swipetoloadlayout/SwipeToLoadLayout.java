// Stand-in for SwipeToLoadLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Every layout declares it without children, so there is nothing to pull: setRefreshing(true) /
 * setLoadingMore(true) (when enabled and not already on) mark it refreshing (loading more) and tell
 * the listener; setRefreshing(false) / setLoadingMore(false) only clear the mark.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || (refresh && !refreshEnabled)) return;
        refreshing = refresh;
        if (refresh && refreshListener != null) refreshListener.onRefresh();
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || (loadMore && !loadMoreEnabled)) return;
        loadingMore = loadMore;
        if (loadMore && loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
