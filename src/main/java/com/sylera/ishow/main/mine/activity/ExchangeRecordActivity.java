/*
 * Shows the user's exchange records for one month in a pull-to-refresh list. onCreate builds the
 * views, takes the popup's default date as the month, and loads the first page. Pulling down, or
 * picking a date in DatePopup, resets the page to 1 and calls loadRecords again. Each load builds
 * a new ExchangeRecordRequest whose callback stops the refresh spinner and hands the returned list
 * to the adapter. It also switches the no-data layout on when the list is null or empty.
 */
package com.sylera.ishow.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.main.mine.adapter.ExchangeRecordAdapter;
import com.sylera.ishow.main.mine.bean.ExchangeBean;
import com.sylera.ishow.main.mine.request.ExchangeRecordRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.DatePopup;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DatePopup.DateSelectListener {
    @BindView(R.id.id_title_back)
    ImageView idTitleBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_choose_time)
    ImageView ivChooseTime;
    @BindView(R.id.rv_exchange_record)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    //时间选择弹窗
    private DatePopup timePopup;
    //当前选择的时间
    private String selectedTime;
    //数据源
    private List<ExchangeBean> records = new ArrayList<>();
    /**
     * Gets the whole returned list through setRecords on every response, so each load replaces all
     * rows rather than appending to them.
     */
    private ExchangeRecordAdapter recordAdapter;
    //列表布局管理器
    private LinearLayoutManager layoutManager;
    //页数
    private int pageNum = 1;
    /**
     * A new request object is built on each loadRecords call, and only the latest one is kept
     * here.
     */
    private ExchangeRecordRequest recordModel;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record_solnotor);
        ButterKnife.bind(this);
        initViews();
        // Must run after initViews, because it reads selectedTime and uses the adapter and refresh
        // layout that initViews sets up.
        loadRecords();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        tvTitle.setText("兑换记录");
        // The popup's default date is copied into selectedTime below, so the first load and the
        // time label start on the same month.
        timePopup = new DatePopup(this, true);
        //设置刷新的时间
        selectedTime = timePopup.getDefaultDate();
        tvTime.setText(selectedTime);
        //绑定adapter
        recordAdapter = new ExchangeRecordAdapter(this);
        recyclerView.setAdapter(recordAdapter);
        //绑定listener
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_ff629d);
        //设置列表样式
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tvNoData.setText("暂时还没有数据哦~");
        // Turns the spinner on for the first load; both onSuccess and onError turn it off again.
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 加载兑换记录
     */
    private void loadRecords() {
        recordModel = new ExchangeRecordRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                // Code 1 is treated as success; any other code only toasts the server's info text
                // and leaves the current rows in place.
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        records = (List<ExchangeBean>) response.getData();
                        // An empty list is still passed to the adapter so that rows from a
                        // previously loaded month are cleared.
                        if (records.size() <= 0) {
                            rlNoData.setVisibility(View.VISIBLE);
                            recordAdapter.setRecords(records);
                        } else {
                            rlNoData.setVisibility(View.INVISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            recordAdapter.setRecords(records);
                        }
                    } else {
                        // Null data is handled like an empty list: the no-data layout is shown and
                        // the adapter gets a fresh empty list.
                        rlNoData.setVisibility(View.VISIBLE);
                        records = new ArrayList<>();
                        recordAdapter.setRecords(records);
                    }
                } else {
                    ToastUtil.showToast(ExchangeRecordActivity.this, response.getInfo());
                }
            }

            @Override
            public void onError(int errorStatusCode, String error) {
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast(ExchangeRecordActivity.this, error);
            }
        });
        // Sends the month text from the date popup and the page number as a string, for example
        // page 1 becomes "1".
        recordModel.executeWithParams(selectedTime, "" + pageNum);
    }

    @Nullable
    @OnClick({
            R.id.id_title_back,
            R.id.iv_choose_time
    })
    void onClick(View view) {
        // Bound by ButterKnife to both the back arrow and the time icon; the view id tells them
        // apart.
        int id = view.getId();
        if (id == R.id.id_title_back) {
            finish();
        } else if (id == R.id.iv_choose_time) {
            timePopup.showAsDropDown(ivChooseTime);
        }
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // Resets to the first page before reloading, so a refresh always starts the list from page
        // 1.
        pageNum = 1;
        //发起刷新
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        loadRecords();
    }

    /**
     * 时间监听
     */
    @Override
    public void onDateSelected(String time) {
        // selectedTime must be updated before loadRecords, because the request reads the field
        // rather than the argument.
        selectedTime = time;
        pageNum = 1;
        //发起刷新
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        loadRecords();
        tvTime.setText(time);
    }
}
