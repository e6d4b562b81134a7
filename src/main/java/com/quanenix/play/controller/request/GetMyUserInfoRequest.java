/*
 * Loads the signed-in user's own profile from app/user/getmyuserinfo. It builds no form fields,
 * and handleData maps the whole reply body onto a MineUserInfo through parseMineUserInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.MineUserInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/user/getmyuserinfo")
public class GetMyUserInfoRequest extends PostRequest {
    public GetMyUserInfoRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseMineUserInfo(json);
    }

    public MineUserInfo parseMineUserInfo(String result) {
        // The body is parsed as a whole, so the fields of MineUserInfo must line up with top-level
        // keys.
        return JsonUtils.parseObject(result, MineUserInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
