/*
 * Posts a new friend status and produces no parsed result from the reply, since handleData returns
 * null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/friend/editFriendStatus")
public class EditFriendStatusRequest extends PostRequest {
    public EditFriendStatusRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String ,String> postMap = new HashMap<>();
        // status is the first argument and must be present; its value is sent as given, with no
        // checks here.
        postMap.put("status",params[0]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return null;
    }
}
