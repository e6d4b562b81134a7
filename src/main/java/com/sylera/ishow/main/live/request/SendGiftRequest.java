/*
 * Sends a gift in a room to a target user through ThirdSdk/Room SendGift and maps the whole reply
 * to a SendGift object.
 */
package com.sylera.ishow.main.live.request;

import android.util.Log;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.model.SendGift;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "SendGift")
public class SendGiftRequest extends ApiRequest {
    /**
     * All request values are captured at construction; buildParams ignores its varargs.
     */
    private String roomUserId, toUserId, giftId, amount, swfGift, sendFlag;

    public SendGiftRequest(ResponseListener responseListener, String roomUserId, String toUserId, String giftId, String amount, String swfGift, String sendFlag) {
        super(responseListener);
        this.roomUserId = roomUserId;
        this.toUserId = toUserId;
        this.giftId = giftId;
        this.amount = amount;
        this.swfGift = swfGift;
        this.sendFlag = sendFlag;
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Server keys differ from the field names: giftId is sent as gid, swfGift as swfgift and
        // sendFlag as isb.
        paramMap.put("room_user_id", roomUserId);
        paramMap.put("to_user_id", toUserId);
        paramMap.put("gid", giftId);
        paramMap.put("amount", amount);
        paramMap.put("swfgift", swfGift);
        paramMap.put("isb", sendFlag);
        return paramMap;
    }

    @Override
    public Object parseData(String json) {
        Log.d("strong4", "send gift " + json);
        // The full reply body is deserialized, so SendGift fields map to top-level keys.
        return JsonUtils.fromJson(json, SendGift.class);
    }


}
