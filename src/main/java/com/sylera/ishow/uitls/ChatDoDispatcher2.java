/*
 * Interprets the "chatdo" object of a room notice by its integer id and turns it into events
 * posted through EventUtil. Most handlers build a SpannableStringBuilder line, either a clickable
 * nickname span followed by fixed or server-supplied text, or a template whose "<%key%>"
 * placeholders are filled with colored values, and post it as event 1009. Some also post the
 * affected user or a plain message under other event codes. The class holds no state, and each
 * call works only on the JSON it is given.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChatDoDispatcher2 {
	/**
	 * Takes the "chatdo" object from the notice and picks a handler by its "id". optInt gives 0
	 * when "id" is absent, and 0, like any id not listed, falls to default and does nothing.
	 */
	public static void dispatchChatDo(JSONObject noticeJo, Context context) {
		// 聊天命令
		JSONObject info = noticeJo.optJSONObject("chatdo");
		if (info != null && !TextUtils.isEmpty(info.toString())) {
			int id = info.optInt("id");
			switch (id) {
				case 21:
					EventUtil.postEvent(1033);
					break;
				case 22:
					postNotice(info.optString("msg"));
					break;
				case 23:
					postMessageEvent(info);
					break;
				// Ids 28 and 29 post the raw "msg" text as event 1025, the same event
				// postMessageEvent posts for id 23.
				case 28:
				case 29:
					EventUtil.postEvent(Event.obtainEvent(
							1025, info
									.optString("msg")));
					break;
				case 41: {
					notifyUserKicked(noticeJo, context, info);
					break;
				}
				case 45:
					notifyMuteToggle(noticeJo, context, info, true);
					break;
				case 46:
					notifyMuteToggle(noticeJo, context, info, false);
					break;
				case 51:
				case 52:
					postTargetNotice(noticeJo, context, info);
					break;
				case 130:
				case 131:
				case 132:
				case 133:
				case 134:
				case 135:
				case 1331:
				case 1332: {
					showTemplateNotice(info, context, id);
					Log.d("guessNotice", info.toString());
					break;
				}
				default:
					break;
			}
		}
	}

	/**
	 * 显示模板消息
	 * 
	 * @param info
	 * @param context
	 * @param noticeId
	 *            消息id
	 */
	private static void showTemplateNotice(JSONObject info, Context context,
			int noticeId) {
		try {
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			// 转码
			String content = info.optString("message");
			content = URLDecoder.decode(content, "UTF-8");
			List<String> keys = new ArrayList<String>();
			// Counts the "<%" openings to know how many keys to extract. For example, "<%a%> gave
			// <%b%>" yields 2 and then the keys ["a", "b"].
			int length = countMatches(content, "<%");
			String temp = content;
			for (int i = 0; i < length; i++) {
				// Each pass takes the text between the first "<%" and the first "%>" of the
				// remaining copy, then removes that exact placeholder (quoted so it is matched
				// literally), so the next pass sees the following one. If "%>" comes before "<%",
				// substring throws, and the catch drops the notice.
				String key = temp.substring(temp.indexOf("<%") + 2,
						temp.indexOf("%>"));
				keys.add(key);
				temp = temp.replaceFirst(Pattern.quote("<%" + key + "%>"), "");
			}
			// 默认颜色是白色
			int color = context.getResources().getColor(R.color.white);
			String strColor = info.optString("color");
			if (!TextUtils.isEmpty(strColor)) {
				// An unparseable "color" value makes parseColor throw, so the catch posts nothing.
				// An absent "color" keeps the white default.
				color = Color.parseColor(strColor);
			}
			stringBuilder.append(content);
			for (int i = 0; i < keys.size(); i++) {
				// Replaces the first remaining "<%key%>" in the builder with that key's value from
				// info, colored. A key repeated in the template is listed twice in keys, so both
				// copies get filled. A key missing from info becomes "".
				stringBuilder = stringBuilder.replace(stringBuilder.toString()
						.indexOf("<%" + keys.get(i) + "%>"), stringBuilder
						.toString().indexOf("<%" + keys.get(i) + "%>")
						+ ("<%" + keys.get(i) + "%>").length(), SpannableUtils
						.colorText(info.optString(keys.get(i)), context, color));
			}
			EventUtil.postEvent(Event.obtainEvent(
					1009, stringBuilder));
			// Id 130 also posts the same builder as 1082, after the 1009 post.
			if (noticeId == 130) {
				EventUtil.postEvent(Event.obtainEvent(
						1082, stringBuilder));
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

		// matchStr is compiled as a regular expression, and find counts non-overlapping matches.
		// "<%" contains no regex metacharacters, so it is counted literally.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(content);
		int i = 0;
		while (m.find()) {
			i++;
		}
		return i;
	}

	/**
	 * 房间提示
	 * 
	 * @param notice
	 */
	private static void postNotice(String notice) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append(notice);
		EventUtil.postEvent(Event
				.obtainEvent(1025));
	}

	/**
	 * 
	 * @param info
	 */
	public static void postMessageEvent(JSONObject info) {
		String str = info.optString("msg");
		EventUtil.postEvent(Event
				.obtainEvent(1025, str));
	}

	/**
	 * 被禁言、解除禁言
	 * 
	 * @param parent
	 * @param context
	 * @param info
	 * @param mute
	 *            是否禁言
	 */
	public static void notifyMuteToggle(JSONObject parent, Context context,
			JSONObject info, boolean mute) {
		// The target user comes from "t_user" and "t_user_nick" in info. The parent notice is not
		// read.
		String userNick = info.optString("t_user_nick");
		String userId = info.optString("t_user");
		UserOptInfo userOptInfo = new UserOptInfo();
		userOptInfo.setId(userId);
		userOptInfo.setNickname(userNick);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString nick = SpannableUtils.clickableNameSpan(userNick,
				context, userOptInfo, R.color.type_item_bg_over);
		// The nickname span, padded with spaces, is added only when clickableNameSpan returns
		// non-null. Otherwise the line starts with the fixed text.
		if (nick != null)
			builder.append(" ").append(nick).append(" ");
		builder.append("被房主或管理员");
		// Muting posts 1026 with the user and unmuting posts 1057. Both then post the line as
		// 1009, so the user event comes first.
		if (mute) {
			builder.append("禁言5分钟");
			EventUtil.postEvent(
					Event.obtainEvent(1026, userOptInfo));
		} else {
			builder.append("取消禁言");
			EventUtil.postEvent(
					Event.obtainEvent(1057, userOptInfo));
		}
		EventUtil.postEvent(Event.obtainEvent(1009,
				builder));
	}

	public static void notifyUserKicked(JSONObject parent, Context context,
			JSONObject info) {
		// The kicked user is read from the parent's "to_user_info", which must be present because
		// its fields are read directly.
		JSONObject toUser = parent.optJSONObject("to_user_info");
		String userNick = toUser.optString("nickname");
		String userId = toUser.optString("user_id");
		UserOptInfo userOptInfo = new UserOptInfo();
		userOptInfo.setId(userId);
		userOptInfo.setNickname(userNick);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString nick = SpannableUtils.clickableNameSpan(userNick,
				context, userOptInfo, R.color.type_item_bg_over);
		if (nick != null)
			builder.append(" ").append(nick).append(" ");
		builder.append("被房主或管理员踢出房间");
		EventUtil.postEvent(
				Event.obtainEvent(1009, builder));
		EventUtil.postEvent(
				Event.obtainEvent(1027, userOptInfo));
	}

	/**
	 * 显示带目标用户昵称的提示
	 * 
	 * @param parent
	 * @param context
	 * @param info
	 */
	private static void postTargetNotice(JSONObject parent, Context context,
			JSONObject info) {
		String msg = info.optString("msg");
		String userNick = info.optString("t_user_nick");
		String userId = info.optString("t_user");
		UserOptInfo userOptInfo = new UserOptInfo();
		userOptInfo.setId(userId);
		userOptInfo.setNickname(userNick);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString nick = SpannableUtils.clickableNameSpan(userNick,
				context, userOptInfo, R.color.type_item_bg_over);
		if (nick != null)
			builder.append(" ").append(nick).append(" ");
		// The "msg" text is appended unchanged after the nickname.
		builder.append(msg);
		EventUtil.postEvent(Event.obtainEvent(1009,
				builder));
	}

}
