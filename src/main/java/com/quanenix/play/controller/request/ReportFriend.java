/*
 * Posts one friend id under "fid"; handleData returns null, so the reply yields no parsed result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/friend/reportfriend")
public class ReportFriend extends PostRequest {

    public ReportFriend(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Only params[0] is read, and it must be present.
        values.put("fid", params[0]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
