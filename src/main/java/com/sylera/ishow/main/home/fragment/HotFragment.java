/*
 * Shows the hot tab: a pull-to-refresh RecyclerView of mixed item types, with a search bar that
 * hides and returns as the list scrolls. HomePresenter writes results into the shared items list
 * and calls back through the HomeTabView methods (showEmpty, showPage, showError, onRetry), after
 * which the fragment notifies the adapter. A full reload runs through loadData on pull-to-refresh,
 * when the tab becomes visible, and on resume after a pause of more than 30 seconds; loadMore
 * fetches the next page when the list stops at its bottom. The fields page, canLoadMore and
 * errorShown gate loadMore.
 */
package com.sylera.ishow.main.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseLoadFragment;
import com.sylera.ishow.main.home.activity.HistoryActivity;
import com.sylera.ishow.main.home.activity.SearchActivity;
import com.sylera.ishow.main.home.adapter.LineDelegate;
import com.sylera.ishow.main.home.adapter.LoadMoreDelegate;
import com.sylera.ishow.main.home.adapter.RecommendDelegate;
import com.sylera.ishow.main.home.adapter.TagDelegate;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.sylera.ishow.main.home.presenter.HomePresenter;
import com.sylera.ishow.main.home.view.HomeTabView;
import com.sylera.ishow.main.home.widget.QuickReturnScrollListener;
import com.sylera.ishow.main.home.widget.QuickReturnViewType;
import com.sylera.ishow.uitls.ToastUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener,HomeTabView,View.OnTouchListener{

    @BindView(R.id.home_refresh_layout)
    SwipeRefreshLayout mHomeRefreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView mHomeRv;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_history)
    ImageView mIvHistory;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.layout_search)
    RelativeLayout mLayoutSearch;

    private MultiItemTypeAdapter adapter;

    private HomePresenter presenter;
    /**
     * Shared with HomePresenter, which fills it; the adapter reads the same list, so the
     * presenter's changes appear once the adapter is notified.
     */
    private List<HomeListItem> items = new ArrayList<>();

    /**
     * Page number for loadMore: it is incremented before each popular-page request and reset to 1
     * by showEmpty.
     */
    private int page = 1;
    /**
     * False from the moment a request is sent until showEmpty or showPage reports data, so
     * reaching the bottom again cannot start a second page request in the meantime.
     */
    private boolean canLoadMore = false;
    /**
     * Starts at 0, so the first onResume always sees more than 30 seconds elapsed and loads.
     */
    private long lastPauseTime;
    private ImageView imageView;
    private boolean firstLoad = true;
    /**
     * Set by onRetry and cleared by showEmpty; while it is set, loadMore does nothing.
     */
    private boolean errorShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_solnotor;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Views are set up before the loading indicator is shown; the first data load then comes
        // from onResume.
        showDefaultLoading();
    }

    private void initViews(){
        mLayoutSearch.setOnTouchListener(this);
        mHomeRefreshLayout.setOnRefreshListener(this);
        mHomeRefreshLayout.setColorSchemeResources(R.color.c_ff629d);
        adapter = new MultiItemTypeAdapter<HomeListItem>(getHostActivity(), items);
        adapter.addItemViewDelegate(new LineDelegate(getHostActivity()));
        adapter.addItemViewDelegate(new RecommendDelegate(getHostActivity()));
        // Each delegate handles one item type, and the adapter picks the delegate for each item.
        adapter.addItemViewDelegate(new TagDelegate());
        adapter.addItemViewDelegate(new LoadMoreDelegate());
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        mHomeRv.setLayoutManager(manager);
        mHomeRv.setHasFixedSize(true);
        mHomeRv.setAdapter(adapter);
        // With item animations off, partial notifies such as notifyItemChanged redraw rows without
        // animating them.
        mHomeRv.setItemAnimator(null);
        mHomeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once the list has stopped at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    loadMore();
                }
            }
        });

        // The search bar's height from the dimens resources is passed, negated, as the header
        // height for the quick-return listener, which moves mLayoutSearch as the list scrolls.
        int scrollDistance = (int) getResources().getDimension(R.dimen.dip_height_search);
        QuickReturnScrollListener scrollListener = new QuickReturnScrollListener.Builder(QuickReturnViewType.HEADER)
                .setHeaderView(mLayoutSearch)
                .setHeaderHeight(-scrollDistance)
                .setAutoAnimate(true)
                .build();
        mHomeRv.addOnScrollListener(scrollListener);
    }

    @Nullable
    @OnClick({R.id.iv_search,R.id.tv_search,R.id.iv_history})
    public void onClick( View v){
        switch (v.getId()){
            case R.id.iv_search:
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_history:
                startActivity(HistoryActivity.class);
                break;
            case R.id.iv_home_logo:
                mHomeRv.smoothScrollToPosition(0);
                ViewAnimator.animate(v).flipHorizontal().duration(500).start();
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized with loadMore on this fragment, so the two never update canLoadMore at the same
     * time; the presenter is created once and reused.
     */
    private synchronized void loadData(){
        if (presenter == null) {
            presenter = new HomePresenter(items);
            presenter.setModel(this);
        }
        presenter.loadIndex();
        canLoadMore = false;
    }

    public synchronized void loadMore(){
        // Skips when a failure is pending, when the previous page has not arrived yet, or while a
        // full refresh is running.
        if (errorShown||!canLoadMore) return;
        if (mHomeRefreshLayout.isRefreshing()) return;
        // Example: after the index load, page is 1, so the first call requests page 2.
        page++;
        presenter.loadPopular(page);
        canLoadMore = false;
    }

    @Override
    public void showEmpty() {
        // Runs after a full load: the whole list is redrawn and paging restarts from page 1.
        if (mHomeRefreshLayout.isRefreshing()) {
            mHomeRefreshLayout.setRefreshing(false);
        }
        // Only the first successful load replaces the loading view with the list.
        if (firstLoad) {
            hideLoadingWithReveal(mHomeRv);
            firstLoad = false;
        }
        adapter.notifyDataSetChanged();
        page = 1;
        canLoadMore = true;
        errorShown = false;
    }

    @Override
    public void showError() {
        mHomeRefreshLayout.setRefreshing(false);
        // Later failures only stop the spinner; the retry screen appears only when nothing has
        // been shown yet.
        if (firstLoad) {
            showNoData("", new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    loadData();
                    showDefaultLoading();
                }
            });
        }
    }

    @Override
    public void showPage(int position) {
        // position is the index of the first appended item. Example: with 10 items before and 25
        // after, position 10 redraws item 9 and inserts 15 rows starting at index 10.
        adapter.notifyItemChanged(position - 1);
        int count = items.size() - position;
        adapter.notifyItemRangeInserted(position, count);
        this.canLoadMore = true;
    }

    @Override
    public void showLoading( String msg) {
    }

    @Override
    public void hidenLoading() {
    }

    @Override
    public void onRetry() {
        // Redraws the row appended at the end of items and sets errorShown, which blocks loadMore
        // until a later showEmpty.
        adapter.notifyItemInserted(items.size() - 1);
        errorShown = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab becomes visible, unless a refresh is already running.
        if (!hidden&&!mHomeRefreshLayout.isRefreshing()) {
            mHomeRefreshLayout.setRefreshing(true);
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh when the fragment has been paused for more than 30 seconds
        if (System.currentTimeMillis() - lastPauseTime > 30 * 1000) {
            mHomeRefreshLayout.setRefreshing(true);
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded so that onResume can measure how long the fragment stayed paused.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void showToast( String message) {
        ToastUtil.showToast(getHostActivity(), message);

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch( View view, MotionEvent motionEvent) {
        // Returning true claims every touch that reaches the search bar's own area, so it is not
        // passed on to the views behind it.
        return true;
    }
}
