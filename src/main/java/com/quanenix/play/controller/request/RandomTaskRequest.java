/*
 * Fetches a task text with no parameters and returns it as a plain string.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/follow/randomTask")
public class RandomTaskRequest extends PostRequest {


    public RandomTaskRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseTask(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // Returns null instead of a map, so any arguments passed are ignored.
        return null;
    }

    public String parseTask(String data){
        // Reads only "task". When it is absent the result is "" rather than null, so callers can
        // test for an empty string.
        return JsonUtils.getStringOrDefault(data, "task", "");
    }
}
