/*
 * Posts a sex filter and a distance value; the reply is discarded because handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/pairing/setmyrule")
public class SetPairingRule extends PostRequest {
    public SetPairingRule(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is sex and params[1] distance, both as strings; both must be present.
        values.put("sex",params[0]);
        values.put("distance",params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
