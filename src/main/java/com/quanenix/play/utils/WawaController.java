/*
 * Drives a purchase-and-box flow over two dialogs. open fetches recharge goods and shows the
 * recharge dialog. A lottery request then fetches a box and shows it, and opening the box posts an
 * exchange whose result updates the box dialog and triggers a coin refresh event. Both dialogs are
 * created on first use and reused, so they stay bound to the activity set when they were created.
 */
package com.quanenix.play.utils;

import android.app.Activity;

import com.quanenix.play.controller.request.WawaExchange;
import com.quanenix.play.controller.request.WawaLottery;
import com.quanenix.play.controller.request.WawaRechargeList;
import com.quanenix.play.model.WawaBox;
import com.quanenix.play.model.WawaRechargeInfo;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.ui.view.dialog.WawaOpenBoxDialog;
import com.quanenix.play.ui.view.dialog.WawaRechargeDialog;

import java.util.List;

public class WawaController implements WawaOpenBoxDialog.OnClickBoxListener, WawaRechargeDialog.OnClickListener {
    private Activity activity;
    private String source;
    private WawaOpenBoxDialog openBoxDialog;
    private WawaRechargeDialog rechargeDialog;

    public void open(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        loadRechargeGoods();
    }

    public void updateCoin(String newCoin) {
        // Only a dialog currently on screen gets the new coin value; otherwise the value is
        // dropped.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.updateCoin(newCoin);
        }
    }

    private void loadRechargeGoods() {
        new WawaRechargeList(rechargeCallback).post();
    }

    ResultListener<List<WawaRechargeInfo>> rechargeCallback = new ResultListener<List<WawaRechargeInfo>>() {
        @Override
        public void onSuccess(Response<List<WawaRechargeInfo>> data) {
            if (rechargeDialog == null) {
                rechargeDialog = new WawaRechargeDialog(activity, WawaController.this);
            }
            // The source from the latest open call goes with each list, even when the dialog is
            // reused.
            rechargeDialog.setGoods(data.getData(), source);
            DialogUtils.showDialog(rechargeDialog);
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }
    };

    @Override
    public void showBox() {
        new WawaLottery(new ResultListener<WawaBox>() {
            @Override
            public void onSuccess(Response<WawaBox> box) {
                showBoxDialog(box.getData());
            }

            // A failed lottery request shows nothing to the user.
            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }
        }).post();
    }

    private void showBoxDialog(WawaBox box) {
        if (openBoxDialog == null) {
            openBoxDialog = new WawaOpenBoxDialog(activity, this);
        }
        openBoxDialog.setBoxData(box);
        DialogUtils.showDialog(openBoxDialog);
    }

    @Override
    public void openBox() {
        new WawaExchange(new ResultListener<WawaBox>() {
            @Override
            public void onSuccess(Response<WawaBox> data) {
                if (openBoxDialog != null) {
                    openBoxDialog.setResult(data.getData());
                }
                // Posted after each successful exchange so that other listeners reload the coin
                // balance.
                EventBusHelper.post("coin.refresh.action");
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        }).post("lottery", "", "");
    }
}
