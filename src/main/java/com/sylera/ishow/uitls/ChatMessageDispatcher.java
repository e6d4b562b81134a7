/*
 * Turns one raw chat payload into UI events. dispatchMessage parses the string as JSON and lets
 * checkChatError stop it on a known error code. It then routes by the "type" field, either to the
 * builders here or to other dispatcher classes. The builders here cover public chat, private chat,
 * and room entry with or without a car. Each assembles a SpannableStringBuilder from a grade icon,
 * clickable names and emoji-parsed text, then posts it through EventUtil: 1008 for public lines,
 * 1009 for entry lines, 1047 for private lines, 1049 for car data and 1024 for error texts.
 * Nothing is returned and no state is kept between calls.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.main.boot.bean.UserInfoBean;
import com.sylera.ishow.main.live.bean.EnteryCar;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageDispatcher {
    
    /**
     * Anything that is not a String, or is not valid JSON, is dropped silently. myId goes only to
     * the sysnotice handler. For example {"type":"rsend",...} goes straight to showChatMessage,
     * while a missing or empty type ends the call.
     */
    public static void dispatchMessage(Object data, Context context, String myId) {
        if (!(data instanceof String)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject((String) data);
        } catch (JSONException e) {
            return;
        }

        // This must run before routing. A recognised error code posts its text and stops the
        // message, so no chat line is built for it.
        if (!checkChatError(json)) {
            return;
        }

        String type = json.optString("type");
        JSONObject chatdo = json.optJSONObject("chatdo");
        if (chatdo != null) {
            chatdo.optInt("id");
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }


            switch (type) {
                case "send":
                    // For "send", public "1" with any ns other than "11" is shown as public chat,
                    // and public "-1" is handled as private chat. Public "1" with ns "11" matches
                    // neither branch and shows nothing, and so does any other public value.
                    if ("1".equals(json.optString("public")) && !"11".equals(json.optString("ns"))) {
                        showChatMessage(json, context, true);
                    } else if (!("1".equals(json.optString("public")) && "11".equals(json.optString("ns"))) && "-1".equals(json.optString("public"))) {
                        handlePrivateMessage(json, context);
                    }
                    break;
                // "rsend" is always shown as public chat, without the public/ns checks.
                case "rsend":
                    showChatMessage(json, context, true);
                    break;
                case "join":
                    handleJoinRoom(json, context);
                    break;
                case "sysnotice":
                    ChatNoticeUtils.handleChatMessage(json, context, myId);
                    break;
                case "gift":
                    GiftMessageHandler.handleGiftSend(json, context);
                    break;
                case "notice":
                    GiftNoticeDispatcher.dispatchChatDo(json, context);
                    break;
                case "action":
                    ChatDoDispatcher2.dispatchChatDo(json, context);
                    break;
                case "waring":
                    RoomNoticeUtils.handleRoomNotice(json, context);
                    break;
                case "game":
                    ChatDoDispatcher.dispatchChatDo(json, context);
                    break;
                case "seclive":
                    RoomNoticeDispatcher.handleRoomNotice(json, context);
                    break;
                default:
                    break;
            }
    }

    /**
     * Returns false and posts event 1024 with a fixed message when chatno is one of the listed
     * codes. Any other value passes, including 0, which optInt returns when the field is missing.
     */
    private static boolean checkChatError(JSONObject json) {
        String errMsg = "";
        int chatno = json.optInt("chatno");
        if (chatno == -1001) {
            errMsg = "您已经被禁言";
        } else if (chatno == -1003) {
            errMsg = "房间公聊关闭";
        } else if (chatno == -1016) {
            errMsg = "布衣1用户发言不能超过10个字";
        } else if (chatno == -2002) {
            errMsg = "非法消息，您可能已在别出登录";
        } else if (chatno == -2004) {
            errMsg = "您的账号在别处登录，您将不能发送和接受消息";
        } else if (chatno == -1007) {
            errMsg = "权限不够，请先升级到布衣3";
        } else if (chatno == -1000) {
            errMsg = "请先登录";
        } else if (chatno == -1018) {
            errMsg = "新用户在注册两天内，进房间15分钟后才能发言！";
        } else if (chatno == -2005) {
            errMsg = "秀才及秀才级别以上或VIP用户才可以发言哦";
        } else if (chatno == -1020) {
            errMsg = "秀才3及以上级别才能发言哦";
        } else if (chatno == -1021) {
            errMsg = "房间公聊仅对管理员开启";
        } else if (chatno == -1022) {
            errMsg = "房间私聊仅对管理员开启";
        } else if (chatno == -1023) {
            errMsg = "私聊对象不在本房间哦";
        } else if (chatno == -1025) {
            errMsg = "该用户没有开启私聊哦";
        }

        if (!TextUtils.isEmpty(errMsg)) {
            EventUtil.postEvent(Event.obtainEvent(1024, errMsg));
            return false;
        }
        return true;
    }

    /**
     * Needs a non-empty send_user_id and a chatdo object. It reads the car id (cid), car name
     * (cname) and tag (cf) from chatdo, and the user's id, nickname and grade "out" from
     * send_user_info. A non-empty car name selects the car greeting; otherwise the plain greeting
     * is used.
     */
    private static void handleJoinRoom(JSONObject json, Context context) {
        String id = json.optString("send_user_id");
        JSONObject userInfo = json.optJSONObject("send_user_info");
        if (!TextUtils.isEmpty(id)) {
            JSONObject chatdo = json.optJSONObject("chatdo");
            if (chatdo == null) {
                return;
            }
            String car = chatdo.optString("cid");
            String carName = chatdo.optString("cname");
            String tag = chatdo.optString("cf");
            String infoId = userInfo.optString("user_id");
            String infoName = userInfo.optString("nickname");
            JSONObject grade = userInfo.optJSONObject("grade");
            // With no grade object the rank is empty, so gradeIconId returns 0 and no icon is
            // drawn.
            String rank = grade != null ? grade.optString("out") : "";
            UserOptInfo optInfo = new UserOptInfo();
            optInfo.setId(infoId);
            optInfo.setNickname(infoName);
            if (!TextUtils.isEmpty(carName)) {
                showEnterCarMessage(car, userInfo.optString("nickname"), carName, context, optInfo, tag, rank);
            } else {
                showEnterRoomMessage(car, userInfo.optString("nickname"), carName, context, optInfo, rank);
            }
        }
    }

    /**
     * Builds "欢迎 ", an optional grade icon, the clickable nickname and "进入房间", then posts the line
     * as event 1009.
     */
    public static void showEnterRoomMessage(String car, String name, String carName, Context context, UserOptInfo userInfo, String rank) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎 ");
        int rankIconId = gradeIconId(rank);
        if (rankIconId != 0) {
            Drawable rankDrawable = context.getResources().getDrawable(rankIconId);
            // The icon span covers builder index 2 to 3, which is the trailing space of "欢迎 " (the
            // two characters sit at 0 and 1). The image is drawn over that space rather than
            // adding a character.
            SpannableUtils.appendDrawableSpan(spannableStringBuilder, rankDrawable, 2, 3);
        }

        // clickableNameSpan returns null for an empty name, so the name is left out and the line
        // still posts.
        SpannableString nameString = SpannableUtils.clickableNameSpan(name, context, userInfo, R.color.c_fa4a9b);
        if (nameString != null) {
            spannableStringBuilder.append(nameString);
        }
        spannableStringBuilder.append("进入房间");
        EventUtil.postEvent(Event.obtainEvent(1009, spannableStringBuilder));
    }

    /**
     * Loads the car image for id through Glide and waits for it. If the load fails or gives null,
     * no greeting is posted. Otherwise it builds the greeting with grade icon, clickable nickname,
     * car name and the tagged car image, and posts it as 1009. It then posts the bitmap and
     * nickname together as event 1049.
     */
    public static void showEnterCarMessage(String id, String nickname, String carname, Context context, UserOptInfo userInfo, String tag, String rank) {
        // The car id is put into a fixed file-name pattern; for example, id "12" gives a file
        // ending in "12_car.png".
        String url = String.format("http://cdn.example/style/v1/img/col/cr_show_v1/newImage/%s_car.png", id);

        Bitmap bit = null;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the bitmap is
            // not resized. get() waits until the load completes or fails.
            bit = Glide.with(AppSession.getInstance().getApplication()).load(url).asBitmap().into(Integer.MIN_VALUE,Integer.MIN_VALUE).get();
        } catch (Exception ex) {
        }
        // Load failures are swallowed above, so a null bitmap is the only sign of one. The whole
        // entry message is then dropped rather than shown without the car.
        if (bit == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎 ");
        int rankIconId = gradeIconId(rank);
        if (rankIconId != 0) {
            Drawable rankDrawable = context.getResources().getDrawable(rankIconId);
            SpannableUtils.appendDrawableSpan(spannableStringBuilder, rankDrawable, 2, 3);
        }
        SpannableString nameString = SpannableUtils.clickableNameSpan(nickname, context, userInfo, R.color.c_fa4a9b);
        if (nameString != null) {
            spannableStringBuilder.append(nameString);
        }
        spannableStringBuilder.append(" 开着 ");
        // The car name is a clickable span with no user attached, in its own color.
        nameString = SpannableUtils.clickableNameSpan(carname, context, null, R.color.type_item_bg_over);
        if (nameString != null) {
            spannableStringBuilder.append(nameString).append(" ");
        }
        // The car picture is scaled to the height of the sp_size_31 dimension; tagDrawableSpan
        // keeps its aspect ratio and attaches the cf tag.
        int height = (int) context.getResources().getDimension(R.dimen.sp_size_31);
        SpannableString dedgeString = SpannableUtils.tagDrawableSpan(context, new BitmapDrawable(bit), height, tag);
        if (dedgeString != null) {
            spannableStringBuilder.append(dedgeString);
        }
        spannableStringBuilder.append("进入房间");
        EventUtil.postEvent(Event.obtainEvent(1009, spannableStringBuilder));
        // The second event carries the raw bitmap and nickname separately from the text line.
        EnteryCar enteryCar = new EnteryCar();
        enteryCar.setmCar(bit);
        enteryCar.setName(nickname);
        EventUtil.postEvent(Event.obtainEvent(1049, enteryCar));
    }
    
    /**
     * Shows a private line only when the local user is the sender or the recipient, matching by
     * nickname, not id. The local nickname comes from AppSession, falling back to the JSON user
     * info stored under wx_USER_INFO in preferences. Without a nickname nothing is shown. The
     * result is posted as event 1047.
     */
    private static void handlePrivateMessage(JSONObject json, Context context) {
        JSONObject chatdo = json.optJSONObject("chatdo");
        if (chatdo==null||TextUtils.isEmpty(json.optJSONObject("chatdo").toString())){return;}
        String myName = "";
        if (AppSession.getInstance().getUserInfo()!=null&&AppSession.getInstance().getUserInfo().getNickname()!=null){
            myName = AppSession.getInstance().getUserInfo().getNickname();
        }

        if(TextUtils.isEmpty(myName)){
            String info = PreferenceUtils.getString("wx_USER_INFO");
            if(TextUtils.isEmpty(info)){return;}
            UserInfoBean userInfoBean = JsonUtils.fromJson(info, UserInfoBean.class);
            if (userInfoBean != null && userInfoBean.getNickname() != null) {
                myName = userInfoBean.getNickname();
            }
        }

        if (TextUtils.isEmpty(myName)) {
            return;
        }
        JSONObject fromInfo = json.optJSONObject("send_user_info");
        JSONObject toInfo = json.optJSONObject("to_user_info");
        if (fromInfo == null || toInfo == null) {
            return;
        }
        String fromName = fromInfo.optString("nickname");
        String toName = toInfo.optString("nickname");
        String fid = fromInfo.optString("user_id");
        String tid = toInfo.optString("user_id");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        UserOptInfo optInfo = null;
        // The sender is checked first, so a message to oneself takes the "你对…说:" form.
        if (fromName.equals(myName)) {
            optInfo = new UserOptInfo();
            optInfo.setId(tid);
            optInfo.setNickname(toName);
            spannableStringBuilder.append("你对");
            spannableStringBuilder.append(SpannableUtils.highlightNameSpan(toName, context, optInfo, R.color.c_f32376)).append("说:");
        } else if (toName.equals(myName)) {
            optInfo = new UserOptInfo();
            optInfo.setId(fid);
            optInfo.setNickname(fromName);
            spannableStringBuilder.append(SpannableUtils.highlightNameSpan(fromName, context, optInfo, R.color.c_f32376)).append("对你说:");
        }
        // An empty builder means neither side is the local user, and the message is dropped.
        if (spannableStringBuilder.length() > 0) {
            String message = json.optString("chatmsg");
            // The order matters: quick-talk keys are replaced first, then a trailing partial emoji
            // code is cut, then complete codes become images.
            message = SpannableUtils.filterQuickTalk(message);
            message = SpannableUtils.stripIncompleteEmoji(message);
            SpannableString msgString = SpannableUtils.parseEmoji(message, context);
            if (msgString != null) {
                spannableStringBuilder.append(msgString);
            }
            EventUtil.postEvent(1047, spannableStringBuilder);
        }
    }
    
    private static void showChatMessage(JSONObject json, Context context, boolean argus) {
        JSONObject chatdo = json.optJSONObject("chatdo");
        if (chatdo==null||TextUtils.isEmpty(json.optJSONObject("chatdo").toString())){return;}
        json.optString("sendtime");

        boolean vip = isVipUser(json);
        JSONObject fromInfo = json.optJSONObject("send_user_info");
        JSONObject toInfo = json.optJSONObject("to_user_info");
        String message = json.optString("chatmsg");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        JSONObject sendUserInfo = fromInfo.optJSONObject("grade");
        String infoRank = sendUserInfo != null ? sendUserInfo.optString("out") : "";
        int infoRankIconId = gradeIconId(infoRank);
        if (infoRankIconId != 0) {
            // The space is appended first so the icon span at 0..1 can cover that one character.
            spannableStringBuilder.append(" ");
            SpannableUtils.appendDrawableSpan(spannableStringBuilder, context.getResources().getDrawable(infoRankIconId), 0, 1);
        }
        
        String fid = fromInfo.optString("user_id");
        String fromName = fromInfo.optString("nickname");
        UserOptInfo fromUserInfo = new UserOptInfo();
        fromUserInfo.setNickname(fromName);
        fromUserInfo.setId(fid);

        // highlightInfo stays empty when there is no recipient, but it is only read when a
        // recipient nickname exists.
        UserOptInfo highlightInfo = new UserOptInfo();
        if(toInfo != null) {
            String tid = toInfo.optString("user_id");
            String toName = toInfo.optString("nickname");
            highlightInfo.setId(tid);
            highlightInfo.setNickname(toName);
        }

        if (vip) {
            SpannableString vipSpan = SpannableUtils.vipIconSpan(context, R.drawable.solnotor_main_vip_rgb);
            if (vipSpan != null) {
                spannableStringBuilder.append(" ").append(vipSpan).append(" ");
            }
        }

        SpannableString fromSpan = SpannableUtils.clickableNameSpan(fromInfo.optString("nickname"), context, fromUserInfo, R.color.c_fa4a9b);
        if (fromSpan != null) {
            spannableStringBuilder.append(fromSpan);
        }

        spannableStringBuilder.append("：");

        if (toInfo != null && !TextUtils.isEmpty(toInfo.optString("nickname"))) {
            spannableStringBuilder.append("@");
            SpannableString spannableString = SpannableUtils.clickableNameSpan(toInfo.optString("nickname"), context,highlightInfo, R.color.c_fa4a9b);
            if (spannableString != null) {
                spannableStringBuilder.append(spannableString);
            }
        }

        message = SpannableUtils.filterQuickTalk(message);
        message = SpannableUtils.stripIncompleteEmoji(message);
        SpannableString msgString = SpannableUtils.parseEmoji(message, context);
        if (msgString != null) {
            spannableStringBuilder.append(msgString);
        }
        EventUtil.postEvent(Event.obtainEvent(1008, spannableStringBuilder));
    }

    /**
     * Maps the numeric grade string to an icon in LevelResources.gradeIcons. Empty, non-numeric or
     * out-of-range input returns 0, which callers treat as "no icon". For example "3" returns
     * gradeIcons[3] when the array has at least 4 entries, while "-1" or "abc" returns 0.
     */
    private static int gradeIconId(String rank) {
        if (TextUtils.isEmpty(rank)) {
            return 0;
        }
        try {
            int index = Integer.parseInt(rank);
            if (index >= 0 && index < LevelResources.gradeIcons.length) {
                return LevelResources.gradeIcons[index];
            }
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    /**
     * True when send_user_info.phone_ext.vip contains "1" anywhere, so "1", "10" and "01" all
     * count. Missing objects or an empty value give false.
     */
    private static boolean isVipUser(JSONObject from){
        JSONObject fromInfo = from.optJSONObject("send_user_info");
       if(fromInfo!=null){
           JSONObject phone_ext = fromInfo.optJSONObject("phone_ext");
           if(phone_ext!=null){
               String vip = phone_ext.optString("vip");
               if(!TextUtils.isEmpty(vip)&&vip.indexOf("1")!=-1){
                   return true;
               }
           }
       }
        return false;
    }
}
