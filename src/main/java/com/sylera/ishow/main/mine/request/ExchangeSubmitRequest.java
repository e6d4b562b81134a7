/*
 * Submits an exchange of a given amount for a month, taking month and exchange_num from the
 * buildParams arguments in that order.
 */
package com.sylera.ishow.main.mine.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

/**
 * 请求参数
 * <p/>
 * 字段名	说明
 * month	月份
 * exchange_num	兑换的金额
 */
@Method(_action = "App/My", _do = "ExchangeSubmit")
public class ExchangeSubmitRequest extends ApiRequest {

    public ExchangeSubmitRequest(ResponseListener mResponseListener) {
        super(mResponseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("month", args[0]);
        params.put("exchange_num", args[1]);
        return params;
    }

    @Override
    public Object parseData(String responseString) {
        // No field of the reply is read; the parsed result is null for every response.
        return null;
    }
}
