/*
 * Triggers a lottery draw with no parameters and turns the full reply into a WolfComeLotteryInfo;
 * handleData forwards to parseLotteryResult.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WolfComeLotteryInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/Guess/lottery")
public class GuessLottery extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseLotteryResult(dataString);
    }

    public GuessLottery(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * The whole dataString is mapped, so the result's fields come from the top level of the reply.
     */
    public WolfComeLotteryInfo parseLotteryResult(String dataString){
        return JsonUtils.parseObject(dataString,WolfComeLotteryInfo.class);
    }
    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
