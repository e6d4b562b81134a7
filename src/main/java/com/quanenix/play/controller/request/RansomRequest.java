/*
 * Posts a ransom call naming a master user id. Unlike the other request classes here, its
 * constructor takes a ResultListener typed to FollowListInfo.Follower.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/follow/ransom")
public class RansomRequest extends PostRequest {

    public RansomRequest(ResultListener<FollowListInfo.Follower> listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("master_uid", params[0]);
        return hashMap;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
