/*
 * Posts a target id and an enjoy value; the reply is not parsed, as handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/pairing/impress")
public class PairingImpress extends PostRequest {
    public PairingImpress(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] goes under "tid" and params[1] under "enjoy"; both must be present.
        values.put("tid",params[0]);
        values.put("enjoy",params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
