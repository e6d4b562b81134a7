/*
 * Turns the "chatdo" object of a socket message into app events. dispatchChatDo reads its numeric
 * id and hands the whole message to one of four handlers. Each handler reads its own fields,
 * builds chat text with clickable nicknames where needed, and posts the result through EventUtil.
 * Chat lines go out as event 1009 carrying a SpannableStringBuilder, while lucky-money state, lele
 * fan results and anchor events use other codes. No state is kept between calls, and the lele fan
 * path waits on a Glide image load and reads the logged-in account id.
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
import com.sylera.ishow.main.live.bean.LuckyMoneySocketModel;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import org.json.JSONObject;

public class ChatDoDispatcher {

    /**
     * Returns silently when chatdo is missing or its id is empty, and ignores ids not listed in
     * the switch. A non-numeric id such as "abc" makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public static void dispatchChatDo(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        if (chatdoObject == null || TextUtils.isEmpty(chatdoObject.toString())) {
            return;
        }
        String idStr = chatdoObject.optString("id");
        if (TextUtils.isEmpty(idStr)) {
            return;
        }

        int id = Integer.parseInt(idStr);

        switch (id) {
            case 188: // 购买守护

                handleGuardPurchase(jsonObject, context);
                break;
            case 131: // lele繁
            case 400: // lele繁
                handleLeleFanGift(jsonObject, context);
                break;
            case 70: // 红包
                handleLuckyMoney(jsonObject, context);
                break;
            case 30002: // 主播事件
                handleAnchorEvent(chatdoObject);
                break;
        }
    }

    /**
     * Only type "2" and type "3" post an event, 1038 and 1039 respectively, with no payload. Any
     * other type, including a missing one read as "", is ignored.
     */
    private static void handleAnchorEvent(JSONObject chatdoObject) {
        String type = chatdoObject.optString("type");
        if ("2".equals(type)) {
            EventUtil.postEvent(Event.obtainEvent(1038));
        } else if ("3".equals(type)) {
            EventUtil.postEvent(Event.obtainEvent(1039));
        }
    }

    /**
     * Does not check chatdo for null; the only caller has already returned when it was absent.
     * Example: nickname plus day "30" and type "1" produce the name followed by 购买了30天星王守护.
     */
    private static void handleGuardPurchase(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        String userId = chatdoObject.optString("user_id");
        String nickname = chatdoObject.optString("nickname");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        UserOptInfo userOptInfo = new UserOptInfo();
        userOptInfo.setNickname(nickname);
        userOptInfo.setId(userId);
        stringBuilder.append(SpannableUtils.clickableNameSpan(nickname, context, userOptInfo, R.color.c_fa4a9b));
        String day = chatdoObject.optString("day");
        String type = chatdoObject.optString("type");
        // Any type other than "1", including an empty one, falls back to 星神守护.
        String unit = "1".equals(type) ? "星王守护" : "星神守护";
        stringBuilder.append("购买了").append(day).append("天").append(unit);
        Event event = Event.obtainEvent(1009, stringBuilder);
        EventUtil.postEvent(event);
    }

    /**
     * Branches on operate. "1", "11" and "4" post a chat line as event 1009. "2" converts the
     * whole chatdo JSON into a LuckyMoneySocketModel and posts it as 1017. "3" posts 1018 with no
     * payload, and other values do nothing.
     */
    private static void handleLuckyMoney(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        if (chatdoObject == null || TextUtils.isEmpty(chatdoObject.toString())) {
            return;
        }
        String operate = chatdoObject.optString("operate");
        if ("1".equals(operate)) { //发出红包
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // The id and nickname stored on the clickable span come from send_user_info at the
            // message root, while the visible name is chatdo's send_nickname, so the two can
            // differ.
            JSONObject sendUserInfoObject = jsonObject.optJSONObject("send_user_info");
            String userId = sendUserInfoObject.optString("send_user_id");
            String nickname = sendUserInfoObject.optString("nickname");
            UserOptInfo userOptInfo = new UserOptInfo();
            userOptInfo.setNickname(nickname);
            userOptInfo.setId(userId);
            String sendNickname = chatdoObject.optString("send_nickname");
            stringBuilder.append(SpannableUtils.clickableNameSpan(sendNickname, context, userOptInfo, R.color.c_fa4a9b));
            String timeStr = chatdoObject.optString("time");
            // With time "10" the name is followed by 在本房间帅气地发了一个红包，10秒后开抢。。。
            stringBuilder.append("在本房间帅气地发了一个红包，" + timeStr + "秒后开抢。。。");
            Event event = Event.obtainEvent(1009, stringBuilder);
            EventUtil.postEvent(event);
        } else if ("2".equals(operate)) {
            LuckyMoneySocketModel model = JsonUtils.fromJson(chatdoObject.toString(), LuckyMoneySocketModel.class);
            EventUtil.postEvent(Event.obtainEvent(1017, model));
        } else if ("11".equals(operate)) { //中奖消息
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String userId = chatdoObject.optString("loot_user_id");
            String nickname = chatdoObject.optString("loot_nickname");
            // The greeting comes before the winner's name, so loot_dou "50" gives 恭喜, then the
            // name, then 抢到了50豆的红包!
            stringBuilder.append("恭喜");
            UserOptInfo userOptInfo = new UserOptInfo();
            userOptInfo.setId(userId);
            userOptInfo.setNickname(nickname);
            stringBuilder.append(SpannableUtils.clickableNameSpan(nickname, context, userOptInfo, R.color.c_fa4a9b));
            String lootDou = chatdoObject.optString("loot_dou");
            stringBuilder.append("抢到了" + lootDou + "豆的红包!");
            Event event = Event.obtainEvent(1009, stringBuilder);
            EventUtil.postEvent(event);
        } else if ("3".equals(operate)) {
            EventUtil.postEvent(Event.obtainEvent(1018));
        } else if ("4".equals(operate)) { // 本轮红包结束
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            // The summary comes first and the sender's clickable name ends the line; loot_num "3"
            // gives 本轮抢红包已经结束，共3人抢到了红包,感谢 followed by the name.
            String lootNum = chatdoObject.optString("loot_num");
            stringBuilder.append("本轮抢红包已经结束，共" + lootNum + "人抢到了红包,感谢");
            String userId = chatdoObject.optString("send_user_id");
            String nickname = chatdoObject.optString("send_nickname");
            UserOptInfo userOptInfo = new UserOptInfo();
            userOptInfo.setNickname(nickname);
            userOptInfo.setId(userId);
            stringBuilder.append(SpannableUtils.clickableNameSpan(nickname, context, userOptInfo, R.color.c_fa4a9b));
            Event event = Event.obtainEvent(1009, stringBuilder);
            EventUtil.postEvent(event);
        }
    }

    /**
     * Only msg_type "lelefan" is handled. The result line is built from gift_name, url, num, bei,
     * user_id and nickname.
     */
    private static void handleLeleFanGift(JSONObject jsonObject, Context context) {
        JSONObject chatdoObject = jsonObject.optJSONObject("chatdo");
        if (chatdoObject == null || TextUtils.isEmpty(chatdoObject.toString())) {
            return;
        }
        String type = chatdoObject.optString("msg_type");
        if ("lelefan".equals(type)) {
            String bei = chatdoObject.optString("bei");
            String num = chatdoObject.optString("num");
            String giftName = chatdoObject.optString("gift_name");
            String url = chatdoObject.optString("url");
            String nickName = chatdoObject.optString("nickname");
            String toNickName = chatdoObject.optString("to_nickname");
            String toUserId = chatdoObject.optString("to_user_id");
            String price = chatdoObject.optString("num");
            String userId = chatdoObject.optString("user_id");
            String score = chatdoObject.optString("score");
            UserOptInfo userOptInfo = new UserOptInfo();
            userOptInfo.setId(userId);
            userOptInfo.setNickname(nickName);
            UserOptInfo toUserOptInfo = new UserOptInfo();
            toUserOptInfo.setId(toUserId);
            toUserOptInfo.setNickname(toNickName);
            //lele 发送结果消息
            showLeleFanResult(giftName, url, num, bei, userId, nickName, context);
        }

    }

    /**
     * 显示下注发送的结果
     */
    private static void showLeleFanResult(String gift_name,
                                          String url, String num, String bei, String sendUserId,
                                          String sendNickname, Context mContext) {
        // Posts event 1034 with a three-slot array. Slot 0 is true only for a win by the logged-in
        // user. Slot 1 is this builder. Slot 2 holds the sender's nickname only when the win
        // belongs to someone else, and stays null otherwise. A loss is posted only when the sender
        // is the logged-in user.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Object[] tmp = new Object[3];
        // The wording switches to 您送出 when the logged-in account id equals the sender id. An empty
        // account id always takes the 送出 branch.
        if (!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(sendUserId)) {
            builder.append("您送出").append(gift_name);
        } else {
            builder.append("送出").append(gift_name);
        }
        Bitmap bitmap = null;
        try {
            // FutureTarget.get() waits for the image, and Integer.MIN_VALUE for both sizes asks
            // Glide for the original size. Any failure is swallowed and leaves bitmap null, so the
            // icon is simply left out.
            bitmap = Glide.with(AppSession.getInstance().getApplication()).load(url).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
        }
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            SpannableString spannableString = SpannableUtils.scaledDrawableSpan(mContext, drawable, (int) mContext.getResources().getDimension(R.dimen.sp_size_22));
            if (spannableString != null) {
                builder.append(spannableString);
            }
        }
        builder.append(num).append("个");
        // A missing or non-numeric bei, such as "" or "x2", fails to parse and leaves beiInt at 0,
        // so the message is treated as a loss; the exception is only printed.
        int beiInt = 0;
        try {
            beiInt = Integer.parseInt(bei);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (beiInt > 0) {// 倍率大于0表示中奖
            if (!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(sendUserId)) {
                tmp[0] = true;
            } else {
                tmp[0] = false;
            }
            // The multiplier is shown exactly as given in bei and coloured red; bei "5" yields
            // ,中得5倍大奖.
            builder.append(",中得");
            builder.append(SpannableUtils.colorText(bei, mContext, mContext.getResources().getColor(R.color.level_color_red)));
            builder.append("倍大奖");
            tmp[1] = builder;
            if (TextUtils.isEmpty(LoginUtil.getAccountId()) || !LoginUtil.getAccountId().equals(sendUserId)) {
                tmp[2] = sendNickname;
            }
            EventUtil.postEvent(Event.obtainEvent(1034, tmp));
        } else {//其它情况属于lele繁未中奖
            // tmp[1] holds the same builder object, so 未中奖 appended after the assignment still
            // appears in the posted payload.
            tmp[0] = false;
            tmp[1] = builder;
            builder.append("未中奖");
            // 只显示发送人自己的未中奖
            if (!TextUtils.isEmpty(LoginUtil.getAccountId()) && LoginUtil.getAccountId().equals(sendUserId)) {
                EventUtil.postEvent(Event.obtainEvent(1034, tmp));
            }
        }
    }
}
