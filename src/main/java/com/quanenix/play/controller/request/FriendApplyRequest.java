/*
 * Sends a friend application for the id in fid together with a message text; the reply is not
 * parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/friend/sendapplyfriend")
public class FriendApplyRequest extends PostRequest {
    public FriendApplyRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String ,String> postMap = new HashMap<>();
        // fid and text are arguments 0 and 1; both are required, and the text is sent as given.
        postMap.put("fid",params[0]);
        postMap.put("text",params[1]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return null;
    }
}
