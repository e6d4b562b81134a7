// Stand-in for the WeChat SDK's WXAPIFactory and the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * A request is answered at once by opening the app's own <package>.wxapi.WXEntryActivity (sign-in, share)
 * or WXPayEntryActivity (pay) with the answer, as WeChat does. Sign-in answers ERR_OK with a fresh code; a
 * share answers ERR_OK; pay answers ERR_USER_CANCEL (not paid) unless a test sets payAnswersPaid. The last
 * request that reached WeChat is kept in lastReq, as WeChat would show it.
 */
public final class WXAPIFactory {
    /** Set by tests only: WeChat Pay then answers paid. */
    public static boolean payAnswersPaid = false;
    public static volatile BaseReq lastReq;

    private static final String EXTRA_TYPE = "_wxapi_standin_type";
    private static final String EXTRA_ERR = "_wxapi_standin_err";
    private static final String EXTRA_CODE = "_wxapi_standin_code";
    private static final String EXTRA_STATE = "_wxapi_standin_state";
    private static final String EXTRA_TRANSACTION = "_wxapi_standin_transaction";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                final Intent answer = new Intent();
                String activity = ".wxapi.WXEntryActivity";
                int err = BaseResp.ErrCode.ERR_OK;
                if (req.getType() == 5) {
                    activity = ".wxapi.WXPayEntryActivity";
                    err = payAnswersPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                } else if (req instanceof SendAuth.Req) {
                    answer.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
                    answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                }
                answer.putExtra(EXTRA_TYPE, req.getType());
                answer.putExtra(EXTRA_ERR, err);
                answer.putExtra(EXTRA_TRANSACTION, req.transaction);
                answer.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + activity));
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(answer);
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) return false;
                int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp;
                if (type == 1) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                } else {
                    resp = new BaseResp(type);
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_COMM);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
