/*
 * Shows a growing list of previously watched rooms, fetched through WatchListPresenter, beginning
 * with page 1 in onCreate. It asks for the next page when scrolling settles with the last row
 * visible. The presenter answers through the HistoryView callbacks. showAnchors appends a page and
 * advances the page number, while showToast and hidenLoading clear the in-flight flag so a later
 * scroll can try again. The page, lastPage and loading fields are shared by the scroll listener
 * and these callbacks, and together they decide whether a scroll sends a request.
 */
package com.sylera.ishow.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.base.CallbackAdapter;
import com.sylera.ishow.main.home.adapter.SearchAndHistoryAdapter;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.presenter.WatchListPresenter;
import com.sylera.ishow.main.home.view.HistoryView;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.uitls.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms watched before, a page of PAGE_SIZE more each time the list is scrolled to its end.
 */
public class HistoryActivity extends BaseActivity implements HistoryView {
    private static final int PAGE_SIZE = 20;
    private WatchListPresenter presenter;
    private SearchAndHistoryAdapter adapter;
    /**
     * Next page number to request; starts at 1 and grows by one only after a page is delivered, so
     * a failed request is retried with the same number.
     */
    private int page = 1;
    /**
     * Set when a page comes back null or shorter than PAGE_SIZE; e.g. 20 anchors keep paging
     * possible, 7 end it.
     */
    private boolean lastPage;
    /**
     * True while a request is out, so the scroll listener can't send a second request for the same
     * page.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter = new SearchAndHistoryAdapter(this);
        adapter.setAnchors(new ArrayList<HomeAnchor>());
        adapter.setCallback(new CallbackAdapter.Callback() {
            @Override
            public void onAction(int position, Object obj) {
                LiveRoomActivity.start(HistoryActivity.this, (HomeAnchor) obj, "view");
            }
        });
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling has stopped, no request is out, the end isn't reached
                // and the last visible row is the adapter's last; e.g. with 20 rows loaded,
                // position 19 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !lastPage && !loading
                        && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loading = true;
                    presenter.loadWatchList(page, PAGE_SIZE);
                }
            }
        });
        setContentView(list);
        presenter = new WatchListPresenter();
        presenter.setModel(this);
        // Set before the first request, so a scroll before its answer can't start a duplicate load
        // of page 1.
        loading = true;
        presenter.loadWatchList(page, PAGE_SIZE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showAnchors(List<HomeAnchor> anchors) {
        lastPage = anchors == null || anchors.size() < PAGE_SIZE;
        page++;
        loading = false;
        adapter.addAnchors(anchors);
    }

    @Override
    public void showToast(String msg) {
        // Clearing the flag on a message lets the next scroll to the end ask again for the same
        // page.
        loading = false;
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hidenLoading() {
        loading = false;
        dismissLoadingDialog();
    }
}
