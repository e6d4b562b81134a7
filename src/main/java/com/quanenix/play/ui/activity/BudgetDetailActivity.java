/*
 * Income and expense detail list, loaded 10 records per page. onCreate binds the views, sets the
 * title, builds an adapter over items and requests page 1 with BudgetDetailRequest. The
 * refresh/load-more view calls onRefresh or onLoadMore, which set page and reload. A successful
 * response goes to the view's formatData together with items, page, pageSize and the empty view. A
 * failure only stops the refresh indicator.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.BudgetDetailRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.BudgetDetail;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BudgetDetailActivity extends BaseActivity implements OnRefreshListener, RefreshLoadmoreRLV.OnRefreshLoadmoreListener {

    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    private CommonAdapter<BudgetDetail> adapter;
    //数据列表
    private List<BudgetDetail> items = new ArrayList<>();

    /**
     * 1-based page sent with each request. onRefresh resets it and onLoadMore advances it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_detail);

        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("收支明细");
        initAdapter();
        loadData();
    }

    private void loadData(){
        // Page and pageSize are sent as strings, with page first.
        new BudgetDetailRequest(callback).post(String.valueOf(page),String.valueOf(pageSize));
    }

    private ResultListener<List<BudgetDetail>> callback = new ResultListener<List<BudgetDetail>>() {
        @Override
        public void onSuccess(Response<List<BudgetDetail>> response) {
            // Passes the raw list on. formatData receives the current page to decide how to merge
            // it into items.
            showList(response.getData());
        }

        @Override
        public void onFailure(int code, String message) {
            // On failure only the refresh indicator is stopped, and items is left as it was.
            mRefreshLoadmoreView.setRefresh(false);
        }
    };

    private void showList(List<BudgetDetail> result) {
        // items is the adapter's backing list, so formatData's changes to it are what the adapter
        // shows.
        mRefreshLoadmoreView.formatData(result, items, page, pageSize, mEmptyView, null);
    }

    private void initAdapter() {
        // The adapter is bound to items before the first load, so data written into items later
        // appears in the list.
        adapter = new CommonAdapter<BudgetDetail>(this, R.layout.item_budget_detail, items) {
            @Override
            protected void convert(ViewHolder holder, BudgetDetail item, int pos) {
                BudgetDetailActivity.this.bindItem(holder,item, pos);
            }

        };
        mRefreshLoadmoreView.setAdapter(adapter);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Fills one row: icon through Glide, title, balance after the change, signed amount with its
     * colour, and date.
     */
    private void bindItem(ViewHolder holder, BudgetDetail item,int pos) {
        Glide.with(this).load(item.getIcon()).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_balance,"余额：" + item.getNum_new() + "元");
        // Positive amounts get "+￥", and zero or negative amounts get "-￥" with the absolute
        // value. For example, 5 shows "+￥5" and -3 shows "-￥3".
        holder.setText(R.id.tv_cash,item.getNum() > 0 ? "+￥" + item.getNum() : "-￥" + Math.abs(item.getNum()));
        // color_fb7e22 is used for positive amounts and color_333333 for zero or negative ones,
        // following the same test as the text.
        holder.setTextColor(R.id.tv_cash,item.getNum() > 0 ? getResources().getColor(R.color.color_fb7e22) : getResources().getColor(R.color.color_333333));
        holder.setText(R.id.tv_time,item.getDate());
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting it.
        page++;
        loadData();
    }
}
