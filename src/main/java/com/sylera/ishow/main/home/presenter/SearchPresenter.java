/*
 * Sends a search key and passes the parsed anchor list to a SearchResultView through showResults.
 * Each search builds a new SearchRequest rather than reusing one. On error, the loading state is
 * hidden and the message is shown as a toast.
 */
package com.sylera.ishow.main.home.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.SearchRequest;
import com.sylera.ishow.main.home.view.SearchResultView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

import java.util.List;

public class SearchPresenter extends ModelHolder<SearchResultView> {

    ResponseListener<List<HomeAnchor>> searchCallback = new ResponseListener<List<HomeAnchor>>() {
        @Override
        public void onSuccess(ApiResponse<List<HomeAnchor>> response) {
            getModel().showResults(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().hidenLoading();
            getModel().showToast(msg);
        }
    };

    public void search(String key) {
        new SearchRequest(searchCallback).executeWithParams(key);
    }
}
