/*
 * Shows the user's exchange-code records in a paged list with pull-to-refresh and load-more. Both
 * gestures change the shared page counter and call loadData, which posts that page through a
 * single reused ExCodeListRequest. The callback reads the same counter to decide whether to
 * replace or append rows and which spinner to stop. When a later page comes back empty or fails,
 * page is stepped back, so the next load-more asks for the same page again.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.quanenix.play.R;
import com.quanenix.play.adapter.ExchangeCodeAdapter;
import com.quanenix.play.controller.request.ExCodeListRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.ExChCodeInfo;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

public class ExchangeListActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    ListView exchangeLv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page index: 1 means a fresh list, and any higher value means a page appended to
     * the rows already shown.
     */
    private int page = 1;
    private ExchangeCodeAdapter adapter;
    private ExCodeListRequest listController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_list);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        setDefaultReturnListener();
        setTitleText("我的兑换");
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void loadData() {
        // Created once and reused, so every page reports to the same callback.
        if (listController == null) {
            listController = new ExCodeListRequest(callback);
        }
        // Example: after two load-mores, page is 3 and the request is posted with "3".
        listController.post(String.valueOf(page));
    }

    private ResultListener<List<ExChCodeInfo>> callback = new ResultListener<List<ExChCodeInfo>>() {
        @Override
        public void onSuccess(Response<List<ExChCodeInfo>> response) {
            List<ExChCodeInfo> data = response.getData();
            // Null and empty data are handled the same way, and no rows change.
            if (data == null || data.isEmpty()) {
                if (page == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                    ToastUtils.showToast(ExchangeListActivity.this, "没有兑换记录");
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    // Undoes the increment from onLoadMore; for example, an empty page 3 drops
                    // page back to 2, and the next load-more requests 3 again.
                    page--;
                    ToastUtils.showToast(ExchangeListActivity.this, "没有更多兑换记录");
                }
                return;
            }
            // The adapter is only created on the first non-empty result, so the list has no
            // adapter until data arrives.
            if (adapter == null) {
                adapter = new ExchangeCodeAdapter(ExchangeListActivity.this);
                exchangeLv.setAdapter(adapter);
            }
            if (page == 1) {
                swipeToLoadLayout.setRefreshing(false);
                // Page 1 replaces all rows, so a refresh does not duplicate earlier records.
                adapter.replaceAll(data);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addAll(data);
            }
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            if (page == 1) {
                swipeToLoadLayout.setRefreshing(false);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
                page--;
            }
            ToastUtils.showToast(ExchangeListActivity.this, msg);
        }
    };

    @Override
    public void onRefresh() {
        // Resetting page before loading makes the callback take the replace path and stop the
        // refresh spinner.
        page = 1;
        swipeToLoadLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        swipeToLoadLayout.setLoadingMore(true);
        loadData();
    }
}
