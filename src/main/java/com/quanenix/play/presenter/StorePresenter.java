/*
 * Handles store screen requests, building a new request object on each call. Goods lists from
 * three different requests all end in showGoods. Successful purchase, exchange and use each post
 * event code 4000 and toast the server's info. Exchange and use share one listener, which sends
 * failure codes 100 and 101 to the view and toasts any other failure.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.BuyToolRequest;
import com.quanenix.play.controller.request.ExchangeGoldRequest;
import com.quanenix.play.controller.request.ExchangeList;
import com.quanenix.play.controller.request.ExchangeRequest;
import com.quanenix.play.controller.request.ShopList;
import com.quanenix.play.controller.request.ShopToolList;
import com.quanenix.play.view.StoreView;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.StoreInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

public class StorePresenter extends BasePresenter<StoreView> {

    /**
     * Only ex_list is taken from the StoreInfo, and null data or a detached view skips the update.
     */
    ResultListener<StoreInfo> storeCallback =new ResultListener<StoreInfo>() {
        @Override
        public void onSuccess(Response<StoreInfo> response) {
            if (getView() == null || response.getData() ==null) {
                return;
            }
            List<GoodsInfo> infos = response.getData().getEx_list();
            getView().showGoods(infos);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * On success the 4000 event is posted and the toast shown whether or not a view is attached.
     * After detach, a failure is dropped entirely, including its toast.
     */
    ResultListener exchangeCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            EventBusHelper.post(Event.obtainEvent(4000));
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String message) {
            if (getView() == null) {
                return;
            }
            if (code == 100 || code == 101) {
                getView().onStoreError(code);
            } else {
                ToastUtils.showToast(message);
            }
        }
    };

    /**
     * Shared by loadGoodsList and loadGoodsDetail, so either result replaces the goods through
     * showGoods.
     */
    ResultListener<List<GoodsInfo>> goodsCallback = new ResultListener<List<GoodsInfo>>() {
        @Override
        public void onSuccess(Response<List<GoodsInfo>> response) {
            List<GoodsInfo> infos = response.getData();
            if (getView() != null) {
                getView().showGoods(infos);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    public void loadGoodsList(String id){
        ShopList shopListRequest = new ShopList(goodsCallback);
        shopListRequest.post(id);
    }

    /**
     * Uses its own listener instead of exchangeCallback. It toasts before posting event 4000,
     * always toasts failures, and never maps codes to onStoreError.
     */
    public void buyGoods(String pid){
        ResultListener callback = new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                ToastUtils.showToast(response.getInfo());
                EventBusHelper.post(Event.obtainEvent(4000));
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
            }
        };
        BuyToolRequest buyToolRequest = new BuyToolRequest(callback);
        buyToolRequest.post(pid);
    }

    /**
     * Both exchangeGoods and useGoods report through exchangeCallback, so they behave the same on
     * success and failure.
     */
    public void exchangeGoods(String pid){
        ExchangeGoldRequest exchangeRequest = new ExchangeGoldRequest(exchangeCallback);
        exchangeRequest.post(pid);
    }

    public void useGoods(String pid){
        ExchangeRequest exchangeRequest = new ExchangeRequest(exchangeCallback);
        exchangeRequest.post(pid);
    }

    public void loadStore(){
        ExchangeList exchangeGoodsRequest = new ExchangeList(storeCallback);
        exchangeGoodsRequest.post();
    }

    public void loadGoodsDetail(String id){
        ShopToolList shopToolListRequest = new ShopToolList(goodsCallback);
        shopToolListRequest.post(id);
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }
}
