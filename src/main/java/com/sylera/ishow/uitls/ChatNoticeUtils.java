/*
 * Takes the "chatdo" object from an incoming JSON message and turns it into public-screen and
 * marquee content, which always leaves as events through EventUtil. handleChatMessage is the entry
 * point: it reads the numeric "id" and chooses a branch. Some ids forward the raw object, 1815 and
 * 1817 fill "<%name%>" placeholders with colored values, 999999 colors a plain string, and 400/131
 * go through handleLeleFanMessage. That last branch builds a gift-sent line and, for the giver or
 * the current room, a win notice. Nothing is stored between calls; every method is static and
 * builds its own SpannableStringBuilder.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.main.live.bean.GiftAnimModel;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChatNoticeUtils {


    /**
     * 公屏上聊天祝福消息（系统消息）
     */
    public static void handleChatMessage(JSONObject jsonObject, Context context, String room_id) {
        JSONObject chatObject = jsonObject.optJSONObject("chatdo");
        if (null == chatObject || TextUtils.isEmpty(chatObject.toString())) {
            return;
        }
        String idStr = chatObject.optString("id");
        if (TextUtils.isEmpty(idStr)) {
            return;
        }

        int id = Integer.parseInt(idStr);


        // Ids 9531 and 9532 get their own event codes, while 9533 and 9534 share 1077. Id 9529 and
        // any id not listed fall through and post nothing.
        switch (id) {

            case 9531://翻牌
                EventUtil.postEvent(1074, chatObject);
                break;
            case 9532://翻牌
                EventUtil.postEvent(1075, chatObject);
                break;
            case 9533://翻牌
            case 9534://翻牌
                EventUtil.postEvent(1077, chatObject);
                break;
            case 400:
            case 131:
                // The whole message is passed, not chatObject, because handleLeleFanMessage pulls
                // "chatdo" out again itself.
                handleLeleFanMessage(jsonObject, context, room_id);
                break;
            case 1815://礼物满屏显示
            case 1817://Svg礼物
                //跑马灯
                showFormattedMessage(chatObject, context, id);
                break;
            case 9529:
                break;
            case 999999://公屏上的文本消息
                showChatMessage(chatObject, context);
                break;
            default:
                break;
        }
    }

    /**
     * 格式化消息
     */
    private static void showFormattedMessage(JSONObject chatObject, Context context, int id) {


        try {
            //用作公屏显示的文本
            SpannableStringBuilder screenTextSapnBuilder = new SpannableStringBuilder();
            // The text is URL-decoded as UTF-8 before the placeholder scan, so encoded markers
            // become literal "<%" and "%>". A malformed escape throws into the catch below, and
            // nothing is posted.
            String msg = URLDecoder.decode(chatObject.optString("msg"), "UTF-8");
            ArrayList<String> variables = new ArrayList<String>();
            // The number of "<%" openings sets how many names the loop below pulls out.
            int numberOfvariable = countMatches(msg, "<%");
            //逐个取出 <%变量%> 中的变量名
            String remaining = msg;
            // Each pass takes the first "<%name%>" and removes that copy of the marker from the
            // working copy, so the next pass sees the next one. Example: "<%a%> gives <%b%>"
            // yields ["a", "b"].
            for (int i = 0; i < numberOfvariable; i++) {
                String variablef = remaining.substring(remaining.indexOf("<%") + 2, remaining.indexOf("%>"));
                variables.add(variablef);
                // replaceFirst takes a regex, so the marker is quoted; a name containing
                // characters such as "." or "$" still matches literally.
                remaining = remaining.replaceFirst(Pattern.quote("<%" + variablef + "%>"), "");
            }
            int msgColor;
            String color = chatObject.optString("color");
            // With no "color" field, the white color resource is used. Otherwise Color.parseColor
            // must accept the string; an unrecognized value throws, is caught below, and the
            // message is dropped.
            if (TextUtils.isEmpty(color)) {
                msgColor = context.getResources().getColor(R.color.white);
            } else {
                msgColor = Color.parseColor(color);
            }

            // The builder starts as the full decoded text with the markers still in it. The loop
            // below swaps each marker in place for a colored span.
            screenTextSapnBuilder.append(msg);

            for (int i = 0; i < variables.size(); i++) {
                String value = chatObject.optString(variables.get(i));
                SpannableString spannableString = SpannableUtils.colorText(value, context, msgColor);
                // Each pass finds the first remaining copy of the marker in the builder's current
                // text and replaces exactly its length. Repeated names are therefore filled in
                // order. Example: msg "<%nick%> sent <%gift%>" with nick "Amy" and gift "Rose"
                // becomes "Amy sent Rose", both values in msgColor. A key missing from chatObject
                // gives optString's empty value.
                screenTextSapnBuilder = screenTextSapnBuilder.replace(screenTextSapnBuilder.toString().indexOf("<%" + variables.get(i) + "%>"), screenTextSapnBuilder.toString().indexOf("<%" + variables.get(i) + "%>") + ("<%" + variables.get(i) + "%>").length(), spannableString);
            }
            //大屏消息跑马灯
            if (id == 1815) {//满屏礼物跑马灯
                // For full-screen gifts only the marquee text is posted, under 1009, the same code
                // the other screen messages use.
                EventUtil.postEvent(Event.obtainEvent(1009, screenTextSapnBuilder));
            } else if (id == 1817) {//Svg礼物跑马灯与礼物展示
                String giftId = chatObject.optString("gid");
                int giftPhoneSvga = chatObject.optInt("giftphonesvga");
                String giftPhoneAnimate = chatObject.optString("giftphoneanimate");
                EventUtil.postEvent(Event.obtainEvent(1009, screenTextSapnBuilder));
                // Note the GiftAnimModel argument order: gid, then giftphoneanimate, then
                // giftphonesvga. The animation event 1010 is posted right after the marquee text.
                EventUtil.postEvent(Event.obtainEvent(1010, new GiftAnimModel(giftId, giftPhoneAnimate, giftPhoneSvga)));
            }

        } catch (Exception e) {
            // Any parse, decode or color failure ends up here and only prints the trace.
            e.printStackTrace();
        }
    }


    /**
     * 收集消息中变量的数量
     */
    public static int countMatches(String text, String regex) {
        // The pattern is compiled on every call, and find() counts non-overlapping matches. For
        // example, countMatches("<%a%><%b%>", "<%") returns 2, because "<%" has no special regex
        // meaning.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        int i = 0;
        while (m.find()) {
            i++;
        }
        return i;
    }

    /**
     * 公屏上聊天文本消息（系统消息）
     */
    private static void showChatMessage(JSONObject jsonObject, Context context) {

        try {
            //用作公屏显示的文本
            SpannableStringBuilder screenTextSapnBuilder = new SpannableStringBuilder();
            // getString throws JSONException when "msgStr" is absent, and the catch swallows it.
            // So a missing string and an empty string both post nothing.
            if (TextUtils.isEmpty(jsonObject.getString("msgStr"))) {
                return;
            }
            // The whole line is one span colored c_fce571.
            SpannableString spannableString3 = SpannableUtils.colorText(jsonObject.getString("msgStr"), context, context.getResources().getColor(R.color.c_fce571));

            screenTextSapnBuilder.append(spannableString3);

            EventUtil.postEvent(Event.obtainEvent(1009, screenTextSapnBuilder));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 送礼物
     */
    private static void showGiftSentMessage(UserOptInfo giver, UserOptInfo giverTo, String giftPicUrl, String giftRebate, String giftScore, String giftName, String giftNum, boolean isToRoomOwner, Context context, String scoreName) {

        //用作公屏显示的文本
        SpannableStringBuilder screenTextSapnBuilder = new SpannableStringBuilder();
        //赠送者昵称
        if (isToRoomOwner) {
            // When the caller found the receiver to be the room owner, the giver's name becomes a
            // clickable span in c_ff70a8. If clickableNameSpan returns null, the name and its
            // padding spaces are left out entirely.
            SpannableString clickSpan = SpannableUtils.clickableNameSpan(giver.getNickname(), context, giver, R.color.c_ff70a8);
            if (clickSpan != null) {
                screenTextSapnBuilder
                        .append(" ")
                        .append(clickSpan)
                        .append(" ");
            }
        } else {
            // In the other case the name is plain colored text and is always added.
            SpannableString spannableString1 = SpannableUtils.colorText(giver.getNickname(), context, context.getResources().getColor(R.color.c_ffffffff));
            screenTextSapnBuilder
                    .append(" ")
                    .append(spannableString1)
                    .append(" ");
        }
        //公屏消息显示的送礼物语"送出"
        screenTextSapnBuilder.append("送出");
        Bitmap giftPreViewBitmap = null;
        try {
            // Integer.MIN_VALUE is Glide's original-size value, so the bitmap is decoded at its
            // source size. get() blocks until the load finishes, and any failure leaves the bitmap
            // null so the image is skipped.
            giftPreViewBitmap =
                    Glide.with(AppSession.getInstance().getApplication()).load(giftPicUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {

        }
        if (giftPreViewBitmap != null) {
            //公屏上礼物图片
            SpannableString giftPreViewSpannable = SpannableUtils.scaledDrawableSpan(context, new BitmapDrawable(context.getResources(), giftPreViewBitmap), (int) context.getResources().getDimension(R.dimen.sp_size_22));
            if (null != giftPreViewSpannable) {
                screenTextSapnBuilder.append(giftPreViewSpannable);
            }
        }
        //礼物名称
        screenTextSapnBuilder
                .append(" " + giftName);

        int giftRebateInt = 0;//翻倍数
        try {
            // An empty or non-numeric "bei" leaves 0, which drops the win clause. For "10", the
            // text continues ",中得10倍大奖" with 10 in c_fce571.
            giftRebateInt = Integer.parseInt(giftRebate);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (giftRebateInt > 0) {
            //是否中奖
            screenTextSapnBuilder.append(",中得");
            SpannableString spannableString4 = SpannableUtils.colorText(giftRebate, context, context.getResources().getColor(R.color.c_fce571));
            screenTextSapnBuilder.append(spannableString4).append("倍大奖");

        }
        //用户得到星光
        int giftScoreInt = 0;
        try {
            giftScoreInt = Integer.parseInt(giftScore);
        } catch (Exception e) {
            System.out.println(e);
        }
        // The parsed int is shown, not the raw string, so "050" appears as 50. Example: score "50"
        // with score_name "X" appends ",获得50X".
        if (giftScoreInt > 0) {
            screenTextSapnBuilder.append(",获得");
            SpannableString spannableString5 = SpannableUtils.colorText(giftScoreInt + scoreName, context, context.getResources().getColor(R.color.c_fce571));
            screenTextSapnBuilder.append(spannableString5);
        }

        // The line is posted whether or not the image, win or score parts were added.
        EventUtil.postEvent(Event.obtainEvent(1009, screenTextSapnBuilder));
    }


    /**
     * 乐乐范
     */

    private static void handleLeleFanMessage(JSONObject jsonObject, Context context, String room_id) {
        JSONObject chatObject = jsonObject.optJSONObject("chatdo");
        if (null == chatObject || TextUtils.isEmpty(chatObject.toString())) {
            return;
        }
        // Only msg_type "lelefan" is handled; other 400/131 messages are dropped here.
        if ("lelefan".equals(chatObject.optString("msg_type"))) {
            //赠送数量
            String giftNum = chatObject.optString("num");
            //翻倍数量
            String giftRebate = chatObject.optString("bei");
            //礼物名称
            String giftName = chatObject.optString("gift_name");
            //图标
            String giftPicUrl = chatObject.optString("url");


			/*公屏消息赋值*/
            String userNickName = chatObject.optString("nickname");
            String receiverNickName = chatObject.optString("to_nickname");
            String receiverUserID = chatObject.optString("to_user_id");
            //得到星光
            String giftScore = chatObject.optString("score");

            String giftNum1 = chatObject.optString("num");

            String userId = chatObject.optString("user_id");

            String score_name = chatObject.optString("score_name");
            //公屏消息送礼物者信息
            UserOptInfo giverUser = new UserOptInfo();
            giverUser.setId(userId);
            giverUser.setNickname(userNickName);

            //公屏消息被送礼物者（收礼者）信息
            UserOptInfo giverToUser = new UserOptInfo();
            giverToUser.setId(receiverUserID);
            giverToUser.setNickname(receiverNickName);

            //是为赠送给房主的礼物？
            boolean isToRoomOwner = chatObject.optString("room_user_id").equals(room_id);
            //            乐乐返奖励大礼物
            if ((!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(userId))
                    || room_id.equals(chatObject.optString("room_id"))
                    ) {
                showGiftWinMessage(giftName, giftPicUrl, giftNum, giftRebate, userId, userNickName, context);
            }
            //            聊天室送礼物的公屏消息显示
            showGiftSentMessage(giverUser, giverToUser, giftPicUrl, giftRebate, giftScore, giftName, giftNum1, isToRoomOwner, context, score_name);

        }
    }

    /**
     * 幸运礼物推荐小动画
     */
    private static void showGiftWinMessage(String giftName, String giftPicUrl, String giftNumber, String giftRebate, String uid, String nickName, Context context) {
        // Slot 0 is true only when the current account is the giver and won. Slot 1 is the built
        // text. Slot 2 holds the giver's nickname only when the giver is someone else, and stays
        // null otherwise.
        Object[] paramsObjects = new Object[3];
        //用作公屏显示的文本

        SpannableStringBuilder screenTextSapnBuilder = new SpannableStringBuilder();

        // The current account's own gifts read "您送出", others read "送出".
        if (!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(uid)) {
            screenTextSapnBuilder.append("您送出").append(giftName);
        } else {
            screenTextSapnBuilder.append("送出").append(giftName);
        }

        Bitmap giftPreViewBitmap = null;
        try {
            giftPreViewBitmap = Glide.with(AppSession.getInstance().getApplication()).load(giftPicUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {

        }

        if (giftPreViewBitmap != null) {
            //公屏上礼物图片
            SpannableString giftPreViewSpanable = SpannableUtils.scaledDrawableSpan(context, new BitmapDrawable(context.getResources(), giftPreViewBitmap), (int) context.getResources().getDimension(R.dimen.sp_size_22));
            if (null != giftPreViewSpanable) {
                screenTextSapnBuilder.append(giftPreViewSpanable);
            }
        }

        //礼物数量
        screenTextSapnBuilder
                .append(giftNumber)
                .append("个");

        int giftRebateInt = 0;//翻倍数
        try {
            giftRebateInt = Integer.parseInt(giftRebate);
        } catch (Exception e) {
            System.out.println(e);
        }
        // A positive multiplier adds the win clause in level_color_red; zero or an unparsable
        // value appends "未中奖" instead.
        if (giftRebateInt > 0) {

            if (!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(uid)) {
                paramsObjects[0] = true;
            } else {
                paramsObjects[0] = false;
            }


            screenTextSapnBuilder.append(",中得");
            SpannableString spannableString4 = SpannableUtils.colorText(giftRebate, context, context.getResources().getColor(R.color.level_color_red));
            screenTextSapnBuilder.append(spannableString4).append("倍大奖");

        } else {
            paramsObjects[0] = false;
            screenTextSapnBuilder.append("未中奖");
        }
        paramsObjects[1] = screenTextSapnBuilder;
        if (TextUtils.isEmpty(LoginUtil.getAccountId()) || !LoginUtil.getAccountId().equals(uid)) {
            //送礼者昵称
            paramsObjects[2] = nickName;
        }

        // Posted under 1034, apart from the 1009 screen messages.
        EventUtil.postEvent(Event.obtainEvent(1034, paramsObjects));
    }

}
