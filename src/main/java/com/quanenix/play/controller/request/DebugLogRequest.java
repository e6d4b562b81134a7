/*
 * Reports an error text to app/debug/log as plain error_msg plus a Base64 copy in error_data. It
 * is built without a listener.
 */
package com.quanenix.play.controller.request;

import android.util.Base64;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;

import java.util.HashMap;

@Method("app/debug/log")
public class DebugLogRequest extends PostRequest {
    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("error_msg", params[0]);
        // Base64.DEFAULT adds line breaks and a trailing newline, so "abc" is sent as "YWJj\n".
        String s = Base64.encodeToString(params[0].getBytes(), Base64.DEFAULT);
        map.put("error_data", s);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
