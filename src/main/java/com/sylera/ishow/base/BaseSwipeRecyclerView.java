/*
 * Combines pull-to-refresh, a list, an end-of-list "load more" footer and an optional empty-state
 * view into one layout. setAdapter wraps the caller's adapter in LoadMoreAdapter, which appends
 * one footer item while load-more is enabled, and registers EmptyViewObserver on the caller's
 * adapter. That observer swaps the list and the empty view on each change. Scrolling onto the last
 * wrapped position fires OnLoadListener.onLoadMore once; loadingMore stays true until
 * removeLoadMoreFooter clears it. A swipe gesture or setRefreshing(true) fires onRefresh2.
 */
package com.sylera.ishow.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylera.ishow.R;
import com.sylera.ishow.view.BaseFooterView;

public class BaseSwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseFooterView footerView;

    /**
     * Created by setAdapter; it is null until an adapter is set, so every use of it checks for
     * null first or runs only after setAdapter.
     */
    private LoadMoreAdapter wrapperAdapter;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Adapter position of the last item on screen, re-read on each scroll and compared with the
     * wrapper's last index to decide whether to load more.
     */
    private int lastVisiblePosition;
    /**
     * Blocks further onLoadMore calls while true; it is set on triggering and cleared only by
     * removeLoadMoreFooter, so callers must call that after each page arrives.
     */
    private boolean loadingMore;

    private OnLoadListener loadListener;
    private GridLayoutManager.SpanSizeLookup spanLookup;

    private View emptyView;
    /**
     * Created on the first setAdapter and reused for later adapters, which is why setAdapter
     * unregisters it from the previous adapter first.
     */
    private EmptyViewObserver dataObserver;
    private boolean emptyShown;

    public BaseSwipeRecyclerView(Context context) {
        this(context, null);
    }

    public BaseSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastVisiblePosition = 0;
        initView();
    }

    private void initView() {
        emptyShown = false;
        refreshEnabled = true;

        loadingMore = false;
        loadMoreEnabled = true;
        footerView = new BaseFooterView(getContext());
        // Inflates into this FrameLayout; the layout must contain the SwipeRefreshLayout and
        // RecyclerView ids looked up below.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_swipe_recyclerview_solnotor, this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.SwipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.c_ff629d);
        recyclerView = (RecyclerView) view.findViewById(R.id.RecyclerView);
        // Whatever manager the layout declares; the scroll listener re-reads it each time, so a
        // manager set later in code is still picked up.
        layoutManager = recyclerView.getLayoutManager();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No position checks while load-more is off, a refresh is running, or a load is
                // already pending, so one scroll burst cannot fire onLoadMore repeatedly.
                if (!loadMoreEnabled || isRefreshing() || loadingMore)
                    return;
                layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisiblePosition = ((GridLayoutManager) layoutManager)
                            .findLastCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Staggered grids report one last position per span, so the array is sized to
                    // the span count and the largest entry is used.
                    int[] positions = new int[((StaggeredGridLayoutManager) layoutManager)
                            .getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager)
                            .findLastVisibleItemPositions(positions);
                    lastVisiblePosition = findMaxPosition(positions);
                }

                // Counts the wrapper, footer included; for example 10 wrapped items with load-more
                // on give 11, and reaching position 10 (the footer) triggers loading.
                int itemCount = wrapperAdapter == null ? 0 : wrapperAdapter.getItemCount();
                // itemCount > 1 keeps a list that holds nothing but a single item from triggering
                // a load.
                if (itemCount > 1 && lastVisiblePosition == (itemCount - 1)
                        && loadListener != null) {
                    loadingMore = true;
                    loadListener.onLoadMore();
                }
            }

        });
    }

    /**
     * Expects at least one entry, which a span count of one or more provides; for example [7, 9]
     * returns 9.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int num : positions) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }

    /** 设置下拉刷新是否可用 */
    public void setRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        // Also disables the swipe gesture itself; refreshEnabled only mirrors the value for
        // getRefreshEnable.
        refreshLayout.setEnabled(enable);
    }

    /** 获取下拉刷新是否可用 */
    public boolean getRefreshEnable() {
        return refreshEnabled;
    }

    /** 设置加载更多是否可用 */
    public void setLoadMoreEnable(boolean enable) {
        // Turning load-more off also ends any pending load, since removeLoadMoreFooter clears
        // loadingMore.
        if (!enable) {
            removeLoadMoreFooter();
        }
        boolean changed = loadMoreEnabled != enable;
        loadMoreEnabled = enable;
        if (changed && wrapperAdapter != null) {
            // Notifying the wrapped adapter reaches dataObserver, which re-checks the empty state
            // and refreshes the wrapper; this matters because the footer appears or disappears
            // with the flag.
            wrapperAdapter.wrapped.notifyDataSetChanged();
        }
    }

    /** 获取加载更多是否可用 */
    public boolean getLoadMoreEnable() {
        return loadMoreEnabled;
    }

    /** 是否正在刷新 */
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** 设置刷新加载监听器 */
    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** 设置LookUp */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanLookup) {
        this.spanLookup = spanLookup;
    }

    /** 设置Footer视图 */
    public void setFooterView(BaseFooterView footerView) {
        // A null argument keeps the current footer; the new view is used when the footer holder is
        // next created.
        if (footerView != null) {
            this.footerView = footerView;
        }
    }

    /** 设置空页面 */
    public void setEmptyView(View emptyView) {
        // Detaches the previous empty view so that only one is ever in the layout.
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        // With an adapter already set, re-checks right away so the new view shows if the list is
        // empty; otherwise it is added lazily on the first change.
        if (dataObserver != null) {
            dataObserver.onChanged();
        }
    }

    /** 设置列表适配器 */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new EmptyViewObserver();
                dataObserver.host = this;
            } else {
                // dataObserver and wrapperAdapter are only ever set together here, so
                // wrapperAdapter is non-null in this branch.
                wrapperAdapter.wrapped.unregisterAdapterDataObserver(dataObserver);
            }
            // The wrapper must be installed before onChanged runs below, because onChanged reads
            // both the RecyclerView's adapter and wrapperAdapter.
            wrapperAdapter = new LoadMoreAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            adapter.registerAdapterDataObserver(dataObserver);
            // Runs the empty-state check once for the initial contents, since registering an
            // observer delivers no event.
            dataObserver.onChanged();
        }
    }

    /** 设置正在刷新状态 */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
        // A refresh started in code notifies the listener only when no load-more is pending;
        // setRefreshing(false) just hides the spinner.
        if (refreshing && !loadingMore && loadListener != null) {
            loadListener.onRefresh2();
        }
    }

    public interface OnLoadListener {
        void onRefresh2();

        void onLoadMore();
    }

    /**
     * Listens to the caller's adapter, not the wrapper, and forwards its events to the wrapper so
     * the footer position stays in step.
     */
    class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
        BaseSwipeRecyclerView host;

        @Override
        public void onChanged() {
            super.onChanged();
            RecyclerView.Adapter<?> adapter = host.recyclerView.getAdapter();
            if (adapter != null && host.emptyView != null) {
                // Counts through the wrapper, which reports 0 whenever the wrapped adapter is
                // empty; thus 0 items give 0 == 0 and the empty view shows, while 3 items with
                // load-more on give 4 against an offset of 1 and the list shows.
                int offset = (host.loadMoreEnabled && adapter.getItemCount() != 0) ? 1 : 0;
                if (adapter.getItemCount() == offset) {
                    host.emptyShown = true;
                    // The empty view is attached on first need, centred at its own wrap-content
                    // size over the list.
                    if (host.emptyView.getParent() == null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        host.addView(host.emptyView, layoutParams);
                    }
                    host.recyclerView.setVisibility(GONE);
                    host.emptyView.setVisibility(VISIBLE);
                } else {
                    host.emptyShown = false;
                    host.emptyView.setVisibility(GONE);
                    host.recyclerView.setVisibility(VISIBLE);
                }
            }
            // Runs even with no empty view set, so every full change still refreshes the wrapper.
            host.wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            host.wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            host.wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            host.wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            host.wrapperAdapter.notifyItemRangeRemoved(fromPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            host.wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    };

    /** 移除Footer提示 */
    public void removeLoadMoreFooter() {
        // Clearing loadingMore re-arms the scroll check so the next time the end of the list is
        // reached, another page can be requested.
        loadingMore = false;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyItemRemoved(wrapperAdapter.getItemCount());
        }
    }

    @Override
    public void onRefresh() {
        if (loadListener != null) {
            // A swipe refresh resets the footer to its loading look before asking the listener for
            // fresh data.
            if (footerView != null) {
                footerView.showLoading();
            }
            loadListener.onRefresh2();
        }
    }

    /** 包装列表适配器，开启加载更多时在末尾追加Footer */
    private class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

        public LoadMoreAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
            this.wrapped = wrapped;
        }

        /**
         * The footer is always the last position, and exists only while load-more is on; with an
         * empty wrapped adapter there is no position at all.
         */
        public boolean isFooterPosition(int position) {
            return loadMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // View type 256 is reserved for the footer; if the wrapped adapter also returned 256,
            // its items would be given footer holders.
            if (256 == viewType) {
                // 加载更多 FooterView
                return new FooterHolder(footerView);
            }

            return wrapped.onCreateViewHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer has no data to bind, so it never reaches the wrapped adapter, whose
            // positions stop one short of the footer.
            if (isFooterPosition(position)) {
                return;
            }

            wrapped.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position)) {
                return 256;
            }

            return wrapped.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            int count = wrapped == null ? 0 : wrapped.getItemCount();
            // An empty wrapped adapter yields 0 rather than a lone footer, which is what lets
            // EmptyViewObserver detect an empty list.
            if (count == 0)
                return 0;
            return loadMoreEnabled ? count + 1 : count;
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid the footer is stretched across every span so it sits alone below
            // all columns.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && isFooterPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams lp2 = (StaggeredGridLayoutManager.LayoutParams) lp;
                lp2.setFullSpan(true);
            }

            wrapped.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            wrapped.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                // Replaces any lookup already on the grid; the footer takes the full row, for
                // example 3 of 3 spans, and other positions use spanLookup if set or one span.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean isFooter = isFooterPosition(position);

                        // spanLookup is read on each call, so setSpanSizeLookup takes effect
                        // without re-attaching the adapter.
                        if (spanLookup != null && !isFooter) {
                            return spanLookup.getSpanSize(position);
                        }

                        return isFooter ? gridManager.getSpanCount() : 1;
                    }
                });
            }

            wrapped.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return wrapped.onFailedToRecycleView(holder);
        }

        /**
         * Registration is forwarded, so observers attached to the wrapper, the RecyclerView's
         * included, receive the wrapped adapter's change events.
         */
        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            wrapped.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            wrapped.unregisterAdapterDataObserver(observer);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            wrapped.onViewRecycled(holder);
        }
    }

    /**
     * Bare holder around the footer view, with nothing to bind.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
