/*
 * Fetches a user's profile for one game by posting uid and gamecode, then maps the whole reply
 * onto a GameUserInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.GameUserInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/user/userGamePage")
public class UserGamePage extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseGameUser(dataString);
    }

    public UserGamePage(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("uid",strings[0]);
        map.put("gamecode",strings[1]);
        return map;
    }

    public GameUserInfo parseGameUser(String dataString){
        return JsonUtils.parseObject(dataString,GameUserInfo.class);
    }
}
