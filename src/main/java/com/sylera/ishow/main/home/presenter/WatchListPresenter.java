/*
 * Loads a page of the watch list for a HistoryView. loadWatchList shows loading, records page and
 * pnum, and sends both as decimal strings through a new WatchListRequest on each call. Both
 * callbacks hide loading; success passes the parsed anchors to showAnchors, and failure shows the
 * message as a toast.
 */
package com.sylera.ishow.main.home.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.WatchListRequest;
import com.sylera.ishow.main.home.view.HistoryView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

import java.util.List;

public class WatchListPresenter extends ModelHolder<HistoryView> {

    private int page;
    private int pnum;

    ResponseListener<List<HomeAnchor>> listCallback = new ResponseListener<List<HomeAnchor>>() {
        @Override
        public void onSuccess(ApiResponse<List<HomeAnchor>> response) {
            getModel().hidenLoading();
            getModel().showAnchors(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().hidenLoading();
            getModel().showToast(msg);
        }
    };

    public void loadWatchList(int page, int pnum) {
        getModel().showLoading("");
        this.page = page;
        this.pnum = pnum;
        new WatchListRequest(listCallback).executeWithParams(page + "", pnum + "");
    }
}
