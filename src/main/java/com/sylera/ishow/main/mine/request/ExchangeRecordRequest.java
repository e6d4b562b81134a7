/*
 * Requests one page of a month's exchange records under the ThirdSdk/My action and parses the
 * reply's list field into ExchangeBean objects. Month and page are passed as buildParams
 * arguments, and a ResponseListener is handed to the base class.
 */
package com.sylera.ishow.main.mine.request;

import android.text.TextUtils;

import com.sylera.ishow.main.mine.bean.ExchangeBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/My", _do = "ExchangeRecordPage")
public class ExchangeRecordRequest extends ApiRequest {

    public ExchangeRecordRequest(ResponseListener mResponseListener) {
        super(mResponseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        // Expects month in args[0] and page in args[1]; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("month", args[0]);
        params.put("page", args[1]);
        return params;
    }

    @Override
    public Object parseData(String responseString) {
        String json = JsonUtils.getJsonField(responseString, "list");
        // A missing or empty list field yields null instead of an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<ExchangeBean> bean = JsonUtils.fromJsonList(json, ExchangeBean.class);
        return bean;
    }
}
