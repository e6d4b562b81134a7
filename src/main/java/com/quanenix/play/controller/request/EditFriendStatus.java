/*
 * Posts a single "status" value and maps the whole reply body onto a Response object, which
 * becomes the request's result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/friend/editFriendStatus")
public class EditFriendStatus extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseFriendStatus(data);
    }

    public EditFriendStatus(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the only value read; calling with no values throws
        // ArrayIndexOutOfBoundsException.
        values.put("status", params[0]);
        return values;
    }

    /**
     * Parses the full body rather than a nested field.
     */
    public Response parseFriendStatus(String data){
        return JsonUtils.parseObject(data,Response.class);
    }
}
