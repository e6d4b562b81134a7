/*
 * Posts a search keyword and returns the "arr_vo_user" field of the reply parsed as a list of
 * UserModel items.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/user/search")
public class SearchUser extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseUsers(data);
    }

    public SearchUser(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // The keyword is sent as given in params[0]; no trimming or length check happens here.
        values.put("keyword", params[0]);
        return values;
    }

    public List<UserModel> parseUsers(String data){
        // The fallback is "", so a reply without the field passes an empty string to parseArray.
        String users = JsonUtils.getStringOrDefault(data,"arr_vo_user","");
        List<UserModel>userList = JsonUtils.parseArray(users,UserModel.class);
        return userList;
    }

}
