/*
 * Answers a friend request by posting fid and status. The reply body is not parsed, because
 * handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method(value = "app/friend/isagreefriend")
public class FriendAgree extends PostRequest{
    public FriendAgree(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("fid",strings[0]);
        map.put("status",strings[1]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return null;
    }
}
