/*
 * Builds a search screen in code: a text field and a search button above a result list. A tap on
 * the button shows the loading dialog and hands the typed text to SearchPresenter, which answers
 * through the SearchResultView callbacks. showResults closes the dialog and replaces the list
 * contents, and tapping a row opens that anchor's live room. The presenter is created at the end
 * of onCreate, after the views it updates exist.
 */
package com.sylera.ishow.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.base.CallbackAdapter;
import com.sylera.ishow.main.home.adapter.SearchAndHistoryAdapter;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.presenter.SearchPresenter;
import com.sylera.ishow.main.home.view.SearchResultView;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.uitls.ToastUtil;

import java.util.List;

/**
 * Searches anchors by the typed key; a tapped result opens the room.
 */
public class SearchActivity extends BaseActivity implements SearchResultView {
    private SearchPresenter presenter;
    private SearchAndHistoryAdapter adapter;
    EditText etKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        etKey = new EditText(this);
        etKey.setHint("搜索主播");
        // Width 0 with weight 1 gives the field all the room in the bar that the button leaves.
        bar.addView(etKey, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView search = new TextView(this);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the loading dialog itself before the request; showResults closes
                // it when results arrive.
                showLoading("");
                // The key is passed on as typed, with no trimming or empty check here.
                presenter.search(etKey.getText().toString());
            }
        });
        bar.addView(search);
        root.addView(bar);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAndHistoryAdapter(this);
        adapter.setCallback(new CallbackAdapter.Callback() {
            @Override
            public void onAction(int position, Object obj) {
                LiveRoomActivity.start(SearchActivity.this, (HomeAnchor) obj, "view");
            }
        });
        list.setAdapter(adapter);
        // Height 0 with weight 1 gives the list all the vertical space below the bar.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        presenter = new SearchPresenter();
        // Registers this activity as the view that receives the presenter's results and messages.
        presenter.setModel(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showResults(List<HomeAnchor> anchors) {
        // Closes the dialog opened by the search tap before the new results replace the old ones.
        hidenLoading();
        adapter.setAnchors(anchors);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hidenLoading() {
        dismissLoadingDialog();
    }
}
