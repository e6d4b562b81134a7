/*
 * Shows a two-column, pageable grid of recommended anchors with pull-to-refresh. onActivityCreated
 * wires the scroll, refresh and load-more listeners to this fragment and asks RecommendPresenter
 * for page 1. The presenter answers through the ListDataView callbacks. showList uses the
 * SwipeRefreshLayout's refreshing flag as its only signal of which request came back: while the
 * flag is set the result replaces the list, otherwise it is appended. The anchors list is shared
 * with the adapter, so it is changed in place and each change is followed by a notify call.
 */
package com.sylera.ishow.main.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseLoadFragment;
import com.sylera.ishow.main.home.adapter.DividerDecoration;
import com.sylera.ishow.main.home.adapter.RecommendAdapter;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.presenter.RecommendPresenter;
import com.sylera.ishow.main.home.view.ListDataView;
import com.sylera.ishow.uitls.CommonUtil;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener,
        ListDataView<HomeAnchor>, LoadMoreRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_list)
    LoadMoreRecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    protected RecommendAdapter adapter;
    /**
     * The same list object is handed to the adapter, so change its contents and never the
     * reference, or the adapter keeps showing the old list.
     */
    protected List<HomeAnchor> anchors = new ArrayList<>();
    /**
     * One-based page number sent to the presenter as a string; onRefresh resets it to 1 and
     * onLoadMore advances it.
     */
    protected int page = 1;
    private RecommendPresenter presenter;
    /**
     * Set only through setImageView; the bounce and flip animations run on whatever it holds when
     * they start.
     */
    private ImageView imageView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRvList.setOnRLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new RecommendAdapter(getHostActivity(), anchors);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getHostActivity(), 2);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.addItemDecoration(new DividerDecoration(getHostActivity()));
        mRvList.setAdapter(adapter);

        // Tell the load listener whether the list is moving or has come to rest
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every idle state ends in onScrollIdle, whether or not the list can still scroll
                // down; only dragging and settling report onScrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    if (loadListener != null) {
                        loadListener.onScrollIdle();
                    }
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (loadListener != null) {
                        loadListener.onScrolling();
                    }
                    return;
                }
                if (loadListener != null) {
                    loadListener.onScrollIdle();
                }
            }
        });

        presenter = new RecommendPresenter();
        // The presenter must know this view before loadData runs, because results come back
        // through showList.
        presenter.setModel(this);
        showDefaultLoading();

        // Refreshing is switched on before the first request so that showList treats page 1 as a
        // replacement and turns the indicator off.
        mRefreshLayout.setRefreshing(true);
        loadData();
        ViewAnimator.animate(imageView).bounceIn().start();
    }

    @Override
    public void onLoadMore() {
        // Skipped during a refresh, so a page-1 reply is not mixed with a later page and the page
        // counter does not move.
        if (mRefreshLayout.isRefreshing()) return;
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // A user swipe sets the refreshing flag itself; onHiddenChanged sets it by hand before
        // calling here.
        page = 1;
        loadData();
        ViewAnimator.animate(imageView).flipVertical().start();
    }

    public void loadData() {
        presenter.loadRecommend(String.valueOf(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_solnotor;
    }

    @Override
    public void showList(List<HomeAnchor> data) {
        // Refreshing path: stop the indicator. An empty reply shows the no-data text and leaves
        // the old anchors in place; otherwise the whole list is replaced.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
            if (CommonUtil.isListEmpty(data)) {
                showNoDataText("暂时没有推荐主播");
            } else {
                hideLoading();
                anchors.clear();
                anchors.addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (CommonUtil.isListEmpty(data)) {
                showToast("没有更多数据~");
            } else {
                // Append path: with 20 anchors and 10 new ones, the insert is reported as start
                // 20, count 10.
                int position = anchors.size();
                anchors.addAll(data);
                adapter.notifyItemRangeInserted(position, data.size());
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; the base class's default loading view is shown.
        showDefaultLoading();
    }

    @Override
    public void hidenLoading() {
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getHostActivity(), msg);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when the fragment becomes visible again and no refresh is already
            // running, so a running refresh is not started twice.
            if (!mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }
}
