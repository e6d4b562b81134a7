/*
 * Fetches the tags the current user has selected. No form fields are built, and parseSelectedTags
 * reads the tags array from the reply and copies its entries into a list of strings.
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

@Method("app/user/getmyselecttag")
public class GetMySelectTagRequest extends PostRequest {
    public GetMySelectTagRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseSelectedTags(json);
    }

    public List<String> parseSelectedTags(String result) {
        String tags = JsonUtils.getStringOrDefault(result, "tags", "");
        // The list exists before parsing starts. If tags is missing or is not a JSON array, the
        // JSONArray constructor throws, the catch below runs, and an empty list is returned rather
        // than null.
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(tags);
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String, so ["a","b"] yields a list of a and b. Only
                // JSONException is caught below.
                String s = (String) array.get(i);
                    list.add(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
