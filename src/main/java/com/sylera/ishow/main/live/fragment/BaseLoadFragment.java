/*
 * Abstract base for paged list screens. A subclass supplies the content view, adapter, layout
 * manager, the request for a given page, and bindData. onCreateView finds the recycler, load view
 * and refresh layout by fixed ids inside the subclass's view, then builds a LoadPresenter that
 * delegates request creation back to the subclass. onActivityCreated starts the first load.
 * Results come back through showData or showMessage, which stop the spinner and then either
 * advance page or clear hasMore. page, hasMore and isRefresh are shared between the refresh
 * listener, the scroll check and the result callbacks.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.live.presenter.LoadPresenter;
import com.sylera.ishow.main.live.view.ObjectResultView;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.view.LoadView;

public abstract class BaseLoadFragment extends BaseFragment implements ObjectResultView {

    private RecyclerView recyclerView;
    private LoadView loadView;
    private SwipeRefreshLayout refreshLayout;
    private LoadPresenter presenter;
    /**
     * Public so subclasses can refresh it outside bindData, for example after a follow toggle.
     */
    public RecyclerView.Adapter adapter;
    private View rootView;

    /**
     * One-based number of the next page to request; it advances only when bindData returns true.
     */
    private int page = 1;
    private boolean firstLoad = true;
    private boolean hasMore = true;
    /**
     * True for a first load or refresh and false for a scroll-triggered load; it reaches bindData
     * so the subclass can replace or append.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createContentView(inflater, container, savedInstanceState);

        // If the subclass returns null, no views are found and presenter stays null, so every load
        // method does nothing.
        if (rootView != null) {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.refresh_load_recycler);
            loadView = (LoadView) rootView.findViewById(R.id.refresh_load_view);
            adapter = createAdapter();

            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);


            // The anonymous presenter asks this fragment's abstract createRequest for each page,
            // so subclasses never touch the presenter.
            presenter = new LoadPresenter() {
                @Override
                public ApiRequest createRequest(int page) {
                    return BaseLoadFragment.this.createRequest(page);
                }
            };
            // Registers this fragment, as an ObjectResultView, to receive the presenter's results.
            presenter.setModel(this);
        }

        setupRecycler();
        setupRefresh();
        return rootView;
    }

    /**
     * 设置SwipeRefreshLayout刷新控件
     */
    private void setupRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    hasMore = true;
                    isRefresh = true;
                    reload();
                }
            });
        }
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        if (presenter != null) {
            page = 1;
            hasMore = true;
            isRefresh = true;
            presenter.load();
        }
    }

    /**
     * 设置列表
     */
    private void setupRecycler() {
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(createAdapter());
            // With no item animator, notifyDataSetChanged redraws items without change animations.
            recyclerView.setItemAnimator(null);

            recyclerView.setLayoutManager(createLayoutManager());
            // The adapter in the field is installed last, and it is the same object that showData
            // passes to bindData.
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Runs on every scroll callback, so the guards inside checkLoadMore must stop
                    // repeated requests.
                    checkLoadMore();
                }
            });
        }
    }

    public void loadNextPage() {
        if (presenter != null && refreshLayout != null) {
            // The spinner state doubles as the in-flight flag that checkLoadMore tests, so a
            // second page is not requested while this one is loading.
            refreshLayout.setRefreshing(true);
            presenter.loadType(page);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request goes out here with page 1 and isRefresh true, which are the field
        // defaults.
        loadNextPage();
    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    public abstract ApiRequest createRequest(int page);

    /**
     * Return true when more pages may follow; false stops scroll loading until a refresh resets
     * hasMore.
     */
    public abstract boolean bindData(RecyclerView.Adapter adapter, Object data, boolean isRefresh);

    public abstract RecyclerView.Adapter createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();


    @Override
    public void showData(Object data) {
        // Assumes the layout contains R.id.refresh_layout. Clearing the spinner releases the
        // in-flight guard used by checkLoadMore.
        refreshLayout.setRefreshing(false);
        if (firstLoad) {
            firstLoad = false;
        }
        if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
            loadView.setVisibility(View.GONE);
        }
        // Example: after page 1 binds and returns true, page becomes 2, and the next scroll near
        // the end requests page 2.
        if (bindData(adapter, data, isRefresh)) {
            page++;
        } else {
            hasMore = false;
        }
    }

    @Override
    public void showMessage(String msg) {
        if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
            loadView.setVisibility(View.GONE);
        }

        // A failure leaves page and hasMore unchanged, so the next scroll near the end asks for
        // the same page again.
        refreshLayout.setRefreshing(false);
    }

    private void checkLoadMore() {
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        // Example: with itemCount 20 and 6 attached children, a load starts once the first visible
        // position reaches 13, because 20 - 6 <= 13 + 1. An empty list gives 0 <= 1, so a load
        // starts if hasMore is set and nothing is in flight.
        int itemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisableItemCount = 0;
        if (recyclerView.getLayoutManager().getChildCount() > 0) {
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // For staggered grids only the first span's first visible position is used.
                firstVisableItemCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
            } else {
                // Any other manager is cast to LinearLayoutManager, so createLayoutManager must
                // return a linear, grid or staggered manager; other types throw ClassCastException
                // here.
                firstVisableItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }

        if (itemCount - childCount <= firstVisableItemCount + 1 && !refreshLayout.isRefreshing() && hasMore) {
            // Marks the coming result as an append rather than a replacement.
            isRefresh = false;
            loadNextPage();
        }
    }
}
