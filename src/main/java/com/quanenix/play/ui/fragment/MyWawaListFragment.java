/*
 * Shows a paged list of DeliverWawaInfo records for one extra_type and lets the user act on each
 * row. Loading starts only once the fragment is both visible to the user and has its view:
 * onActivityCreated and setUserVisibleHint each set one flag and call refreshIfVisible. onRefresh
 * and onLoadMore move page and send it through DeliverWawaList, and listCallback hands each result
 * to the list view's formatData with page and pageSize. Adapter callbacks open an exchange
 * confirmation, the shipped-tracking dialog or the address editor. A confirmed exchange stores
 * pendingPosition, and deleteCallback then removes that row.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.quanenix.play.R;
import com.quanenix.play.adapter.DeliverWawaAdapter;
import com.quanenix.play.controller.request.DeliverWawaList;
import com.quanenix.play.controller.request.WawaExchange;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.EditAddressActivity;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.ShippedDialog;
import com.quanenix.play.ui.view.dialog.WaitShipDialog;
import com.quanenix.play.utils.ItemSpacingDecoration;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWawaListFragment extends BaseFragment implements OnRefreshListener,
        DeliverWawaAdapter.OnWawaSendListener, RefreshLoadmoreRLV.OnRefreshLoadmoreListener,
        WaitShipDialog.OnWaitClickListener {

    @BindView(R.id.btn_to_catch)
    Button mBtnToCatch;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;

    /**
     * The same instance is given to the adapter in initList and to formatData, and deleteCallback
     * removes from it in place, so it must never be reassigned.
     */
    private List<DeliverWawaInfo> wawaList = new ArrayList<>();
    private DeliverWawaList listController;
    private CommonAdapter<DeliverWawaInfo> adapter;
    private ShippedDialog shippedDialog;

    /**
     * One-based page. onRefresh resets it to 1, onLoadMore adds one, and onFailure steps it back
     * while it is above 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent as the third request parameter. The value 1 also turns on event-bus registration.
     */
    private int extraType;
    /**
     * Set in onActivityCreated and cleared in onDestroyView, so visibility changes never touch a
     * destroyed view.
     */
    private boolean viewCreated;
    private boolean userVisible;
    /**
     * Adapter position of the row being exchanged. exchangeWawa sets it before the request, and
     * deleteCallback reads it when the request succeeds.
     */
    private int pendingPosition;
    Unbinder unbinder;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mywawa_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments come from newInstance; a fragment created without them fails here.
        extraType = getArguments().getInt("extra_type");
        // Registration and the unregister in onDestroy use the same condition, so each
        // registration is paired with one unregister.
        if (extraType == 1) EventBusHelper.register(this);
        initList();
        // Set after initList, so refreshIfVisible never reaches a list view that has no adapter or
        // listener.
        viewCreated = true;
        refreshIfVisible();
    }

    private void refreshIfVisible() {
        // The visibility hint can arrive before or after the view exists, so whichever of the two
        // events comes second starts the refresh.
        if (!userVisible || !viewCreated || isDetached()) return;
        mRefreshLoadmoreView.setRefresh(true);
    }

    public static MyWawaListFragment newInstance(int type) {
        MyWawaListFragment fragment = new MyWawaListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initList() {
        mRefreshLoadmoreView.addItemDecoration(new ItemSpacingDecoration(3.0F, 3.0F, 1));
        adapter = new DeliverWawaAdapter(getAttachedActivity(), R.layout.item_wawa_status, wawaList
                , MyWawaListFragment.this);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
        mRefreshLoadmoreView.setAdapter(adapter);
    }

    ResultListener<List<DeliverWawaInfo>> listCallback = new ResultListener<List<DeliverWawaInfo>>() {

        @Override
        public void onSuccess(Response<List<DeliverWawaInfo>> response) {
            // A response can arrive after onDestroyView, when unbind has set the bound views to
            // null.
            if (isDetached() || mRefreshLoadmoreView == null) return;
            mRefreshLoadmoreView.setRefresh(false);
            // For example, the second page uses page 2 with pageSize 20.
            mRefreshLoadmoreView.formatData(response.getData(), wawaList, page, pageSize, mLlEmpty, mBtnToCatch);
        }


        @Override
        public void onFailure(int code, String info) {
            // Step back so the next load-more asks for the page that failed.
            if (page > 1) page--;
            if (isDetached() || mRefreshLoadmoreView == null) return;
            mRefreshLoadmoreView.setRefresh(false);
            ToastUtils.showToast(info);
        }
    };

    ResultListener deleteCallback = new ResultListener() {

        @Override
        public void onSuccess(Response response) {
            // The row at pendingPosition is removed, so this relies on the list not having changed
            // since the alert was confirmed.
            wawaList.remove(pendingPosition);
            adapter.notifyItemRemoved(pendingPosition);
            // rebind the items after the removed one so their positions are current
            adapter.notifyItemRangeChanged(pendingPosition, wawaList.size() - pendingPosition);
            EventBusHelper.post("coin.refresh.action");
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String info) {
            ToastUtils.showToast(info);
        }
    };

    private void loadWawaList() {
        if (listController == null) {
            listController = new DeliverWawaList(listCallback);
        }
        // The page, page size and type are all sent as strings.
        listController.post(String.valueOf(page), String.valueOf(pageSize), String.valueOf(extraType));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadWawaList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and listCallback.onFailure undoes the step.
        page++;
        loadWawaList();
    }

    @OnClick(R.id.btn_to_catch)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_to_catch:
                getAttachedActivity().finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Events arrive only when extraType is 1. Any code other than 4011 is ignored.
        if (event.code == 4011) {
            onRefresh();
        }
    }

    @Override
    public void showExchangeAlert(int coinCount, final int wawaId, final int position) {
        // The alert shows coinCount in its message. Confirming sends the exchange request before
        // dismissing, and cancelling does nothing.
        CustomAlert.AlertBuilder.build(getAttachedActivity()).setHasCancleBtn(true).setMsg("当前娃娃可以兑换" + coinCount + "娃娃币,是否兑换？")
                .sure("兑换", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        exchangeWawa(wawaId, position);
                        dialog.dismiss();
                    }
                })
                .cancle("取消")
                .create().show();
    }

    @Override
    public void onWawaSend(DeliverWawaInfo wawaInfo) {
        // The dialog is created once and reused, and its tracking data is overwritten on every
        // call.
        if (shippedDialog == null) {
            shippedDialog = new ShippedDialog(getAttachedActivity());
        }
        shippedDialog.setTrackNum(wawaInfo.getOrder_type(), wawaInfo.getOrder_number());
        DialogUtils.showDialog(shippedDialog, this);
    }

    private void exchangeWawa(final int wawaId, final int position) {
        pendingPosition = position;
        // The result goes to deleteCallback, which removes the row at pendingPosition.
        new WawaExchange(deleteCallback).post("wawa", String.valueOf(wawaId), "");
    }

    @Override
    public void changeAddr(int wawaId) {
        EditAddressActivity.start(getAttachedActivity(), String.valueOf(wawaId));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onCreateView, so it only records the flag unless the view is
        // ready.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            refreshIfVisible();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extraType == 1) EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing the bound views here is what the null checks in listCallback depend on.
        unbinder.unbind();
    }
}
