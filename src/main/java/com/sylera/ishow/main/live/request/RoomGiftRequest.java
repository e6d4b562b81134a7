/*
 * Requests the room's gift categories from ThirdSdk/Room RoomGift and returns the add field as a
 * list of GiftCatory.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/Room", _do = "RoomGift")
public class RoomGiftRequest extends ApiRequest {

    public RoomGiftRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // params[0] is the room id.
        paramMap.put("room_user_id", params[0]);
        return paramMap;
    }

    @Override
    public Object parseData(String json) {
        return parseResult(json);
    }

    /**
     * 解析房间礼物
     */
    public List<GiftCatory> parseResult(String json) {
        System.out.println(json);
        // The categories are read from the add field, not from the whole body; if the field is
        // missing, the empty fallback string goes to fromJsonList.
        return JsonUtils.fromJsonList(JsonUtils.optJsonString(json, "add", ""), GiftCatory.class);
    }
}
