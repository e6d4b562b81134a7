/*
 * Sends a target user, a type and a subtype to App/Layout AthenaSend; the reply body is not
 * parsed.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Layout", _do = "AthenaSend")
public class AthenaSendRequest extends ApiRequest {
    /**
     * All three values come from the constructor and are sent as to_user_id, type and type_sub;
     * the varargs of buildParams are not read.
     */
    private String toUserId, type, typeSub;

    public AthenaSendRequest(ResponseListener responseListener, String toUserId, String type, String typeSub) {
        super(responseListener);
        this.toUserId = toUserId;
        this.type = type;
        this.typeSub = typeSub;
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("to_user_id", toUserId);
        map.put("type", type);
        map.put("type_sub", typeSub);
        return map;
    }

    @Override
    public Object parseData(String json) {
        // Listeners get no parsed payload from this call.
        return null;
    }
}
