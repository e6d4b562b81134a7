/*
 * Posts a tag value and reads the user's tags back as a list of strings. handleData calls
 * parseTags, which walks the reply's tags array with org.json.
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

@Method(value = "app/user/updatetag")
public class UpdateUserTags extends PostRequest {
    public UpdateUserTags(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag",strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return parseTags(dataString);
    }

    /**
     * Never returns null. On a JSONException, for example when the empty-string default is not
     * valid JSON array text, the stack trace is printed and the list built so far is returned,
     * which is then empty.
     */
    public List<String> parseTags(String dataString){
        String tags = JsonUtils.getStringOrDefault(dataString, "tags", "");
        List<String> tagList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(tags);
            for (int i=0;i<jsonArray.length();i++){
                // The cast assumes every element is a JSON string. A number or object element
                // throws ClassCastException, which the catch below does not handle.
                tagList.add((String) jsonArray.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tagList;
    }
}
