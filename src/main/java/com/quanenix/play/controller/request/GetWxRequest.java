/*
 * Posts a call on the task path with no parameters and ignores the reply body; both overrides
 * return null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/task/getWx")
public class GetWxRequest extends PostRequest {


    public GetWxRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Returns null for any reply body.
        return null;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
