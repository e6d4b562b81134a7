/*
 * Requests the friend list without request-specific parameters and parses the reply's
 * "arr_vo_user" array into UserModel objects.
 */
package com.quanenix.play.controller.request;

import android.util.Log;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/friend/friendList")
public class FriendListRequest extends PostRequest {


    public FriendListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {

        return null;
    }

    @Override
    public Object handleData(String data) {
        return parseFriends(data);
    }

    public List<UserModel> parseFriends(String data) {
        // Logs the raw reply body at debug level before parsing.
        Log.d("FriendListRequest", data);
        // A missing "arr_vo_user" field falls back to "" before parseArray runs.
        return JsonUtils.parseArray(JsonUtils.getStringOrDefault(data, "arr_vo_user", ""), UserModel.class);
    }


}
