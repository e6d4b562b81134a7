/*
 * Reads the user's money summary. No parameters are posted, and handleData turns the entire reply
 * into a UserMoneyInfo through parseUserMoney.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserMoneyInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/userMoney/index")
public class UserMoney extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseUserMoney(dataString);
    }

    public UserMoney(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * Maps the top-level reply, with no nested field lookup.
     */
    public UserMoneyInfo parseUserMoney(String dataString){
        return JsonUtils.parseObject(dataString,UserMoneyInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        return null;
    }
}
