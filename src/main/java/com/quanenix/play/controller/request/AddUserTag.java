/*
 * Sends one tag value and turns the reply's "tags" field into a list of strings, which handleData
 * returns as its result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Method("app/user/addtag")
public class AddUserTag extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseTags(data);
    }

    public AddUserTag(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String , String>values = new HashMap<>();
        values.put("tag",params[0]);
        return values;
    }

    public List<String> parseTags(String data){
        // The fallback passed here is "", and new JSONArray("") throws JSONException, so in that
        // case the method returns an empty list.
        String tags = JsonUtils.getStringOrDefault(data,"tags","");
        List<String>tagList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(tags);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON string; any other type throws ClassCastException,
                // which the JSONException catch below does not cover.
                String tag = (String) jsonArray.get(i);
                tagList.add(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tagList;
    }
}
