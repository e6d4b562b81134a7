/*
 * Posts an account id and account name; nothing is parsed from the reply, since handleData returns
 * null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/userMoney/setAccount")
public class SetAccountRequest extends PostRequest {

    public SetAccountRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // account_id and account_name are arguments 0 and 1; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        postMap.put("account_id",params[0]);
        postMap.put("account_name",params[1]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return null;
    }
}
