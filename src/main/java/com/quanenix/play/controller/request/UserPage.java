/*
 * Loads a user's page by uid and assembles a UserModel from several reply keys. vo_user gives the
 * base object, and credit, online, total_follow and recent_list are layered onto it. Parsing also
 * writes the flower count into the application instance.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Credit;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/user/userPage")
public class UserPage extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseUser(dataString);
    }

    public UserPage(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("uid",strings[0]);
        return map;
    }

    public UserModel parseUser(String dataString){
        String json = JsonUtils.getStringOrDefault(dataString,"vo_user","");
        // Every step after this line changes the object parsed here, so this parse must come
        // first.
        UserModel userModel = JsonUtils.parseObject(json,UserModel.class);
        // credit is a top-level key beside vo_user, not inside it. It is parsed into its own
        // Credit object and then attached to the user.
        Credit credit = JsonUtils.parseObject(JsonUtils.getStringOrDefault(dataString,"credit",""),Credit.class);
        userModel.setCredit(credit);
        userModel.setOnline(JsonUtils.getIntegerOrDefault(dataString, "online", 0));
        // Side effect: every parse stores "flower_get" as the application's flower count.
        int flowerGet = JsonUtils.getIntegerOrDefault(dataString, "flower_get", 0);
        QuaneNixApplication.getInstance().setFlowerCount(flowerGet);
        userModel.total_follow = JsonUtils.getIntegerOrDefault(dataString, "total_follow", 0);
        // recent_list is parsed as FollowListInfo.Follower entries and assigned straight to the
        // public field.
        userModel.recent_list = JsonUtils.parseArray(JsonUtils.getStringOrDefault(dataString, "recent_list", ""),  FollowListInfo.Follower.class);
        return  userModel;
    }
}
