/*
 * Sends the room_user_id to App/Room AfterJoin and passes the reply to the rest of the app through
 * posted events, not through a return value. parseResult reads separate sections of the same JSON
 * in a fixed order: room notice, last public chat messages, private chat data, activity, headline
 * and ad, and then stores the draw field in preferences. Notice, chat-history and headline parsing
 * each catch their own exceptions, so a bad section there does not block the sections after it.
 * The parse result itself is always null.
 */
package com.sylera.ishow.main.live.request;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.main.live.bean.SnmiAdBean;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ChatMessageDispatcher;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.SpannableUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@Method(_action = "App/Room", _do = "AfterJoin")
public class AfterJoinRequest extends ApiRequest {
    /**
     * Set at construction; buildParams ignores its varargs and sends only this value.
     */
    private String roomUserId;
    private Context context;

    public AfterJoinRequest(ResponseListener responseListener, String room_user_id) {
        super(responseListener);
        this.roomUserId = room_user_id;
        // The application context, not an activity, is used both for building the notice span and
        // for dispatching chat messages.
        context = AppSession.getInstance().getApplication();
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("room_user_id", roomUserId);
        return paramMap;
    }

    @Override
    public Object parseData(String json) {
        return parseResult(json);
    }

    /**
     * Listeners see events in this order: the notice and chat-history events come before the
     * activity, headline and ad events.
     */
    public ActivityBean parseResult(String json) {
        //room notice
        showNotice(json);
        //last public chat message
        showChatLast(json);
        //private chat data
        showPrivateChat(json);
        //activity notice
        String data = JsonUtils.optJsonString(json, "huodong", "");
        // Event 1040 is posted only when the huodong section deserializes to a non-null bean.
        ActivityBean activityBean = JsonUtils.fromJson(data, ActivityBean.class);
        if (activityBean != null) {
            EventUtil.postEvent(Event.obtainEvent(1040, activityBean));
        }
        //show headline
        String headLine = JsonUtils.optJsonString(json, "headline", "");
        // The headline is forwarded as a JSONObject; text that is not a JSON object is printed and
        // dropped, and event 1088 is not posted.
        if (!TextUtils.isEmpty(headLine)) {
            try {
                JSONObject obj = new JSONObject(headLine);
                EventUtil.postEvent(Event.obtainEvent(1088, obj));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //ad
        SnmiAdBean ad = JsonUtils.fromJson(JsonUtils.optJsonString(json, "ads", ""), SnmiAdBean.class);
        if (ad != null) {
            EventUtil.postEvent(Event.obtainEvent(1076, ad));
        }
        //wx guess word
        PreferenceUtils.putString("wx_GUESS_WORD", JsonUtils.optJsonString(json, "draw", ""));
        return null;
    }

    private void showNotice(String json) {
        // An empty response posts nothing.
        if (TextUtils.isEmpty(json)) return;
        String notice = "";
        try {
            JSONObject obj = new JSONObject(json);
            // getJSONObject and getString throw if room_notice or notice is missing; the catch
            // leaves notice empty, so no 1009 event follows.
            JSONObject obj_list = obj.getJSONObject("room_notice");
            notice = obj_list.getString("notice");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(notice)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The notice is wrapped as a colored clickable-name span with a null third argument
            // and posted as event 1009.
            builder.append(SpannableUtils.clickableNameSpan(notice, context, null, R.color.c_fa4a9b));
            EventUtil.postEvent(Event.obtainEvent(1009, builder));
        }
    }

    private void showPrivateChat(String json) {
        if (TextUtils.isEmpty(json)) return;
        String notice = JsonUtils.optJsonString(json, "private_chat", "");
        // Event 1071 is posted even when private_chat is absent, and it then carries the empty
        // fallback string.
        EventUtil.postEvent(Event.obtainEvent(1071, notice));

    }

    private void showChatLast(String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject obj = new JSONObject(json);
            // Each chat_last element goes to ChatMessageDispatcher in its string form; a missing
            // or non-array field is skipped, and an exception inside the loop silently stops the
            // remaining entries.
            JSONArray arr = obj.optJSONArray("chat_last");
            if (arr != null) {
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        ChatMessageDispatcher.dispatchMessage(arr.get(i).toString(), context, "");
                    }
                }
            }
        } catch (Exception e) {

        }
    }

}
