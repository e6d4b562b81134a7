/*
 * Puts a pull-to-refresh layout around a vertical RecyclerView and turns its gestures into two
 * callbacks for one listener. When inflation finishes, the view inflates its inner layout into
 * itself, binds the two children and attaches a LoadMoreHelper that reports through loadMore;
 * onRefresh and loadMore forward to the registered OnRefreshLoadmoreListener. The caller loads a
 * page and passes it back to formatData, which updates the caller's list, the adapter, and the
 * empty and retry views.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.utils.LoadMoreHelper;

import java.util.List;

public class RefreshLoadmoreRLV extends RelativeLayout implements OnRefreshListener, LoadMoreHelper.LoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private LoadMoreHelper mLoadMoreTool;
    private RecyclerView.Adapter mAdapter;
    public OnRefreshLoadmoreListener mListener;

    public RefreshLoadmoreRLV(Context context) {
        this(context, null);
    }

    public RefreshLoadmoreRLV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No setup happens here: the children exist only after onFinishInflate, so the setters below
     * need a view inflated from XML and must run after inflation.
     */
    public RefreshLoadmoreRLV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate with this as root attaches the inner layout and returns this, so the binding
        // searches this view's own tree.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_refresh_recyclerview, this));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLoadMoreTool = new LoadMoreHelper(this);
        mLoadMoreTool.attachToRecyclerView(mSwipeTarget);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mSwipeTarget.setAdapter(mAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mSwipeTarget.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration recyclerViewItemDecoration) {
        mSwipeTarget.addItemDecoration(recyclerViewItemDecoration);
    }

    /**
     * pagesize is the number of the page just loaded, starting at 1, and mPageSize is the full
     * page length given to updateHasMore; mAllData must be the list shown by the adapter set here.
     */
    public void formatData(List data, List mAllData, int pagesize, int mPageSize, View common_rv_empty, Button retry) {
        // An empty first page stops the spinner, shows the empty view, enables retry and returns,
        // leaving mAllData and the has-more state as they were.
        if ((data == null || data.isEmpty()) && pagesize == 1) {
            setRefresh(false);
            if (common_rv_empty != null)
                common_rv_empty.setVisibility(View.VISIBLE);
            if (retry != null) {
                retry.setClickable(true);
            }
            return;
        }
        if (data != null && data.size() > 0) {
            if (common_rv_empty != null) {
                common_rv_empty.setVisibility(View.INVISIBLE);
            }

            if (retry != null) {
                retry.setClickable(false);
            }
        }
        mLoadMoreTool.updateHasMore(data, mPageSize);
        if (pagesize > 1) {
            // Later pages append: with 10 items held and 5 loaded, items 10 to 14 are reported as
            // inserted.
            int start = mAllData.size();
            mAllData.addAll(data);
            mAdapter.notifyItemRangeInserted(start, data.size());
        } else {
            // Page 1 replaces everything, so the spinner stops, the adapter rebinds in full and
            // the list scrolls back to the top.
            setRefresh(false);
            mAllData.clear();
            mAllData.addAll(data);
            mAdapter.notifyDataSetChanged();
            smoothScrollToPosition(0);
        }
    }

    public boolean canLoadmore() {
        return mLoadMoreTool.getHasMore();
    }

    @Override
    public void onRefresh() {
        if (mListener != null)
            mListener.onRefresh();
    }

    @Override
    public void loadMore() {
        if (mListener != null)
            mListener.onLoadMore();
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    public void setRefresh(boolean refresh) {
        mSwipeToLoadLayout.setRefreshing(refresh);
    }

    public void smoothScrollToPosition(int i) {
        mSwipeTarget.smoothScrollToPosition(i);
    }

    public interface OnRefreshLoadmoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
