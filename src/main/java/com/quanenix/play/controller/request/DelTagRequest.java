/*
 * Posts a request to remove one tag and reads back the reply's "tags" array as a list of strings.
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

@Method("app/user/deltag")
public class DelTagRequest extends PostRequest {


    public DelTagRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseTags(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tag", params[0]);

        return hashMap;
    }

    public List<String> parseTags(String data) {
        // A missing "tags" field yields "", which the JSONArray constructor rejects with
        // JSONException. That is caught below, so the method returns an empty list instead of
        // failing.
        String tagStr = JsonUtils.getStringOrDefault(data, "tags", "");
        List<String> list = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(tagStr);
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String, so a non-string entry such as a number throws
                // ClassCastException, which the catch below does not cover.
                list.add((String) array.get(i));
            }

        } catch (JSONException e) {
            // Parse errors are only printed and swallowed, and the list gathered so far is
            // returned.
            e.printStackTrace();
        }

        return list;
    }
}
