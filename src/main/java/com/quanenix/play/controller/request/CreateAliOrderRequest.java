/*
 * Posts pay info, package name and game code to the createAliOrder path and hands back the raw
 * reply string unparsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("pay/gamePay/createAliOrder")
public class CreateAliOrderRequest extends PostRequest {
    public CreateAliOrderRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // The mapping is fixed: pay_info, pkgname and game_code come from arguments 0, 1 and 2, so
        // all three are required.
        postMap.put("pay_info",params[0]);
        postMap.put("pkgname",params[1]);
        postMap.put("game_code",params[2]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        // The string is returned as is, so any parsing is left to whoever receives it.
        return result;
    }
}
