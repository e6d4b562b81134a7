/*
 * Requests a coin award with no body parameters and maps the whole reply object onto a
 * WolfWardInfo through parseAward.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WolfWardInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/Guess/coin2award")
public class GuessCoinAward extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseAward(dataString);
    }

    public GuessCoinAward(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * Parses dataString itself rather than a nested field, so the WolfWardInfo fields are read
     * from the top level of the data.
     */
    public WolfWardInfo parseAward(String dataString){
        return JsonUtils.parseObject(dataString,WolfWardInfo.class);
    }
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
