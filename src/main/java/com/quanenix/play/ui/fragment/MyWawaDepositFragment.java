/*
 * Shows a paged, checkable list of deposited items and lets the user exchange the chosen ones or
 * request their shipping. onActivityCreated builds the adapter, wraps it and posts page 1.
 * listCallback merges each page into wawaList and extends checkedMap, which maps list position to
 * checked state. checkedMap is the shared source for the total, the coin sum and the id list.
 * Every click first rebuilds the selected ids; exchange then goes through a confirm dialog to
 * WawaExchange, and shipping hands the ids to EditAddressActivity. A successful exchange or an
 * event with code 4011 restarts paging at page 1.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.HeaderFooterAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.DeliverWawaList;
import com.quanenix.play.controller.request.WawaExchange;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.WawaBox;
import com.quanenix.play.ui.activity.EditAddressActivity;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ItemSpacingDecoration;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWawaDepositFragment extends BaseFragment implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener {

    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ckb_all)
    CheckBox mCkbAll;
    @BindView(R.id.tv_ask_ship)
    TextView mTvAskShip;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.btn_to_catch)
    Button mBtnToCatch;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    private List<DeliverWawaInfo> wawaList = new ArrayList<>();
    private HeaderFooterAdapter wrapAdapter;
    private CommonAdapter<DeliverWawaInfo> adapter;
    private DeliverWawaList depositRequest;
    /**
     * The 1-based page number sent with each request. onLoadMore advances it before posting, and
     * onFailure steps it back when it is above 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Recomputed from checkedMap by updateTotal and zeroed by onRefresh. Exchange is refused while
     * it is 0.
     */
    private int selectedCount;
    private List<String> selectedIdList = new ArrayList<>();
    /**
     * Comma-joined form of selectedIdList; for example, ids 5 and 9 give "5,9". The builder is
     * reused across clicks and is sent by both exchange and goToAddress.
     */
    private StringBuilder selectedIds;
    // Set while a pull-to-refresh is loading, so the tips footer is not added again
    private boolean refreshing;
    /**
     * Stops tvTips from being added as a footer more than once; initTips resets it.
     */
    private boolean tipsShown;
    private TextView tvTips;
    /**
     * Keys are positions 0 to n-1 with no gaps, which lets every loop run i < size. resetChecks
     * keeps it the same length as wawaList.
     */
    private HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check is needed because onCreateView runs again whenever the view is recreated,
        // while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadData();
    }

    public static MyWawaDepositFragment newInstance() {
        return new MyWawaDepositFragment();
    }

    private void initViews() {
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
        mRefreshLoadmoreView.addItemDecoration(new ItemSpacingDecoration(3.0F, 3.0F, 1));
        // The adapter renders wawaList directly, so changes that formatData makes to that list
        // appear after a notify. Each row is filled by bindItem.
        adapter = new CommonAdapter<DeliverWawaInfo>(getAttachedActivity(),
                R.layout.item_wawa_deposit, wawaList) {

            @Override
            protected void convert(ViewHolder holder, DeliverWawaInfo item, int position) {
                bindItem(holder, item, position);
            }
        };

        // The wrapper allows tvTips to be added as a footer. It is the adapter the list view
        // holds, so refreshes are sent through it.
        wrapAdapter = new HeaderFooterAdapter<>(adapter);
        mRefreshLoadmoreView.setAdapter(wrapAdapter);
        initTips();

        // Select-all writes the new state for every loaded position and redraws. Rows that are
        // rebound then apply the state through their checkbox listener, which also refreshes the
        // total.
        mCkbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                for (int i = 0; i < wawaList.size(); i++) {
                    checkedMap.put(i, isChecked);
                    wrapAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds the footer that is shown once the last page has loaded. The day count comes from the
     * app config and falls back to 30 when no config is set.
     */
    private void initTips() {
        Config config = QuaneNixApplication.getInstance().getConfig();
        tvTips = new TextView(getAttachedActivity());
        tipsShown = false;
        tvTips.setText(String.format(getString(R.string.wawa_tips),
                config == null ? 30 : config.getExpire_day()));
        tvTips.setTextColor(getResources().getColor(R.color.color_ff7d7a));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The margins are 16dp on each
        // side and 8dp on top, converted to px.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        int h_margin = ScreenUtils.dpToPx(getAttachedActivity(), 16.0F);
        int b_margin = ScreenUtils.dpToPx(getAttachedActivity(), 8.0F);
        params.setMargins(h_margin, b_margin, h_margin, 0);
        tvTips.setLayoutParams(params);
        tvTips.setLineSpacing(1.2f, 1.2f);
        tvTips.setTextSize(14);
    }

    private void bindItem(ViewHolder holder, DeliverWawaInfo info, final int position) {
        final CheckBox box = (CheckBox) holder.getView(R.id.ckb_choose);
        holder.setText(R.id.tv_wawa_name, info.getName());
        holder.setText(R.id.tv_catch_wawa, "获得时间：" + info.getCreated_at());
        holder.setText(R.id.tv_overdue_time, "寄存截止时间：" + info.getDeadline());
        holder.setVisible(R.id.tv_status, info.getStatus() == 1);
        holder.setText(R.id.tv_status, info.getStatus_name());
        Glide.with(getAttachedActivity()).load(info.getImg()).dontAnimate().into((ImageView) holder.getView(R.id.iv_wawa_pic));
        // The listener is replaced before setChecked. Otherwise, restoring the state on a recycled
        // checkbox would fire the previous row's listener and write into that row's position.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkedMap.put(position, isChecked);
                updateTotal();
            }
        });
        // get returns a Boolean that is unboxed here, so every bound position needs an entry;
        // resetChecks provides these after each page load.
        box.setChecked(checkedMap.get(position));
    }

    /**
     * Counts the true entries by position and shows the count after the label. For example,
     * {0:true, 1:false, 2:true} gives 2.
     */
    private void updateTotal() {
        selectedCount = 0;
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)) {
                selectedCount++;
            }
        }
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendColorHex("总计：", "#333333")
                .appendColorHex(selectedCount + "", "#ff6c2a")
                .getBuilder();
        mTvTotal.setText(builder);
    }

    /**
     * The request object is created once and reused. Each post sends page, pageSize and a fixed 1
     * as strings.
     */
    private void loadData() {
        if (depositRequest == null) {
            depositRequest = new DeliverWawaList(listCallback);
        }
        depositRequest.post(String.valueOf(page), String.valueOf(pageSize), String.valueOf(1));
    }

    ResultListener<List<DeliverWawaInfo>> listCallback = new ResultListener<List<DeliverWawaInfo>>() {
        @Override
        public void onSuccess(Response<List<DeliverWawaInfo>> response) {
            // A response can arrive after the fragment is detached or its view is destroyed; the
            // views are left untouched then.
            if (isDetached() || getView() == null) {
                return;
            }
            mRefreshLoadmoreView.setRefresh(false);
            // formatData takes the page and page size so it can merge the result into wawaList and
            // toggle the empty view. resetChecks must run after it, because it sizes checkedMap
            // from the updated list.
            mRefreshLoadmoreView.formatData(response.getData(), wawaList, page,
                    pageSize, mLlEmpty, mBtnToCatch);
            resetChecks(response.getData());

            // Last page reached: show the deposit expiry tips below the list
            if (!mRefreshLoadmoreView.canLoadmore() && !refreshing && !tipsShown) {
                wrapAdapter.addFooterView(tvTips);
                tipsShown = true;
            }
            // Cleared only after the footer check, so the response to a pull-to-refresh does not
            // add the tips.
            refreshing = false;
        }

        @Override
        public void onFailure(int code, String message) {
            // Undoes the page++ from onLoadMore so the next load-more requests the same page
            // again. This is done before the detach check, so the counter stays correct even when
            // detached.
            if (page > 1) {
                page--;
            }
            if (isDetached()) {
                return;
            }
            mRefreshLoadmoreView.setRefresh(false);
            refreshing = false;
        }
    };

    /**
     * On page 1, rebuilds the map with false for every row. On later pages it keeps earlier
     * choices and adds false for the new rows; with 10 keys and 20 loaded rows, it adds keys 10 to
     * 19.
     */
    private void resetChecks(List<DeliverWawaInfo> data) {
        if (page == 1) {
            checkedMap.clear();
            for (int i = 0; i < wawaList.size(); i++) {
                checkedMap.put(i, false);
            }
        } else {
            for (int i = checkedMap.size(); i < wawaList.size(); i++) {
                checkedMap.put(i, false);
            }
        }
    }

    @OnClick({R.id.btn_to_catch, R.id.tv_exchange, R.id.tv_ask_ship})
    public void onClick(View view) {
        // Collected before the switch so that both exchange and shipping read the current
        // selection.
        collectSelectedIds();
        switch (view.getId()) {
            case R.id.btn_to_catch:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

            case R.id.tv_exchange:
                if (selectedCount == 0) {
                    ToastUtils.showToast("请选择至少一个娃娃进行兑换");
                    return;
                }
                // Sums getCoin over the checked positions, and the dialog shows the result. For
                // example, rows worth 3 and 5 coins give 8.
                int totalCoin = 0;
                for (int i = 0; i < checkedMap.size(); i++) {
                    if (checkedMap.get(i)) {
                        totalCoin += wawaList.get(i).getCoin();
                    }
                }
                showExchangeDialog(totalCoin);
                break;

            case R.id.tv_ask_ship:
                // Shipping needs at least two selected ids; with fewer, a toast is shown instead
                // of opening the address screen.
                if (selectedIdList.size() < 2) {
                    ToastUtils.showToast("很抱歉，娃娃至少选择两个及以上才能够请求发货！");
                } else {
                    goToAddress();
                }
                break;
        }
    }

    /**
     * Reads checkedMap in position order, and expects each key below its size to match a row in
     * wawaList.
     */
    public void collectSelectedIds() {
        selectedIdList.clear();
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)) {
                selectedIdList.add(String.valueOf(wawaList.get(i).getId()));
            }
        }
        if (selectedIds == null) {
            selectedIds = new StringBuilder();
        } else {
            selectedIds.delete(0, selectedIds.length());
        }
        for (String str : selectedIdList) {
            selectedIds.append(str);
            selectedIds.append(",");
        }
        // Removes the trailing comma, so "5,9," becomes "5,9". When nothing is selected, the
        // builder stays empty.
        if (selectedIds.length() > 0) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
    }

    public void showExchangeDialog(int totalcoin) {
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(getAttachedActivity());
        SpannableStringBuilder msg = SpanTextBuilder
                .create()
                .append("当前")
                .appendColorHex(String.valueOf(selectedCount), "#ffd201")
                .append("个娃娃总共可以兑换")
                .appendColorHex(String.valueOf(totalcoin), "#ffd201")
                .append("娃娃币,是否兑换？").getBuilder();
        // Only the confirm button calls exchange, and it then dismisses the dialog.
        builder.setHasCancleBtn(true).setMsg(msg).sure("兑换", new CustomAlert.OnAlertDialogClick() {
            @Override
            public void onClick(View view, Dialog dialog) {
                exchange();
                dialog.dismiss();
            }
        }).cancle("取消").create().show();
    }

    private void exchange() {
        // Sends the comma-joined ids built by the collectSelectedIds call that ran on the click.
        new WawaExchange(exchangeCallback).post("wawa", selectedIds.toString(), "");
    }

    private ResultListener<WawaBox> exchangeCallback = new ResultListener<WawaBox>() {
        @Override
        public void onSuccess(Response<WawaBox> response) {
            // When the view exists, the list reloads from page 1. Without a view, only page is
            // reset so that the next load starts over. In both cases a coin refresh event is
            // posted and the server's info is shown as a toast.
            if (getView() != null) {
                onRefresh();
            } else {
                page = 1;
            }
            EventBusHelper.post("coin.refresh.action");
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };

    public void goToAddress() {
        // Passes the same comma-joined ids to the address screen.
        EditAddressActivity.start(getAttachedActivity(), selectedIds.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, but the EventBus registration continues until
        // onDestroy. This is why onEvent and exchangeCallback check getView first.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Restarts paging and clears the total. Unchecking select-all also marks every loaded
        // position false through its listener.
        page = 1;
        loadData();
        // Set after loadData is posted; listCallback reads it to leave out the footer and then
        // clears it.
        refreshing = true;
        mCkbAll.setChecked(false);
        selectedCount = 0;
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendColorHex("总计：", "#333333")
                .appendColorHex(selectedCount + "", "#ff6c2a")
                .getBuilder();
        mTvTotal.setText(builder);
    }

    @Override
    public void onLoadMore() {
        // Advances before posting; a failure steps it back.
        page++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Runs on the main thread. A code of 4011 triggers the same reload as a successful
        // exchange.
        if (event.code == 4011) {
            if (getView() != null) {
                onRefresh();
            } else {
                page = 1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, to match the registration that survives
        // view recreation.
        EventBusHelper.unregister(this);
    }
}
