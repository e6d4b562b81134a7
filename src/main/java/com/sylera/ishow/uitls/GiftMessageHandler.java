/*
 * Handles a gift-sent socket message. It reads gift fields from chatdo and user fields from
 * send_user_info and to_user_info, then posts a GiftAnimModel as event 1010 for the animation
 * layer. Next it builds a chat line of sender, receiver, gift icon, name and amount, and posts it
 * as event 1009 unless the gift id is in AppSession's lelefan gift ids. Last, it posts event 1078
 * with the sender id for certain svga and animate combinations; the icon load waits on Glide.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.GiftAnimModel;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import java.util.List;

import org.json.JSONObject;

public class GiftMessageHandler {

    public static void handleGiftSend(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        if (chatdoObject == null || TextUtils.isEmpty(chatdoObject.toString())) {
            return;
        }
        String giftId = chatdoObject.optString("gid");
        JSONObject sendUserObject = jsonObject.optJSONObject("send_user_info");
        String sendNickName = sendUserObject.optString("nickname"); // 发送者昵称
        String sendUserId = sendUserObject.optString("user_id"); // 发送者Id
        UserOptInfo sendUserOpt = new UserOptInfo();
        sendUserOpt.setNickname(sendNickName);
        sendUserOpt.setId(sendUserId);
        JSONObject toUserObject = jsonObject.optJSONObject("to_user_info");
        String receiverNickname = toUserObject.optString("nickname"); // 送礼对象的昵称
        String receiverUserId = toUserObject.optString("user_id"); // 送礼对象的Id
        UserOptInfo receiverOpt = new UserOptInfo();
        receiverOpt.setNickname(receiverNickname);
        receiverOpt.setId(receiverUserId);
        String giftUrl = chatdoObject.optString("gifturl", ""); // 礼物Url
        String amount = chatdoObject.optString("amount"); // 礼物数量
        String giftName = chatdoObject.optString("giftname"); // 礼物名称
        String gid = chatdoObject.optString("gid");
        String other = chatdoObject.optString("other");
        String swfUrl = chatdoObject.optString("gifttime");
        String giftphonetime = chatdoObject.optString("giftphonetime", "");
        // When giftphonetime is absent or empty, the gifttime value is used instead.
        String giftphonetimeurl = "".equals(giftphonetime) ? swfUrl : giftphonetime;
        int giftphonetype = chatdoObject.optInt("giftphonetype", 0);
        String giftver = chatdoObject.optString("giftver", "");
        // optInt yields 0 when giftdou is missing or not numeric.
        int dou = chatdoObject.optInt("giftdou");
        String senderHead = chatdoObject.optString("sender_head");
        String giftAnimate = chatdoObject.optString("giftphoneanimate");
        int giftphonesvga = chatdoObject.optInt("giftphonesvga", 0);
        GiftAnimModel animModel = new GiftAnimModel(gid, amount, other, giftphonetimeurl,
                giftUrl, giftphonetype, giftver, sendUserId, dou, giftName, sendNickName, receiverNickname, senderHead,
                giftAnimate, giftphonesvga);
        EventUtil.postEvent(Event.obtainEvent(1010, animModel));
        // 发送礼物公屏聊天
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(SpannableUtils.clickableNameSpan(sendNickName, context, sendUserOpt, R.color.c_fa4a9b));
        stringBuilder.append(" 送给 ");
        stringBuilder.append(SpannableUtils.clickableNameSpan(receiverNickname, context, receiverOpt, R.color.c_fa4a9b));
        stringBuilder.append(" ");
        if (!TextUtils.isEmpty(giftUrl)) {
            Bitmap bitmap = null;
            try {
                // Waits for the gift icon at its original size. Any failure is swallowed, and the
                // line is then built without an icon.
                bitmap = Glide.with(AppSession.getInstance().getApplication()).load(giftUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (Exception e) {
            }
            if (bitmap != null) {
                int mEmojiSize = (int) context.getResources().getDimension(R.dimen.sp_size_22);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                SpannableString spannableString = SpannableUtils.scaledDrawableSpan(context, drawable, mEmojiSize);
                if (spannableString != null) {
                    stringBuilder.append(spannableString);
                }
            }
        }
        // giftname "rose" with amount "3" ends the line with " rose x3 个".
        stringBuilder.append(" ").append(giftName).append(" x").append(amount).append(" 个");

        boolean containsUser = false;

        // If the gift id is in the session's lelefan gift ids, the chat line is suppressed. The 1010 animation
        // event has already been posted either way.
        List<String> tags = AppSession.getInstance().getLelefanGiftIds();
        if (tags != null) {
            for (String tag : tags) {
                if (tag.equals(gid)) {
                    containsUser = true;
                    break;
                }
            }
        }

        if (!containsUser) {
            EventUtil.postEvent(Event.obtainEvent(1009, stringBuilder));
        }

        //Lele 处理礼物效果
        String giftphonesvgaStr = chatdoObject.optString("giftphonesvga");
        String giftphoneanimate = chatdoObject.optString("giftphoneanimate");
        // && binds tighter than ||, so this matches giftphonesvga "1", or "2", or "0" together
        // with giftphoneanimate "1". These are string reads, so a missing giftphonesvga ("") never
        // matches, although optInt above defaulted it to 0.
        if ("1".equals(giftphonesvgaStr) || "2".equals(giftphonesvgaStr) || "0".equals(giftphonesvgaStr) && "1".equals(giftphoneanimate)) {
            EventUtil.postEvent(Event.obtainEvent(1078, sendUserId));
        }
    }

}
