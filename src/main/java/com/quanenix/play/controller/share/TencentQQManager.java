/*
 * Wraps the Tencent QQ SDK for login and for sharing a news link or an image. One Tencent instance
 * is created lazily by whichever call runs first. A single IUiListener receives the outcome of
 * every operation; it posts an event-bus message and, when a ResultListener was given, reports a
 * Response of ThirdPRespance typed qq or a failure code and message.
 */
package com.quanenix.play.controller.share;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.ThirdPRespance;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentQQManager {

    /**
     * Public, and stays null until login, shareNews or shareImage creates it.
     */
    public Tencent tencentAuth;

    private ResultListener<ThirdPRespance> callback;

    private Activity activity;

    public TencentQQManager(ResultListener<ThirdPRespance> callback) {
        this.callback = callback;
    }

    /**
     * Without a callback, outcomes are reported only through the event-bus posts in the listener.
     */
    public TencentQQManager() {

    }

    public void login(Activity activity) {
        // Stored only by login. The share methods take their activity as an argument and leave
        // this field alone.
        this.activity = activity;
        if (tencentAuth == null) {
            tencentAuth = Tencent.createInstance("", activity.getApplicationContext());
        }
        tencentAuth.login(activity, "get_simple_userinfo", listener);
    }

    public void shareNews(boolean isZone, ShareInfo newsInfo, Activity activity) {
        Bundle params = new Bundle();
        // The zone branch sets only cflag and the other branch only req_type, so each request
        // carries just one of the two keys.
        if (isZone) {
            params.putInt("cflag", 1);
        } else {
            params.putInt("req_type", 1);
        }
        params.putString("title", newsInfo.title);
        params.putString("summary", newsInfo.text);
        params.putString("targetUrl", newsInfo.shareUrl);
        params.putString("imageUrl", newsInfo.headUrl);
        params.putString("appName", "");
        if (tencentAuth == null) {
            tencentAuth = Tencent.createInstance("", activity.getApplicationContext());
        }
        tencentAuth.shareToQQ(activity, params, listener);
    }

    public void shareImage(boolean isZone, String imageUrl, Activity activity) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imageUrl);
        params.putString("appName", "");
        params.putInt("req_type", 5);
        // req_type is fixed at 5 for both targets, and only the cflag value differs between them.
        if (isZone) {
            params.putInt("cflag", 1);
        } else {
            params.putInt("cflag", 2);
        }
        if (tencentAuth == null) {
            tencentAuth = Tencent.createInstance("", activity.getApplicationContext());
        }
        tencentAuth.shareToQQ(activity, params, listener);
    }

    public IUiListener getListener() {
        return listener;
    }

    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object result) {
            Log.d("TencentQQ", "");
            // Posted on every completion, including a login, before the result is examined.
            EventBusHelper.post("share_guess_success");
            JSONObject jsonObject = (JSONObject) result;
            // optInt also returns 0 for a missing or non-numeric value, and a 0 leads to parsing
            // the whole result as ThirdPRespance.
            if (jsonObject.optInt("") == 0) {
                ThirdPRespance tmp = JsonUtils.parseObject(jsonObject.toString(), ThirdPRespance.class);
                tmp.setType("qq");
                if (callback != null) {
                    Response<ThirdPRespance> resp = new Response<ThirdPRespance>();
                    resp.setData(tmp);
                    callback.onSuccess(resp);
                }
            } else {
                if (callback != null) {
                    callback.onFailure(0, "");
                }
            }
        }

        @Override
        public void onError(UiError error) {
            Log.d("TencentQQ", "");
            EventBusHelper.post("share_guess_failed");
            if (callback != null) {
                callback.onFailure(0, error.errorMessage + "(" + error.errorCode + ")");
            }
        }

        @Override
        public void onCancel() {
            Log.d("TencentQQ", "");
            EventBusHelper.post("share_guess_failed");
            if (callback != null) {
                // Cancellation reports -1 while the other failures use 0, which lets callers tell
                // them apart.
                callback.onFailure(-1, "");
            }
        }
    };
}
