/*
 * Posts a photo place to app/user/setmajorphoto, and parseMyPhotos reads the photos array returned
 * with the reply into a list of MyPhotoModel objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.MyPhotoModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/user/setmajorphoto")
public class SetMajorPhotoRequest extends PostRequest {
    public SetMajorPhotoRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseMyPhotos(json);
    }

    public List<MyPhotoModel> parseMyPhotos(String result) {
        // The photos array in the reply is parsed, not the whole body. A missing key passes the
        // empty default on.
        String photos = JsonUtils.getStringOrDefault(result, "photos", "");
        return JsonUtils.parseArray(photos, MyPhotoModel.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // place is the first argument and is sent unchanged.
        map.put("place", params[0]);
        return map;
    }
}
