/*
 * Queries event money for one event_code and maps the whole reply onto a UserEventMoneyInfo;
 * handleData forwards to parseEventMoney.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserEventMoneyInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/userEventMoney/index")
public class UserEventMoney extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseEventMoney(dataString);
    }

    public UserEventMoney(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_code", strings[0]);
        return map;
    }
    /**
     * Parses the top-level reply, with no nested field lookup.
     */
    public UserEventMoneyInfo parseEventMoney(String dataString){
        return JsonUtils.parseObject(dataString,UserEventMoneyInfo.class);
    }
}
