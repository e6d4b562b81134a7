/*
 * Keeps one WeChat SDK handle per process and sends authorization or arbitrary requests through
 * it, after checking that the WeChat app is installed and supports the API. Requests are handed to
 * TaskExecutor instead of being sent directly from the calling method.
 */
package com.quanenix.play.controller.share;

import android.content.Context;

import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.net.TaskExecutor;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatManager {
    private static WeChatManager instance;

    public static WeChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatManager(context);
        }
        return instance;
    }
    private IWXAPI api;

    WeChatManager(Context context) {
        // Only the application context is passed, so this class does not retain the Context given
        // to the first getInstance call.
        api=WXAPIFactory.createWXAPI(context.getApplicationContext(), "", true);
    }

    public void sendAuthRequest() {
        // When WeChat is unavailable, a toast is shown and nothing is sent.
        if (!isAvailable()) {
            ToastUtils.showToast("");
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SendAuth.Req request = new SendAuth.Req();
                request.scope = "";
                request.state = "";
                api.sendReq(request);
            }
        });

    }

    public void sendRequest(final BaseReq req) {
        if (!isAvailable()) {
            ToastUtils.showToast("");
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    private boolean isAvailable() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }
}
