/*
 * Posts a game_code to the buy endpoint and returns the game_code string read back from the reply.
 * setPostParams builds the request body, and handleData hands the reply to parseGameCode.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/index/buyLrs")
public class BuyLrs extends PostRequest {
    public BuyLrs(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_code", strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return parseGameCode(dataString);
    }

    public String parseGameCode(String dataString) {
        // An empty string is passed as the default value.
        return JsonUtils.getStringOrDefault(dataString, "game_code", "");
    }

}
