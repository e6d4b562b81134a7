/*
 * Bridges OkHttp's cookie callbacks to a CookieStore created from the given context: each cookie
 * of a response is added under its URL, and requests receive whatever the store returns for their
 * URL.
 */
package com.sylera.ishow.network;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A cookie jar that keeps its cookies in a {@link CookieStore}.
 */
public class PersistentCookieJar implements CookieJar {

	private CookieStore cookieStore;

	private Context context;

	public PersistentCookieJar(Context context) {
		this.context = context;
		cookieStore = new CookieStore(context);
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

		// Null or empty lists add nothing.
		if (cookies != null && cookies.size() > 0) {
			for (Cookie item : cookies) {
				cookieStore.add(url, item);
			}
		}

	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		List<Cookie> cookies = cookieStore.get(url);
		return cookies;
	}

}
