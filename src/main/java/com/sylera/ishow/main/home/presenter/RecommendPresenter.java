/*
 * Loads one page of recommended anchors and hands the parsed list to a ListDataView, hiding its
 * loading state first. The request object is made once and reused. args are forwarded unchanged,
 * and RecommendRequest reads args[0] as the page, so at least one argument is required.
 */
package com.sylera.ishow.main.home.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.RecommendRequest;
import com.sylera.ishow.main.home.view.ListDataView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

import java.util.List;

public class RecommendPresenter extends ModelHolder<ListDataView> {

    private RecommendRequest recommendRequest;

    private ResponseListener<List<HomeAnchor>> recommendCallback = new ResponseListener<List<HomeAnchor>>() {
        @Override
        public void onSuccess(ApiResponse<List<HomeAnchor>> response) {
            List<HomeAnchor> list = response.getData();
            getModel().hidenLoading();
            getModel().showList(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void loadRecommend(String... args) {
        if (recommendRequest == null) {
            recommendRequest = new RecommendRequest(recommendCallback);
        }
        recommendRequest.executeWithParams(args);
    }
}
