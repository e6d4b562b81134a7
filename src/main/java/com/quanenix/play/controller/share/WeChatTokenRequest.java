/*
 * Exchanges a WeChat authorization code for tokens. requestToken builds the access_token URL and
 * starts the request, and DefaultRequest reads that URL through setUrl. handleRespanse then turns
 * the reply into a ThirdPRespance typed weixin and saves its refresh token to preferences.
 */
package com.quanenix.play.controller.share;

import android.text.TextUtils;

import com.quanenix.play.net.DefaultRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.ThirdPRespance;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.PrefsUtils;

public class WeChatTokenRequest extends DefaultRequest<ThirdPRespance> {
    private String url;

    public WeChatTokenRequest(ResultListener<ThirdPRespance> callback) {
        super(callback);
    }

    public void requestToken(String code) {
        url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "", "", code);
        excute();
    }

    @Override
    public String setUrl() {
        // Fails fast when excute runs before requestToken has set the URL.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url must not be null");
        }
        return url;
    }

    @Override
    public Response<ThirdPRespance> handleRespanse(String respanse) {
        Response<ThirdPRespance> res = new Response<ThirdPRespance>();
        ThirdPRespance tmp = JsonUtils.parseObject(respanse, ThirdPRespance.class);
        tmp.setType("weixin");
        res.setData(tmp);
        //保存refresh_token
        PrefsUtils.putString("wechat.refresh.token", tmp.getRefresh_token());
        return res;
    }
}
