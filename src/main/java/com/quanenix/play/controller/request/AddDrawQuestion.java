/*
 * Posts a question and its tips under the path given in the @Method annotation; the reply is
 * ignored, since handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/draw/addQues")
public class AddDrawQuestion extends PostRequest {

    public AddDrawQuestion(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // params[0] is the question and params[1] the tips; passing fewer than two values throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, String> values = new HashMap<>();
        values.put("ques", params[0]);
        values.put("tips", params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
