/*
 * Requests the interval prize from app/Guess/getIntervalPrize without building form fields, and
 * parseGuessPrize parses the entire reply into a GuessPrize.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.GuessPrize;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/Guess/getIntervalPrize")
public class GuessIntervalPrizeRequest extends PostRequest {
    @Override
    public Object handleData(String json) {
        return parseGuessPrize(json);
    }

    public GuessPrize parseGuessPrize(String result) {
        // The top-level keys of the reply map directly onto GuessPrize; nothing is unwrapped
        // first.
        return JsonUtils.parseObject(result, GuessPrize.class);
    }

    public GuessIntervalPrizeRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
