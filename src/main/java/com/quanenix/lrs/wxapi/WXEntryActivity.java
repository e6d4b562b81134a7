/*
 * Receives the WeChat SDK's callback when a login or share started elsewhere in the app returns.
 * onCreate builds an API object for WX_APP_ID and passes the launching intent to handleIntent with
 * this activity as handler, which leads to onResp. onResp turns the result into an event-bus post
 * carrying the login code or into a short toast, then closes the activity.
 */
package com.quanenix.lrs.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.quanenix.play.model.Event;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * Compared with resp.getType() in onResp: 1 marks a login response and 2 a share response, and
     * any other type gets no message.
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WX_APP_ID).handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The outer switch picks the outcome, and the inner switches pick login or share where the
        // text differs. Denied and send-failed results show one toast each, whatever the type.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://用户同意
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The cast assumes a type-1 response is a SendAuth.Resp. An empty or null
                        // code posts nothing, so subscribers only ever get a non-empty code.
                        String code = ((SendAuth.Resp) resp).code;
                        if (!TextUtils.isEmpty(code)) {
                            EventBusHelper.post(Event.obtainEvent(1, code));
                        }
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtils.showToast(this,"微信分享成功");
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        ToastUtils.showToast(this,"取消微信认证");
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtils.showToast(this,"取消微信分享");
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast(this,"微信认证失败");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtils.showToast(this,"微信分享失败");
                break;
            default:
                break;
        }

        // Runs for every outcome, including unknown error codes, which reach default with no
        // message.
        finish();
    }

}
