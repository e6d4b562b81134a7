/*
 * Order call to ThirdSdk/Main that sends a single price parameter taken from args[0]. parseData
 * returns the response body unchanged as a String through parse.
 */
package com.sylera.ishow.main.boot.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Main", _do = "Order")
public class OrderRequest extends ApiRequest {

    public OrderRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> map = new HashMap<>();
        // args[0] is required; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        map.put("price", args[0]);
        return map;
    }

    @Override
    public Object parseData(String str) {
        return parse(str);
    }

    /**
     * Pass-through that returns the body as is, so a null or empty body comes back unchanged.
     */
    public String parse(String str) {
        return str;
    }

}
