/*
 * Requests "my guess" data without parameters and maps the whole reply onto MyWord from the
 * guessdraw model package.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.guessdraw.MyWord;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/event/myGuess")
public class MyGuessRequest extends PostRequest {


    public MyGuessRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Delegates to parseMyGuess, so the result is a MyWord built from the full body.
        return parseMyGuess(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // Returns null instead of a map, so any arguments passed are ignored.
        return null;
    }

    public MyWord parseMyGuess(String data) {
        // Parses the full body rather than a named sub-field.
        return JsonUtils.parseObject(data, MyWord.class);
    }
}
