/*
 * Saves profile edits to app/user/setMyUserInfo by sending seven positional fields. parseUserModel
 * then reads the vo_user object from the reply into a UserModel.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/user/setMyUserInfo")
public class SetMyUserInfoRequest extends PostRequest {
    public SetMyUserInfoRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseUserModel(json);
    }

    public UserModel parseUserModel(String result) {
        String userModelS = JsonUtils.getStringOrDefault(result, "vo_user", "");
        // Only the nested vo_user object is mapped, and other keys in the reply are dropped.
        return JsonUtils.parseObject(userModelS, UserModel.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // The order is fixed: head, nickname, sex, user_sign, birthday, province, city. Each index
        // is read, so all seven values must be supplied.
        map.put("head", params[0]);
        map.put("nickname", params[1]);
        map.put("sex", params[2]);
        map.put("user_sign", params[3]);
        map.put("birthday", params[4]);
        map.put("province", params[5]);
        map.put("city", params[6]);
        return map;
    }
}
