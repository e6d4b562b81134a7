/*
 * Loads the coin-award configuration. The request carries no parameters, and handleData maps the
 * entire reply onto a WolfWardCofing via parseAwardConfig.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WolfWardCofing;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/Guess/coin2awardConfig")
public class GuessCoinAwardConfig extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseAwardConfig(dataString);
    }

    public GuessCoinAwardConfig(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * Parses the top-level data object directly, with no field lookup first.
     */
    public WolfWardCofing parseAwardConfig(String dataString){
        return JsonUtils.parseObject(dataString,WolfWardCofing.class);
    }
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
