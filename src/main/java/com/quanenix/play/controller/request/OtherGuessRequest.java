/*
 * Requests otherGuess data for one word id and maps the whole reply onto an OtherGuess object from
 * the guessdraw model package.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.guessdraw.OtherGuess;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/event/otherGuess")
public class OtherGuessRequest extends PostRequest {


    public OtherGuessRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Delegates to parseOtherGuess, so the result is an OtherGuess built from the full body.
        return parseOtherGuess(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("word_id", params[0]);
        return hashMap;
    }

    public OtherGuess parseOtherGuess(String data) {
        // Parses the full body rather than a named sub-field.
        return JsonUtils.parseObject(data, OtherGuess.class);
    }

}
