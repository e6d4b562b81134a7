/*
 * Turns the WeChat SDK's auth and share replies into toasts, then closes the activity; only a
 * successful auth code is posted to the event bus. onCreate builds an API object that calls onResp
 * back on this activity. onResp switches on the error code, then on the response type, and ends
 * with finish() on every path.
 */
package com.quanenix.sswd.wxapi;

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
        // An error code without its own case reaches finish() with no toast or post.
        switch (resp.errCode) {

            default:
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    default:
                        break;
                    case 1:
                        // Only type 1 is cast to SendAuth.Resp; a null or empty code posts
                        // nothing, so no event carries a blank code.
                        String code = ((SendAuth.Resp) resp).code;
                        if ((!TextUtils.isEmpty(code)))
                            EventBusHelper.post(Event.obtainEvent(1, code));
                        break;
                    case 2:
                        ToastUtils.showToast(WXEntryActivity.this, "微信分享成功");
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
                        break;
                }
                break;
            // This branch does not look at the type and always shows the share-failure toast.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtils.showToast(this, "微信分享失败");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast(this, "微信认证失败");
                break;
        }
        finish();
    }
}
