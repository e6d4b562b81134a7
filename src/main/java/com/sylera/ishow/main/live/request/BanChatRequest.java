/*
 * Sends a room id, a target user id and an actype to ThirdSdk/Room BanChat, taking all of them
 * from the varargs of buildParams.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "BanChat")
public class BanChatRequest extends ApiRequest {

    public BanChatRequest(ResponseListener responseListener) {
        super(responseListener);
    }


    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        map.put("to_user_id", params[1]);
        map.put("actype", params[2]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
