/*
 * Reports the device location for pairing. setPostParams ignores its arguments and reads longitude
 * and latitude from the application singleton, putting a placeholder in for each missing value.
 * The reply is not parsed.
 */
package com.quanenix.play.controller.request;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/pairing/location")
public class PairingLocationRequest extends PostRequest {

    public PairingLocationRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // "999" is sent when no location is known
        String def = "999";
        String longitude = QuaneNixApplication.getInstance().getLongitude();
        String latitude = QuaneNixApplication.getInstance().getLatitude();
        // Each coordinate falls back on its own, so a longitude of "121.5" with an empty latitude
        // sends longitude 121.5 and latitude 999.
        map.put("longitude", TextUtils.isEmpty(longitude) ? def : longitude);
        map.put("latitude", TextUtils.isEmpty(latitude) ? def : latitude);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
