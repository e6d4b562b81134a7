/*
 * Recharges by posting a jewel amount and parses the whole reply into a WolfWardInfo, the same
 * model GuessCoinAward returns.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WolfWardInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/Guess/recharge")
public class GuessRecharge extends PostRequest{
    @Override
    public Object handleData(String dataString) {
        return parseRechargeResult(dataString);
    }

    public GuessRecharge(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("jewel",strings[0]);
        return map;
    }
    /**
     * Reads the top-level reply object, not a nested field.
     */
    public WolfWardInfo parseRechargeResult(String dataString){
        return JsonUtils.parseObject(dataString,WolfWardInfo.class);
    }
}
