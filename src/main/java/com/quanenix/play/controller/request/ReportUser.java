/*
 * Posts a report with four positional values and ignores the reply, as handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/user/report")
public class ReportUser extends PostRequest{

    public ReportUser(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // The order is option, uid, info, img_url; all four must be passed, even when img_url is
        // an empty string.
        values.put("option",params[0]);
        values.put("uid",params[1]);
        values.put("info",params[2]);
        values.put("img_url",params[3]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
