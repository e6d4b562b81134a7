/*
 * Posts a request to delete one photo, selected by its "place" value; the reply body is not
 * parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/user/delphoto")
public class DelPhotoRequest extends PostRequest {


    public DelPhotoRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("place", params[0]);
        return hashMap;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
