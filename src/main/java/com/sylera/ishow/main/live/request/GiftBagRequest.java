/*
 * Loads the gift bag from ThirdSdk/Room GiftBag and returns the bag array as a list of Gift
 * objects, or null when there is no array.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Gift;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Method(_action = "ThirdSdk/Room", _do = "GiftBag")
public class GiftBagRequest extends ApiRequest {

    public GiftBagRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends a fixed room_user_id value; the params passed in are not read.
        map.put("room_user_id", "demouser");
        return map;
    }

    @Override
    public Object parseData(String json) {
        // Stays null when the reply is not a JSON object or has no bag array, so callers must
        // handle a null result.
        List<Gift> gifts = null;
        try {
            JSONObject obj = new JSONObject(json);
            // optJSONArray returns null both for a missing key and for a non-array value, and the
            // check below relies on that.
            JSONArray arr = obj.optJSONArray("bag");
            if (arr != null) {
                // The array is turned back into a string because fromJsonList takes JSON text.
                gifts = JsonUtils.fromJsonList(arr.toString(), Gift.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gifts;
    }
}
