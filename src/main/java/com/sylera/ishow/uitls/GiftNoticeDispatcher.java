/*
 * Interprets gift, garden, room-entry, follow and grade notices carried in a notice's "chatdo"
 * object, chosen by its integer id. Each handler converts the JSON into a bean or a styled
 * SpannableStringBuilder and posts it through EventUtil, often as a chat line under 1009 together
 * with a data event such as the garden counts. Template banners fill "<%key%>" placeholders with
 * colored values. Id 1814 shows its banner only to accounts listed in "users", and id 1816 also
 * stores a display time in preferences and posts a gift animation model. Apart from that
 * preference write, the class keeps no state.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.Garden;
import com.sylera.ishow.main.live.bean.GiftAnimModel;
import com.sylera.ishow.main.live.bean.GradeBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class GiftNoticeDispatcher {
	/**
	 * Uses the same "chatdo" lookup and id switch as ChatDoDispatcher2, with its own ids. An
	 * absent or unlisted id does nothing.
	 */
	public static void dispatchChatDo(JSONObject noticeJo, Context context) {
		// 聊天命令
		JSONObject info = noticeJo.optJSONObject("chatdo");
		if (info != null && !TextUtils.isEmpty(info.toString())) {
			int id = info.optInt("id");
			switch (id) {
				case 20: {
					postGardenStatus(noticeJo, context, info);
					break;
				}
				case 32: {
					postColoredNotice("有位同学悄悄进入房间", context);
					break;
				}
				case 35: {
					// Id 35 needs "send_user_info" in the notice, because its fields are read
					// directly.
					JSONObject jarrUserInfo = noticeJo.optJSONObject("send_user_info");
					postGardenUpdate(info, jarrUserInfo.optString("nickname"), jarrUserInfo.optString("user_id"), context);
					break;
				}
				case 40: {
					postColoredNotice("有位同学披着神秘人的外衣进入了房间", context);
					break;
				}
				case 45:
					// Id 45 ignores info and posts one of four prepared follow lines, chosen at
					// random.
					EventUtil.postEvent(Event.obtainEvent(1009, buildFollowMessage(context)));
					break;
				case 50: {
					postGradeUpdate(info, context);
					break;
				}
				case 1814:
				case 1816: {
					showTemplatedNotice(info, context, id);
					break;
				}
				// Ids 9531 and 9532 forward the whole info object unchanged as 1074 and 1075.
				case 9531:
					EventUtil.postEvent(1074, info);
					break;
				case 9532:
					EventUtil.postEvent(1075, info);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 特殊横幅
	 * 
	 * @param info
	 * @param context
	 * @param id
	 */
	private static void showTemplatedNotice(JSONObject info, Context context,
			int id) {
		try {
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			// 转码
			String content = info.optString("msg");
			content = URLDecoder.decode(content, "UTF-8");
			List<String> keys = new ArrayList<String>();
			// Uses the same placeholder extraction as ChatDoDispatcher2.showTemplateNotice, but
			// the template comes from "msg" rather than "message". A malformed template or bad
			// "color" throws into the catch and nothing is posted.
			int length = countMatches(content, "<%");
			String temp = content;
			for (int i = 0; i < length; i++) {
				String key = temp.substring(temp.indexOf("<%") + 2,
						temp.indexOf("%>"));
				keys.add(key);
				temp = temp.replaceFirst(Pattern.quote("<%" + key + "%>"), "");
			}
			// 默认颜色是白色
			int color = context.getResources().getColor(R.color.white);
			String strColor = info.optString("color");
			if (!TextUtils.isEmpty(strColor)) {
				color = Color.parseColor(strColor);
			}
			stringBuilder.append(content);
			// keys does not change inside the loop, so reading its size once is enough.
			for (int i = 0, keyLength = keys.size(); i < keyLength; i++) {
				stringBuilder = stringBuilder.replace(stringBuilder.toString()
						.indexOf("<%" + keys.get(i) + "%>"), stringBuilder
						.toString().indexOf("<%" + keys.get(i) + "%>")
						+ ("<%" + keys.get(i) + "%>").length(), SpannableUtils
						.colorText(info.optString(keys.get(i)), context, color));
			}
			String strUsers = info.optString("users");
			switch (id) {
			case 1814:
				// An empty "users" shows the banner to everyone. Otherwise each "|"-separated
				// entry that equals LoginUtil.getAccountId() after trimming posts it once. So
				// "7|8" shows it only to accounts 7 and 8, and a repeated id posts it twice.
				if (TextUtils.isEmpty(strUsers)) {
					EventUtil.postEvent(Event.obtainEvent(
							1009, stringBuilder));
				} else {
					String[] users = strUsers.split("\\|");
					for (String s : users) {
						if (LoginUtil.getAccountId().equals(s.trim())) {
							EventUtil
									.postEvent(Event.obtainEvent(
											1009,
											stringBuilder));
						}
					}
				}
				break;
			case 1816:
				String gid = info.optString("gid");
				final int ID = info.optInt("giftphonesvga");
				String urlPath = info.optString("giftphoneanimate");
				// Saves "phonegifttimer" from info into preferences for later readers, using 25
				// when the key is absent.
				PreferenceUtils.putInt("phonegifttimer",
						info.optInt("phonegifttimer", 25));
				GiftAnimModel giftAnimModel = new GiftAnimModel(gid, urlPath,
						ID);
				// For id 1816 the banner goes out as 1081, then the GiftAnimModel built from
				// "gid", "giftphoneanimate" and "giftphonesvga" goes out as 1080. Nothing is
				// posted as 1009.
				EventUtil.postEvent(Event.obtainEvent(
						1081, stringBuilder));
				EventUtil.postEvent(Event.obtainEvent(
						1080, giftAnimModel));
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param content
	 *            内容字符串
	 * @param matchStr
	 *            对比字符串
	 */
	public static int countMatches(String content, String matchStr) {
		String regex = matchStr;

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(content);
		int i = 0;
		while (m.find()) {
			i++;
		}
		return i;
	}

	/**
	 * 房间关注横幅
	 * 
	 * @param context
	 * @return
	 */
	private static SpannableStringBuilder buildFollowMessage(
			final Context context) {
		// The single icon span object is appended into all four builders.
		SpannableString vipIcon = SpannableUtils.vipIconSpan(context,
				R.drawable.solnotor_follow_round);
		List<CharSequence> list = new ArrayList<CharSequence>();
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append("有位粉丝对主播进行了关注").append(vipIcon).append("从此不再迷路！");
		list.add(sb);
		sb = new SpannableStringBuilder();
		sb.append("有位粉丝对主播进行了关注").append(vipIcon).append("锁定每场直播咯~");
		list.add(sb);
		sb = new SpannableStringBuilder();
		sb.append("有位粉丝关注").append(vipIcon).append("了主播，拜倒在主播石榴裙下~");
		list.add(sb);
		sb = new SpannableStringBuilder();
		sb.append("有位粉丝关注").append(vipIcon).append("了主播，表达了爱慕的情谊。");
		list.add(sb);
		// randomInRange(0, 4) computes nextInt(4) % 5 + 0. nextInt(4) is 0..3 and the modulus
		// leaves it unchanged, so the index always falls on one of the four entries.
		return (SpannableStringBuilder) list.get(randomInRange(0, 4));
	}

	// 取随机数
	public static int randomInRange(int min, int max) {
		// Creates a new Random on each call. With min 2 and max 5, nextInt(5) gives 0..4, % 4
		// folds 4 onto 0, and adding 2 gives 2..5. max must be positive, or nextInt throws
		// IllegalArgumentException.
		return new Random().nextInt(max) % (max - min + 1) + min;
	}

	/**
	 * 关于等级更新的消息
	 * 
	 * @param info
	 * @param context
	 */
	private static void postGradeUpdate(JSONObject info, Context context) {
		// Every grade field is passed on as a string, with "" for any missing key, and nothing is
		// parsed. The bean is posted as 1036.
		String rank_now = info.optString("rank_now");
		String rank_next = info.optString("rank_next");
		String index_now = info.optString("index_now");
		String index_next = info.optString("index_next");
		String step = info.optString("step");
		String dou = info.optString("dou");
		String percent = info.optString("percent");

		GradeBean bean = new GradeBean();
		bean.setRank_now(rank_now);
		bean.setRank_next(rank_next);
		bean.setIndex_now(index_now);
		bean.setIndex_next(index_next);
		bean.setStep(step);
		bean.setDou(dou);
		bean.setPercent(percent);

		EventUtil.postEvent(1036, bean);
	}

	/**
	 * 
	 * @param info
	 * @param userNickname
	 * @param user_id
	 * @param context
	 */
	private static void postGardenUpdate(JSONObject info,
			String userNickname, String user_id, Context context) {
		Garden bean = new Garden();
		// Each count, including "amount" below, goes through Integer.parseInt, so it must be
		// present as an integer string. Otherwise NumberFormatException is thrown, nothing in this
		// class catches it, it leaves dispatchChatDo, and no event is posted.
		bean.setUserStore(Integer.parseInt(info.optString("store")));
		bean.setSunNum(Integer.parseInt(info.optString("s")));
		bean.setSunCardNum(Integer.parseInt(info.optString("ct")));
		bean.setLiveTimeNum(Integer.parseInt(info.optString("lt")));
		bean.setFirstCardNum(Integer.parseInt(info.optString("t_c")));
		bean.setFirstTimeNum(Integer.parseInt(info.optString("t_l")));
		bean.setFirstSunNum(Integer.parseInt(info.optString("t_s")));
		bean.setSecondSunNum(Integer.parseInt(info.optString("t_s_2")));
		bean.setSecondCardNum(Integer.parseInt(info.optString("t_c_2")));
		bean.setSecondTimeNum(Integer.parseInt(info.optString("t_l_2")));

		String tip = info.optString("msg");
		String num = info.optString("amount");
		String senddoforto = info.optString("senddoforto");
		bean.setCount(Integer.parseInt(num));
		// The garden counts go out as 1035 before the chat line. The line is the nickname span,
		// then "senddoforto", then "msg", with no spaces added.
		EventUtil.postEvent(Event.obtainEvent(
				1035, bean));

		UserOptInfo userOptInfo = new UserOptInfo();
		userOptInfo.setId(user_id);
		userOptInfo.setNickname(userNickname);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString clickableNameSpan = SpannableUtils
				.clickableNameSpan(userNickname, context, userOptInfo,
						R.color.type_item_bg_over);
		builder.append(clickableNameSpan).append(senddoforto).append(tip);
		EventUtil.postEvent(Event.obtainEvent(1009,
				builder));

	}

	private static void postColoredNotice(final String text,
			final Context context) {
		// Colors the whole fixed text with c_fce571 and posts it as one 1009 line. Ids 32 and 40
		// use it.
		SpannableStringBuilder textBuilder = new SpannableStringBuilder();
		textBuilder.append(SpannableUtils.colorText(text, context, context
				.getResources().getColor(R.color.c_fce571)));
		EventUtil.postEvent(Event.obtainEvent(1009,
				textBuilder));
	}

	/**
	 * 赠送内容的通知
	 * 
	 * @param parent
	 * @param context
	 * @param info
	 */
	private static void postGardenStatus(final JSONObject parent,
			final Context context, final JSONObject info) {
		// The sender comes from the parent's "send_user_info", which must be present.
		JSONObject info01 = parent.optJSONObject("send_user_info");
		String userNick = info01.optString("nickname");
		String userId = info01.optString("user_id");

		UserOptInfo userOptInfo = new UserOptInfo();
		userOptInfo.setId(userId);
		userOptInfo.setNickname(userNick);

		Garden bean = new Garden();
		// Follows the same parsing rule as postGardenUpdate: all ten fields must be integer
		// strings, and they are parsed before any event is posted.
		bean.setUserStore(Integer.parseInt(info.optString("store")));
		bean.setSunNum(Integer.parseInt(info.optString("s")));
		bean.setSunCardNum(Integer.parseInt(info.optString("ct")));
		bean.setLiveTimeNum(Integer.parseInt(info.optString("lt")));
		bean.setFirstCardNum(Integer.parseInt(info.optString("t_c")));
		bean.setFirstTimeNum(Integer.parseInt(info.optString("t_l")));
		bean.setFirstSunNum(Integer.parseInt(info.optString("t_s")));
		bean.setSecondSunNum(Integer.parseInt(info.optString("t_s_2")));
		bean.setSecondCardNum(Integer.parseInt(info.optString("t_c_2")));
		bean.setSecondTimeNum(Integer.parseInt(info.optString("t_l_2")));
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String msgType = info.optString("type", "");
		// Only "type" equal to "1" builds a visible line, with "" used when the key is absent. Any
		// other type only posts the garden data.
		if ("1".equals(msgType)) {
			String senddoforto = info.optString("senddoforto");
			SpannableString clickableNameSpan = SpannableUtils
					.clickableNameSpan(userNick, context, userOptInfo,
							R.color.type_item_bg_over);
			if (clickableNameSpan != null) {
				builder.append(" ").append(clickableNameSpan).append(" ");
			}
			builder.append(senddoforto);
			// The gift image is decoded from a drawable and scaled to sp_size_22 so it sits inline
			// with the text. It is left out when scaledDrawableSpan returns null.
			Bitmap decodeResource = BitmapUtils.decodeResource(context,
					R.drawable.solnotor_gf_181);
			SpannableString emotionSpan = SpannableUtils.scaledDrawableSpan(
					context,
					new BitmapDrawable(context.getResources(), decodeResource),
					(int) context.getResources().getDimension(
							R.dimen.sp_size_22));
			if (emotionSpan != null) {
				builder.append(emotionSpan);
			}
			EventUtil.postEvent(Event.obtainEvent(
					1009, builder));
		}
		// 1028 is posted for every type, after the 1009 line when one was built.
		EventUtil.postEvent(Event.obtainEvent(
				1028, bean));
	}

}
