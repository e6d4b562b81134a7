/*
 * Posts feedback for one wawaji entry chosen by id; the reply body is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/wawaji/userFreeback")
public class WawajiFreebackRequest extends PostRequest {


    public WawajiFreebackRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return null;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {

        // params[0] is sent under "freeback_id", with the key spelled exactly as it appears here.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("freeback_id", params[0]);
        return hashMap;
    }
}
