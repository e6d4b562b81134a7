/*
 * Offers the ways to pay for a recharge: Alipay, WeChat Pay and, when enabled, a diamond exchange.
 * Type 100 orders by the goods id from setGoodId; other types send the order info and game code
 * from setH5Data. The order listeners store the returned order id in the application and then hand
 * the reply to the Alipay or WeChat SDK. The Alipay outcome comes back through mHandler and, like
 * the diamond exchange outcome, is posted on EventBusHelper under a key chosen by mGameCode. Call
 * setGoodId or setH5Data before any button is tapped.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.AliPayCreateOrder;
import com.quanenix.play.controller.request.WeChatPayOrder;
import com.quanenix.play.controller.request.CreateAliOrderRequest;
import com.quanenix.play.controller.request.CreateWanziOrderRequest;
import com.quanenix.play.controller.request.CreateWeChatOrderRequest;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.PayResult;
import com.quanenix.play.model.Payh5Result;
import com.quanenix.play.model.WchatPayInfo;
import com.quanenix.play.ui.activity.PaySucActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.EventBusHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sylera.ishow.AppSession;

import java.util.Map;

public class RechargeDialog extends BaseDialog {
    /**
     * The what value that marks a Message as carrying the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Context mContext;
    private IWXAPI mApi;
    /**
     * 100 means a goods order by id; any other value takes the H5 order path. It also decides
     * whether PaySucActivity opens and whether WebViewActivity.isPayAction is set.
     */
    private int mType;
    private String mH5OrderInfo, mUniqid, mGameCode;
    @BindView(R.id.tv_jewel)
    TextView mTvJewel;
    @BindView(R.id.ll_jwewl)
    LinearLayout mLlJwewl;
    @BindView(R.id.line)
    View mLine;

    /**
     *  Rechargedialog 构造方法
     * @param context
     * @param type	充值形式	 h5 ：101,其他 100
     * @param hasJewel  是否显示 钻石兑换
     */
    public RechargeDialog(Context context, int type, boolean hasJewel) {
        super(context);
        this.mContext = context;
        this.mType = type;

        // The width is the dp_300 dimension resource in pixels.
        getWindow().getAttributes().width = context.getResources().getDimensionPixelOffset(R.dimen.dp_300);
        // The app is registered once here, so every later install check and sendReq goes through
        // this same IWXAPI.
        mApi = WXAPIFactory.createWXAPI(mContext, null);
        mApi.registerApp("YOUR_WECHAT_APP_ID");

        // mLlJwewl and mLine are assigned only by the bind call in getView, so these lines need
        // getView to have already run by this point.
        mLlJwewl.setVisibility(hasJewel ? View.VISIBLE : View.GONE);
        mLine.setVisibility(!hasJewel ? View.GONE : View.VISIBLE);
    }

    public RechargeDialog(Context context) {
        // Defaults to a type-100 goods order with the diamond option hidden.
        this(context, 100, false);
    }

    public void setGoodId(String uniqid) {
        mUniqid = uniqid;
    }

    public void setH5Data(String info, String gameCode) {
        mH5OrderInfo = info;
        mGameCode = gameCode;
        // The game code is also stored in the application, so it stays available after this dialog
        // is gone.
        QuaneNixApplication.getInstance().setPayGameCode(gameCode);
    }

    @Override
    public View getView() {
        // The inflated view is stored in mBaseView as well as returned.
        mBaseView = getLayoutInflater().inflate(R.layout.dialog_recharge, null, false);
        ButterKnife.bind(this, mBaseView);
        return mBaseView;
    }

    /**
     * Built with no Looper argument, so the handler belongs to the thread that creates the dialog.
     * It receives the Alipay result from the worker thread in doAlipaySDK and handles it on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Payh5Result result = new Payh5Result();
                // Status "9000" gives code 1. "6001" gives code -1 with no toast. Any other
                // status, for example "1234", gives code -2 with a failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, PaySucActivity.class);
                    // Only the type-100 flow opens PaySucActivity; the H5 flow learns the outcome
                    // from the posted event alone.
                    if (mType == 100)
                        mContext.startActivity(intent);
                    result.code = 1;
                    result.info = "支付成功";
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        result.code = -1;
                        result.info = "取消支付";
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        result.code = -2;
                        result.info = "支付失败";
                    }
                }
                // solnotor gets the result under 4010, wawaji only a coin refresh without the result,
                // and every other game 4005.
                if ("solnotor".equals(mGameCode)) {
                    EventBusHelper.post(4010, result);
                } else if ("wawaji".equals(mGameCode)) {
                    EventBusHelper.post("coin.refresh.action");
                } else {
                    EventBusHelper.post(4005, result);
                }
            }
        }
    };

    @OnClick({R.id.ll_jwewl, R.id.wpay, R.id.alipay})
    public void onClick(View v) {
        // Youth mode is read per user from the key userId + "_younth_mode", for example
        // "42_younth_mode". When it is true, no payment starts and the dialog stays open.
        if (PrefsUtils.getBoolean(LoginManager.getUserId() + "_younth_mode")) {
            ToastUtils.showToast("在青少年保护模式下暂不支持充值，如需充值，请移步至设置内关闭该模式");
            return;
        }
        switch (v.getId()) {
            case R.id.alipay:
                // Alipay dismisses the dialog first, so the order request runs with the dialog
                // already closed.
                dismiss();
                if (mType == 100)
                    startAlipay();
                else
                    startAlipayH5();
                break;
            case R.id.wpay:
                // The WeChat check comes before dismiss, so a missing or unsupported WeChat app
                // leaves the dialog open.
                if (!isWXAppInstalledAndSupported()) {
                    ToastUtils.showToast("未安装微信");
                    return;
                }
                dismiss();
                if (mType == 100)
                    startWpay();
                else
                    startWpayH5();
                break;
            case R.id.ll_jwewl:
                // The diamond exchange uses the H5 order data whatever mType is.
                dismiss();
                startJewelPay();
                break;
        }
    }

    private void startJewelPay() {
        // The server completes the diamond payment itself, so listener reports the outcome
        // directly and no SDK step follows.
        CreateWanziOrderRequest request = new CreateWanziOrderRequest(listener);
        request.post(mH5OrderInfo, mContext.getPackageName(), mGameCode);
    }

    private void startAlipayH5() {
        // Both Alipay order requests share alipatListener, which starts the SDK with the returned
        // pay_info.
        CreateAliOrderRequest request = new CreateAliOrderRequest(alipatListener);
        request.post(mH5OrderInfo, mContext.getPackageName(), mGameCode);
    }

    private void startAlipay() {
        AliPayCreateOrder request = new AliPayCreateOrder(alipatListener);
        request.post(mUniqid);
    }

    private void startWpayH5() {
        // Only the H5 WeChat path records the pay type in the application.
        QuaneNixApplication.getInstance().setPayType(mType);
        CreateWeChatOrderRequest request = new CreateWeChatOrderRequest(wpayListener);
        request.post(mH5OrderInfo, mContext.getPackageName(), mGameCode);
    }

    private void startWpay() {
        WeChatPayOrder request = new WeChatPayOrder(wpayListener);
        request.post(mUniqid);
    }

    private void doAlipaySDK(final String orderInfo) {
        // For type 101 the flag is raised before the SDK starts; doWchatPaySDK does the same.
        if (mType == 101) {
            WebViewActivity.isPayAction = true;
        }
        // payV2 returns only once it has the result map, so it runs on TaskExecutor and hands the
        // map back to mHandler as an SDK_PAY_FLAG message.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // mContext must be an Activity here; any other Context fails this cast on the
                // worker thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    private void doWchatPaySDK(WchatPayInfo info) {
        if (mType == 101) {
            WebViewActivity.isPayAction = true;
        }
        Toast.makeText(mContext, "获取订单中...", Toast.LENGTH_SHORT).show();
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.nonceStr = info.getNoncestr();
        // The timestamp is turned into a String by concatenation; for example 1500000000 becomes
        // "1500000000".
        request.timeStamp = info.getTimestamp() + "";
        request.packageValue = info.getPackageX();
        request.sign = info.getSign();
        Toast.makeText(mContext, "正常调起支付", Toast.LENGTH_SHORT).show();
        // sendReq only hands the request over to WeChat; no method in this class receives its
        // outcome.
        mApi.sendReq(request);
    }

    /**
     * Handles the reply to the diamond exchange. Success posts code 1 under the game's key, while
     * wawaji gets only a coin refresh; it then asks AppSession to refresh the room.
     */
    ResultListener listener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            String data = (String) response.getData();
            // The order id from the reply is stored through setPayOrderId, as in both SDK flows.
            String order = JsonUtils.getJsonString(data, "a2j_callback_order_id");
            QuaneNixApplication.getInstance().setPayOrderId(order);
            Payh5Result result = new Payh5Result();
            result.info = "支付成功";
            result.code = 1;
            if ("solnotor".equals(mGameCode)) {
                EventBusHelper.post(4010, result);
            } else if ("wawaji".equals(mGameCode)) {
                EventBusHelper.post("coin.refresh.action");
            } else {
                EventBusHelper.post(4005, result);
            }
            AppSession.getInstance().notifyRoomRefresh();
        }

        @Override
        public void onFailure(int code, String errStr) {
            ToastUtils.showToast(errStr);
            Payh5Result result = new Payh5Result();
            result.info = "支付失败";
            result.code = -2;
            // The failure path has no wawaji branch, so a wawaji failure is posted under 4005,
            // unlike on the success path.
            if ("solnotor".equals(mGameCode)) {
                EventBusHelper.post(4010, result);
            } else {
                EventBusHelper.post(4005, result);
            }
        }
    };
    /**
     * The order id is stored first, and then the reply data goes unchanged to doWchatPaySDK. A
     * failure only shows a toast and posts no event.
     */
    ResultListener<WchatPayInfo> wpayListener = new ResultListener<WchatPayInfo>() {
        @Override
        public void onSuccess(Response<WchatPayInfo> response) {
            WchatPayInfo data = response.getData();
            QuaneNixApplication.getInstance().setPayOrderId(data.getA2j_callback_order_id());
            doWchatPaySDK(data);
        }

        @Override
        public void onFailure(int code, String errStr) {
            ToastUtils.showToast(errStr);
        }
    };
    ResultListener alipatListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            // The reply data is a JSON string. pay_info becomes the Alipay order string and
            // a2j_callback_order_id is stored as the pay order id. A failure only shows a toast
            // and posts no event.
            String data = (String) response.getData();
            String info_data = JsonUtils.getJsonString(data, "pay_info");
            String order = JsonUtils.getJsonString(data, "a2j_callback_order_id");
            QuaneNixApplication.getInstance().setPayOrderId(order);
            doAlipaySDK(info_data);
        }

        @Override
        public void onFailure(int code, String errorStr) {
            ToastUtils.showToast(errorStr);
        }
    };

    /**
     * Checks if wx app installed and supported boolean.
     *
     * @return the boolean
     */
    private boolean isWXAppInstalledAndSupported() {

        // Both conditions must hold: WeChat is installed and its API is supported.
        return mApi.isWXAppInstalled() && mApi.isWXAppSupportAPI();
    }

    public void setJewelNum(String jewelNum) {
        // Before the views are bound the call is ignored. For example, "20" shows "20钻石兑换".
        if (null != mTvJewel) {
            mTvJewel.setText(jewelNum + "钻石兑换");
        }
    }
}
