/*
 * Maps a room notice's chatdo id to a bare event: 11 posts 1031, 31 posts 1032, and 21 or any
 * other id posts nothing.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class RoomNoticeDispatcher {
    public static void handleRoomNotice(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        if (chatdoObject == null || TextUtils.isEmpty(chatdoObject.toString())) {
            return;
        }

        String idStr = chatdoObject.optString("id");
        if (TextUtils.isEmpty(idStr)) {
            return;
        }

        // A non-numeric id throws NumberFormatException here.
        int id = Integer.parseInt(idStr);

        switch (id) {
            case 11:
                EventUtil.postEvent(1031);
                break;
            case 21:

                break;
            case 31:
                EventUtil.postEvent(1032);
                break;
        }

    }
}
