/*
 * Posts an add-friend call for one user id and turns the whole reply body into a generic Response
 * object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/friend/addFriend")
public class AddFriendRequest extends PostRequest {

    public AddFriendRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        // Delegates to parseResult, so the value produced for the listener is a Response built
        // from the full body.
        return parseResult(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fid", params[0]);
        return hashMap;
    }

    public Response parseResult(String data) {
        // The whole body, not a sub-field, is mapped onto Response.
        return JsonUtils.parseObject(data, Response.class);
    }

}
