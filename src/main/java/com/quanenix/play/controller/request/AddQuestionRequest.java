/*
 * Submits a new question to app/Mission/addQues as seven form fields taken by position from
 * setPostParams' arguments. handleData returns null, so no part of the reply is parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/Mission/addQues")
public class AddQuestionRequest extends PostRequest {
    public AddQuestionRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // The argument order is fixed: type, question text, image, then options A through D, so
        // callers must pass all seven values in that order.
        map.put("type", params[0]);
        map.put("ques", params[1]);
        map.put("img", params[2]);
        map.put("option_a", params[3]);
        map.put("option_b", params[4]);
        map.put("option_c", params[5]);
        map.put("option_d", params[6]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
