/*
 * Requests pairing data with no post values and maps the whole reply onto a PairModel returned as
 * the result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.PairModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/pairing/userlist")
public class PairingUserList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parsePair(data);
    }

    public PairingUserList(ResultListener resultListener) {
        super(resultListener);
    }

    public PairModel parsePair(String data){
        return JsonUtils.parseObject(data,PairModel.class);
    }

    /**
     * Returns null rather than an empty map, so this class supplies no post values.
     */
    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
