/*
 * Fetches exchange page data for a month and maps the whole reply onto a single ExchangeBean.
 * Unlike the record requests, it is built with a ResponseListener and takes its month from the
 * buildParams arguments.
 */
package com.sylera.ishow.main.mine.request;

import com.sylera.ishow.main.mine.bean.ExchangeBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/My", _do = "ExchangePage")
public class ExchangePageRequest extends ApiRequest {

    public ExchangePageRequest(ResponseListener mResponseListener) {
        super(mResponseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        // At least one argument is required; calling with none throws
        // ArrayIndexOutOfBoundsException.
        params.put("month", args[0]);
        return params;
    }

    @Override
    public Object parseData(String responseString) {
        ExchangeBean bean = JsonUtils.fromJson(responseString, ExchangeBean.class);
        return bean;
    }
}
