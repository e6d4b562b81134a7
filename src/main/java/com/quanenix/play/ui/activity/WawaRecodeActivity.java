/*
 * Lists the user's play records a page at a time, filtered by result. Each load posts the page
 * index, page size and status filter as strings through WawaPlayRecord. The reply list is passed
 * to RefreshLoadmoreRLV.formatData together with the shared wawaList, the page numbers and the
 * empty-state views. Pull-to-refresh resets to page 1, load-more advances one page, and a failed
 * load steps the page back. A popup under the select text sets the filter to all, failed or
 * success and reloads from page 1.
 */
package com.quanenix.play.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.WawaPlayRecord;
import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.utils.ItemSpacingDecoration;
import com.quanenix.play.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的娃娃机记录
 */
public class WawaRecodeActivity extends BaseActivity implements View.OnClickListener,RefreshLoadmoreRLV.OnRefreshLoadmoreListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.btn_to_catch)
    Button mBtnToCatch;
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;

    private PopupWindow statusPopup;

    private CommonAdapter<DeliverWawaInfo> adapter;

    /**
     * The same list object the adapter was built on; showList hands it to formatData so the
     * adapter shows what is put into it.
     */
    private List<DeliverWawaInfo> wawaList = new ArrayList<>();
    /**
     * Pages are 1-based and start at 1, restored by every refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The filter sent with every load: -1 for all, 0 for failed, 1 for success, set from the popup
     * items.
     */
    private int catchStatusFilter = -1;
    private WawaPlayRecord wawaPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wawa_recode);
        ButterKnife.bind(this);

        initRecycler();

        loadData();
    }

    private void initRecycler() {
        mRefreshLoadmoreView.addItemDecoration(new ItemSpacingDecoration(3,3,1));
        adapter = new CommonAdapter<DeliverWawaInfo>(this,R.layout.item_recode,wawaList) {
            // Binds one record row. The result text is orange ("#ff7237") when status is 0 and
            // green ("#5bd758") for any other status.
            @Override
            protected void convert(ViewHolder holder, DeliverWawaInfo wawa, int
                    position) {
                // 娃娃
                Glide
                        .with(WawaRecodeActivity.this)
                        .load(wawa.getImg())
                        .into((ImageView) holder.getView(R.id.iv_wawa_pic));
                //名字
                holder.setText(R.id.tv_wawa_name,wawa.getName());
                //时间
                holder.setText(R.id.tv_time,"抓取时间："+wawa.getCreated_at());
                //结果
                holder.setText(R.id.tv_game_status,wawa.getStatus_name());
                ((TextView)holder.getView(R.id.tv_game_status))
                        .setTextColor(Color.parseColor(wawa.getStatus() == 0 ? "#ff7237" : "#5bd758"));
            }
        };
        mRefreshLoadmoreView.setAdapter(adapter);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }


    ResultListener<List<DeliverWawaInfo>> wawaListCallback = new ResultListener<List<DeliverWawaInfo>>() {
        @Override
        public void onSuccess(Response<List<DeliverWawaInfo>> response) {
            showList(response.getData());
        }

        @Override
        public void onFailure(int code, String message) {
            // Undoes the increment from onLoadMore so the same page is requested again next time.
            // For example, a failed load of page 3 leaves pageIndex at 2, and the next load-more
            // asks for 3 again. Page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Stops the refresh indicator, since no data arrives to update the list.
            mRefreshLoadmoreView.setRefresh(false);
        }
    };

    private void loadData() {
        if(wawaPresenter==null){
            wawaPresenter = new WawaPlayRecord
                    (wawaListCallback);
        }
        // Every parameter is sent as a string, including the -1 filter.
        wawaPresenter.post(String.valueOf(pageIndex),String.valueOf(pageSize),String.valueOf
                (catchStatusFilter));
    }

    private void showList(List<DeliverWawaInfo> wawaList) {
        mRefreshLoadmoreView.formatData(wawaList,this.wawaList,pageIndex,pageSize,mLlEmpty,mBtnToCatch);
    }

    @OnClick({R.id.iv_back,R.id.tv_select,R.id.btn_to_catch})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                showStatusPopup();
                break;
            // The three catch ids belong to popup views, which reach this method because
            // showStatusPopup sets this activity as their listener, so statusPopup is non-null in
            // these cases.
            case R.id.tv_catch_all:
                statusPopup.dismiss();
                catchStatusFilter = -1;
                onRefresh();
                break;
            case R.id.tv_catch_failed:
                statusPopup.dismiss();
                catchStatusFilter = 0;
                onRefresh();
                break;
            case R.id.tv_catch_success:
                statusPopup.dismiss();
                catchStatusFilter = 1;
                onRefresh();
                break;
            case R.id.btn_to_catch:
                finish();
                break;
        }
    }


    private void showStatusPopup() {
        // Each tap inflates and shows a new popup, replacing the field's previous reference.
        View popView = getLayoutInflater().inflate(R.layout.ppw_wawa_status,null);
        int w = ScreenUtils.dp2px(this,110);

        statusPopup = new PopupWindow(popView,w, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set alongside outside-touchable and focusable so that a tap
        // outside or the back key closes the popup.
        statusPopup.setBackgroundDrawable(new BitmapDrawable());
        statusPopup.setOutsideTouchable(true);
        statusPopup.setFocusable(true);
        // Shown at the top right of the anchor's window, 30 pixels in from the right and 65 dp
        // down.
        statusPopup.showAtLocation(mTvSelect, Gravity.TOP|Gravity.RIGHT,30, ScreenUtils.dp2px(this,65.0F));

        TextView tvCatchAll = (TextView) popView.findViewById(R.id.tv_catch_all);
        TextView tvCatchFailed = (TextView) popView.findViewById(R.id.tv_catch_failed);
        TextView tvCatchSuccess = (TextView) popView.findViewById(R.id.tv_catch_success);

        tvCatchAll.setOnClickListener(this);
        tvCatchFailed.setOnClickListener(this);
        tvCatchSuccess.setOnClickListener(this);

    }

    @Override
    public void onRefresh() {
        // Restarts from the first page with the current filter; the filter handlers call this
        // after changing catchStatusFilter.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading; a failure in the callback moves it back.
        pageIndex++;
        loadData();
    }

}
