/*
 * Helpers for request parameters: sign builds a hash over a parameter map, and currentUhex returns
 * the logged-in user's uhex.
 */
package com.quanenix.play.net;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.utils.HashUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RequestUtils {
	public static String sign(HashMap<String, String> params) {

		Set<String> keys = params.keySet();
		List<String> arrayList = new ArrayList<>(keys);
		Collections.sort(arrayList);
		StringBuilder sb = new StringBuilder();
		// Keys are sorted so the map's order does not change the result: {b=2, a=1} gives
		// "a=1|b=2|" before the salt is appended and the whole string is hashed. A null value is
		// written as the text null.
		for (String key : arrayList) {
			String value = params.get(key);
			sb.append(key);
			sb.append("=");
			sb.append(value);
			sb.append("|");
		}
		sb.append("SIGN_SALT_PLACEHOLDER");
		String str = sb.toString();
		return HashUtils.hash(str);
	}

	public static String currentUhex() {
		LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
		if (loginInfo != null) {
			return loginInfo.getUhex();
		}
		// Empty string when no login info is set.
		return "";
	}
}
