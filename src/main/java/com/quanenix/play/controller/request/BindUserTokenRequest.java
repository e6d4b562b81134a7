/*
 * Posts a single token value under the key tok and maps the reply onto the generic Response model.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/user/bingUserTok")
public class BindUserTokenRequest extends PostRequest {

    public BindUserTokenRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // Callers must pass the token as the first argument; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        postMap.put("tok",params[0]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return parseBindTokenResult(result);
    }

    /**
     * The whole reply is mapped onto Response; no nested field is picked out first.
     */
    public Response parseBindTokenResult(String result){
        return JsonUtils.parseObject(result,Response.class);
    }
}
