/*
 * Phone-live variant of RecommendFragment that replaces its data source with PhoneListRequest
 * while reusing the inherited list, adapter and refresh layout. loadData sends the current page,
 * and showList either replaces the whole list or appends to it, depending on whether a
 * pull-to-refresh is in progress.
 */
package com.sylera.ishow.main.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.PhoneListRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.List;

public class MobileFragment extends RecommendFragment {
    private PhoneListRequest phoneListRequest;

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void loadData() {
        // A new request with its own listener is built for every load, and both callbacks stop the
        // refresh spinner and dismiss the loading dialog.
        phoneListRequest = new PhoneListRequest(new ResponseListener<List<HomeAnchor>>() {
            @Override
            public void onSuccess(ApiResponse<List<HomeAnchor>> response) {
                showList(response.getData());
                dismissLoadingDialog();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(int error_code, String error_message) {
                mRefreshLayout.setRefreshing(false);
                dismissLoadingDialog();
                showToast(error_message);
            }
        });
        // The page number is sent as its decimal string.
        phoneListRequest.executeWithParams(new String[]{page + ""});
    }

    @Override
    public void showList(List<HomeAnchor> list) {
        // A running refresh means this result replaces the list; otherwise it is the next page and
        // is appended.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
            // An empty refresh result shows a no-data text and leaves the current anchors
            // unchanged.
            if (CommonUtil.isListEmpty(list)) {
                showNoDataText("\u6682\u65f6\u6ca1\u6709\u4e3b\u64ad\u8fdb\u884c\u624b\u673a\u76f4\u64ad");
                return;
            }
            hideLoading();
            anchors.clear();
            anchors.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty next page only shows a toast, and nothing is appended.
            if (CommonUtil.isListEmpty(list)) {
                showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e~");
                return;
            }
            // Example: with 20 anchors shown and 10 new ones, rows 20 to 29 are inserted without
            // redrawing the first 20.
            int count = anchors.size();
            anchors.addAll(list);
            adapter.notifyItemRangeInserted(count, list.size());
        }
    }
}
