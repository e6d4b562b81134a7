/*
 * Forces Connection: Close on every request, then copies the name=value part of each non-empty
 * Set-Cookie header into one string. For example, "a=1; Path=/" and "b=2" give "a=1; b=2". That
 * string is saved both in AppSession and in preferences, replacing the previous value.
 */
package com.sylera.ishow.network;

import android.text.TextUtils;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		builder.header("Connection","Close");
		Request build = builder.build();
		Response response = chain.proceed(build);
		List<String> values = response.headers("Set-Cookie");
		if (values != null && !values.isEmpty()) {
			StringBuilder cookies = new StringBuilder();
			for (String value : values) {
				if (!TextUtils.isEmpty(value)) {
					String[] splitStr = value.split(";");
					if (cookies.length() > 0) {
						cookies.append("; ");
					}
					cookies.append(splitStr[0]);
				}
			}
			// Responses without usable Set-Cookie values leave the saved string untouched.
			if (cookies.length() > 0) {
				String headerUrl = cookies.toString();
				AppSession.getInstance().setHeaderUrl(headerUrl);
				//存储cookie
				PreferenceUtils.putString("wx_http.cookie", headerUrl);
			}
		}
		return response;
	}

}
