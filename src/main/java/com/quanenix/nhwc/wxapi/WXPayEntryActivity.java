/*
 * Receives the WeChat SDK's payment result, shows a toast on cancel or error, and forwards the
 * outcome over the event bus. The api made in onCreate is kept in a field so that onNewIntent can
 * hand it later intents too. onResp fills a Payh5Result from the error code and the application's
 * pay type, then picks the bus message from the application's pay game code before finishing.
 */
package com.quanenix.nhwc.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Payh5Result;
import com.quanenix.play.ui.activity.BaseActivity;
import com.quanenix.play.ui.activity.PaySucActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent. api is already set here because
        // onCreate runs before onNewIntent on the same instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
        int networkType = QuaneNixApplication.getInstance().getPayType();

        Payh5Result h5Result = new Payh5Result();
        // On success, only pay type 101 fills the result (code 1). Any other pay type opens
        // PaySucActivity and leaves h5Result with its default fields, and that result is still
        // posted below.
        if (code == 0) {
            if (networkType == 101) {
                h5Result.code = 1;
                h5Result.info = "支付成功";
            } else {
                startActivity(PaySucActivity.class);

            }
        } else if (code == -2) {
            // A -2 error code is handled as a cancellation and reported as code -1. Every other
            // non-zero code becomes -2 below, so subscribers can tell the two apart by code.
            h5Result.code = -1;
            h5Result.info = "取消支付";
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            h5Result.code = -2;
            h5Result.info = "支付失败";
            Toast.makeText(this, "支付出错", Toast.LENGTH_SHORT).show();
        }

        String address = QuaneNixApplication.getInstance().getPayGameCode();
        // The literal is the receiver of equals, so a null game code does not throw and falls
        // through to the 4005 post. For "wawaji" only the refresh string is posted and h5Result is
        // dropped.
        if ("solnotor".equals(address)) {
            EventBusHelper.post(4010, h5Result);
        } else if ("wawaji".equals(address)) {
            EventBusHelper.post("coin.refresh.action");
        } else {
            EventBusHelper.post(4005, h5Result);
        }
        finish();
    }
}
