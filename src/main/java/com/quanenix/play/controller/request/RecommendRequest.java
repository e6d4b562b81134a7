/*
 * Requests recommended followers with no parameters and parses the reply's "list" array into
 * FollowListInfo.Follower objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/follow/recommand")
public class RecommendRequest extends PostRequest {


    public RecommendRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Delegates to parseFollowers, so the result is a list rather than a single follower.
        return parseFollowers(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // Returns null instead of a map, so any arguments passed are ignored.
        return null;
    }

    public List<FollowListInfo.Follower> parseFollowers(String data) {
        // A missing "list" falls back to "" before parseArray. The key is "list", not the
        // "follow_user" read by the single-follower replies.
        String listStr = JsonUtils.getStringOrDefault(data, "list", "");

        return JsonUtils.parseArray(listStr, FollowListInfo.Follower.class);
    }


}
