/*
 * Turns the WeChat SDK's reply into toasts and event-bus posts, then closes the activity. onCreate
 * hands the launching intent to a new API object, which calls onResp back on this instance. onResp
 * branches first on the error code and then on the response type, and finish() runs on every path.
 */
package com.quanenix.play.wxapi;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        // The default label comes first, but Java still picks it only when no case matches, so an
        // error code without its own case goes straight to finish().
        switch (resp.errCode) {

            default:
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    default:
                        break;
                    case 1:

                        // Only type 1 is read as an auth reply, so only there does the cast to
                        // SendAuth.Resp hold; a null or empty code posts nothing.
                        String code = ((SendAuth.Resp) resp).code;
                        if ((!TextUtils.isEmpty(code)))
                            EventBusHelper.post(Event.obtainEvent(1, code));
                        break;
                    case 2:
                        ToastUtils.showToast(WXEntryActivity.this, "微信分享成功");
                        EventBusHelper.post("share_guess_success");
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case 1:
                        ToastUtils.showToast(this, "取消微信认证");
                        break;
                    case 2:
                        ToastUtils.showToast(this, "取消微信分享");
                        EventBusHelper.post("share_guess_failed");
                        break;


                }
                break;
            // The type is not checked here, so every sent failure is reported as a failed share.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtils.showToast(this, "微信分享失败");
                EventBusHelper.post("share_guess_failed");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast(this, "微信认证失败");
                break;
        }
        finish();
    }
}
