/*
 * Receives WeChat payment results, maps each error code to a Payh5Result code of 1, -1 or -2 with
 * a message, and routes it on the event bus by the stored pay game code before closing. The API
 * object is kept in a field because onNewIntent must reuse the one built in onCreate.
 */
package com.quanenix.sswd.wxapi;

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

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A result delivered to an instance that is already running reaches onResp only through
        // this call.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = resp.errCode;
        int way = QuaneNixApplication.getInstance().getPayType();

        Payh5Result payh5Result = new Payh5Result();
        // ERR_OK with pay type 101 gives code 1; with any other pay type the success screen opens
        // and payh5Result keeps its initial values. A cancel gives -1, and every other error code
        // gives -2.
        if (result == BaseResp.ErrCode.ERR_OK) {
            if(way == 101){
                payh5Result.code = 1;
                payh5Result.info = "支付成功";
            }else{
                startActivity(PaySucActivity.class);
            }
        }else if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
            payh5Result.code = -1;
            payh5Result.info = "取消支付";
            Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
        } else {
            payh5Result.code = -2;
            payh5Result.info = "支付失败";
            Toast.makeText(WXPayEntryActivity.this, "支付出错", Toast.LENGTH_SHORT).show();
        }

        // A null address posts 4005, because "solnotor".equals(null) is false.
        String address = QuaneNixApplication.getInstance().getPayGameCode();
        if("solnotor".equals(address)){
            EventBusHelper.post(4010, payh5Result);
        }else if("wawaji".equals(address)){
            // This target gets only a string action, not payh5Result.
            EventBusHelper.post("coin.refresh.action");
        }else{
            EventBusHelper.post(4005, payh5Result);
        }

        finish();
    }
}
