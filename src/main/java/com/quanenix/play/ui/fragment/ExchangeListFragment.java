/*
 * Shows a paged list of ExChCodeInfo items fetched from the server and loads the next page when
 * the user scrolls to the bottom. A scroll listener calls loadNextPage, which bumps page and sets
 * loading before requestPage posts the page number. The shared callback then replaces the
 * adapter's items for page 1 or appends them for later pages. Becoming visible restarts at page 1.
 * If a next-page request is in flight at that moment, it sets reloadPending instead, so the
 * callback discards that response and requests page 1.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.ExchangeCodeAdapter;
import com.quanenix.play.controller.request.ExCodeListRequest;
import com.quanenix.play.model.ExChCodeInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

/**
 * @Title: 兑换码列表
 */
public class ExchangeListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    ListView exchangeLv;
    @BindView(R.id.fl_nodata)
    FrameLayout mFlNodata;
    private ExchangeCodeAdapter adapter;
    private ExCodeListRequest listRequest;
    /**
     * 1-based page last requested; onFailure rolls back a next-page increment.
     */
    private int page = 1;
    /**
     * Turns false when a response has fewer than 10 items, which stops scroll-triggered requests.
     */
    private boolean hasMore = true;
    /**
     * Set before each next-page request and cleared when its response arrives, so scrolling
     * cannot start a second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Only ever set while loading is true, so the response it discards is always a next-page one.
     */
    private boolean reloadPending = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_exchange_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    private void setupList() {
        adapter = new ExchangeCodeAdapter(getAttachedActivity());
        exchangeLv.setAdapter(adapter);

        exchangeLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible: with 20 rows loaded,
                // a last visible position of 19 equals count - 1 and triggers the next page.
                if (hasMore && !loading && scrollState == SCROLL_STATE_IDLE) {
                    int count = exchangeLv.getAdapter().getCount();
                    if (exchangeLv.getLastVisiblePosition() == count - 1)
                        loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void loadNextPage() {
        page++;
        loading = true;
        requestPage();
    }

    private void requestPage() {
        // Created once and reused, so every page reports to the same callback.
        if (null == listRequest)
            listRequest = new ExCodeListRequest(callback);

        listRequest.post(String.valueOf(page));
    }

    private boolean reloadIfPending() {
        if (!reloadPending)
            return false;
        reloadPending = false;
        loading = false;
        page = 1;
        requestPage();
        // Returning true tells the caller to drop the response it received, since it belongs to
        // the superseded next-page request.
        return true;
    }

    private ResultListener<List<ExChCodeInfo>> callback = new ResultListener<List<ExChCodeInfo>>() {
        @Override
        public void onSuccess(Response<List<ExChCodeInfo>> response) {
            if (reloadIfPending())
                return;
            loading = false;
            List<ExChCodeInfo> list = response.getData();
            // A page under 10 items is taken as the last: 7 items sets hasMore false, while
            // exactly 10 keeps it true and the next scroll asks for another page.
            if (list == null || list.size() < 10)
                hasMore = false;
            else
                hasMore = true;

            if (null != list && !list.isEmpty()) {
                mFlNodata.setVisibility(View.INVISIBLE);
                if (page == 1)
                    adapter.replaceAll(list);
                else
                    adapter.addAll(list);
            }else {
                String msg;
                // An empty first page shows the no-data view; an empty later page only shows a
                // different toast and leaves the rows in place.
                if (page == 1){
                    mFlNodata.setVisibility(View.VISIBLE);
                    msg = "\u6ca1\u6709\u5151\u6362\u8bb0\u5f55";
                }else {
                    msg = "\u6ca1\u6709\u66f4\u591a\u5151\u6362\u8bb0\u5f55";
                }
                ToastUtils.showToast(msg);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            if (reloadIfPending())
                return;
            // Only next-page requests set loading, so only they undo their increment: a failed
            // page 3 drops back to 2 and the next scroll asks for 3 again.
            if (loading)
                page--;
            loading = false;
            ToastUtils.showToast(getAttachedActivity(), errorMsg);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the list is reloaded from page 1 (after any
        // pending next-page response) and the response replaces what was shown.
        if (isVisibleToUser){
            if (loading) {
                reloadPending = true;
                return;
            }
            page = 1;
            requestPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
