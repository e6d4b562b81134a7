/*
 * Reports a share with no post values and returns the "coin" count from the reply as an Integer.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/Guess/shareSucc")
public class GuessShareSuccess extends PostRequest{

    @Override
    public Object handleData(String data) {
        return parseCoin(data);
    }

    public GuessShareSuccess(ResultListener resultListener) {
        super(resultListener);
    }

    public Integer parseCoin(String data){
        // 0 is the fallback, and the int is boxed on return, so that case yields Integer 0, not
        // null.
        int coin = JsonUtils.getIntegerOrDefault(data,"coin",0);
        return coin;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
