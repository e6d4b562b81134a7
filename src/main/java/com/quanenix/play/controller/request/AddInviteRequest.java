/*
 * Posts an invite for one user to app/EventInvite/addInvite: setPostParams sends the first
 * positional argument as invite_uid, and handleData returns null instead of a parsed object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/EventInvite/addInvite")
public class AddInviteRequest extends PostRequest {
    public AddInviteRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Only params[0] is read, and any extra arguments are ignored.
        map.put("invite_uid", params[0]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
