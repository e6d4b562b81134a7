/*
 * Requests a random word without parameters and maps the whole reply onto a RandomWord object from
 * the guessdraw model package.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.guessdraw.RandomWord;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/event/randomWord")
public class RandomWordRequest extends PostRequest {


    public RandomWordRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Delegates to parseRandomWord, so the result is a RandomWord built from the full body.
        return parseRandomWord(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // Returns null instead of a map, so any arguments passed are ignored.
        return null;
    }

    public RandomWord parseRandomWord(String data) {
        // Parses the full body rather than a named sub-field.
        return JsonUtils.parseObject(data, RandomWord.class);
    }
}
