/*
 * Parses one incoming JSON text into type, show and data; parse does not fill tips.
 */
package com.sylera.ishow.main.live.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketRec {
    public String type;
    public String show;
    public JSONObject data;
    public String tips;

    /**
     * optString gives "" for a missing key, and optJSONObject gives null when data is missing or
     * is not an object. So {"type":"a"} yields type "a", show "" and data null. Text that is not a
     * JSON object yields null after the stack trace is printed.
     */
    public static PacketRec parse(String msg) {
        JSONObject jobJson;
        try {
            jobJson = new JSONObject(msg);
            PacketRec pr = new PacketRec();
            pr.type = jobJson.optString("type");
            pr.show = jobJson.optString("show");
            pr.data = jobJson.optJSONObject("data");
            return pr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void dealPacketWithShow() {
        if (TextUtils.isEmpty(show)) {
            return;
        }
    }
}
