/*
 * Asks for the friend status toward one user and reduces the reply to a single integer, which
 * FriendGiftController consumes.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/friend/friendStatus")
public class FriendStatusRequest extends PostRequest {


    public FriendStatusRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseStatus(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        // params[0] is the other user's id, sent as "uid".
        hashMap.put("uid", params[0]);

        return hashMap;
    }

    public Integer parseStatus(String data) {
       // A missing "status" field yields 0, which FriendGiftController treats as needing no gift.
       // A zero status and an absent field therefore both lead to an immediate add.
       return JsonUtils.getIntegerOrDefault(data,"status",0);
    }

}
