/*
 * Drives a sign-in screen that offers WeChat, QQ and phone login, with the WeChat and QQ paths
 * held back until a privacy checkbox is selected. A WeChat or QQ sign-in produces a third-party
 * token response in thirdLoginCallback, which passes the openid, access token, expiry and union id
 * to OAuthLogin. OAuthLogin reports to loginCallback, which saves the login and then either opens
 * MainActivity or returns RESULT_OK. WeChat results come back as event-bus Events handled in
 * onEventLogin, while QQ results arrive through onActivityResult. Whether the caller wants a
 * result is fixed once in onCreate from the launching intent.
 */
package com.quanenix.play.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.request.OAuthLogin;
import com.quanenix.play.controller.share.TencentQQManager;
import com.quanenix.play.controller.share.WeChatManager;
import com.quanenix.play.controller.share.WeChatTokenRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.ThirdPRespance;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    private TencentQQManager qqLoginHelper;
    /**
     * Set once in onCreate, to true when the launching intent carries LOGIN_TYPE_EXTRA with any
     * non-null value.
     */
    private boolean resultRequested = false;  //if true, need result data back
    /**
     * Created on the first code-1 event and reused for later ones.
     */
    private WeChatTokenRequest eventLoginTask;

    @BindView(R.id.login_wechat_btn)        Button   loginWechatBtn;
    @BindView(R.id.login_qq_btn)            Button   loginQqBtn;
    @BindView(R.id.tv_phone_login)          TextView tvPhoneLogin;
    @BindView(R.id.tv_prolicy)              TextView mTvProlicy;
    @BindView(R.id.iv_bootlogo)             ImageView mIvBootlogo;
    @BindView(R.id.iv_private)              ImageView mIvPrivate;

    /**
     * Last step of the third-party flows, because thirdLoginPoster is constructed with this
     * listener. On success it saves the returned LoginInfo through LoginManager and records the
     * analytics event before leaving the screen.
     */
    private ResultListener<LoginInfo> loginCallback = new ResultListener<LoginInfo>() {

        @Override
        public void onSuccess(Response<LoginInfo> response) {
            dismissLoading();
            ToastUtils.showToast(LoginActivity.this, "登录成功");
            LoginManager.saveLogin(response.getData());
            MobclickAgent.onEvent(LoginActivity.this, "login");
            // Without the extra, success opens MainActivity. With it, only RESULT_OK is set, with
            // no data intent. The screen finishes in both cases.
            if (!resultRequested) {
                startActivity(MainActivity.class);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }

        @Override
        public void onFailure(int code, String message) {
            dismissLoading();
            ToastUtils.showToast(LoginActivity.this, message);
        }
    };

    private OAuthLogin thirdLoginPoster;
    /**
     * Receives token responses from both WeChatTokenRequest and TencentQQManager, so it is the
     * point where the WeChat and QQ paths merge.
     */
    private ResultListener<ThirdPRespance> thirdLoginCallback = new ResultListener<ThirdPRespance>() {

        @Override
        public void onSuccess(Response<ThirdPRespance> response) {
            // The spinner shown here is hidden again by loginCallback, by the empty-token check
            // below, by onFailure or by onPause.
            showLoading("登录中...");
            ThirdPRespance respance = response.getData();
            String openid = respance.getOpenid();
            String access_token = respance.getAccess_token();
            String expires_in = respance.getExpires_in();
            String unionid = respance.getUnionid();
            // A missing openid or access token ends the attempt with no message, only hiding the
            // spinner.
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(access_token)) {
                dismissLoading();
                return;
            }
            // Created on first use and reused, so every later attempt posts through the same
            // OAuthLogin and the same loginCallback.
            if (thirdLoginPoster == null) {
                thirdLoginPoster = new OAuthLogin(loginCallback);
            }
            // A null or empty union id is sent as an empty string, so post always gets a non-null
            // fifth argument.
            if (!TextUtils.isEmpty(unionid)) {
                thirdLoginPoster.post(respance.getType(), openid, access_token, expires_in, unionid);
            } else {
                thirdLoginPoster.post(respance.getType(), openid, access_token, expires_in, "");
            }
        }

        @Override
        public void onFailure(int code, String message) {
            dismissLoading();
            ToastUtils.showToast(LoginActivity.this, message);
        }
    };

    /**
     * Any value marks a caller that wants a result. The phone-login path forwards it with a fixed
     * value.
     */
    public static String LOGIN_TYPE_EXTRA = "WXLOGIN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        resultRequested = getIntent().getStringExtra(LOGIN_TYPE_EXTRA) != null;
        // The package name picks the branding. One package shows the QQ button, two others hide it
        // and swap the boot logo, and any other package keeps the layout defaults.
        if (getPackageName().equals("com.quanenix.play")){
            loginQqBtn.setVisibility(View.VISIBLE);
        }else if (getPackageName().equals("com.quanenix.nhwc")){
            loginQqBtn.setVisibility(View.GONE);
            mIvBootlogo.setImageResource(R.drawable.booticon_nhwc);
        }else if (getPackageName().equals("com.quanenix.cyjl")){
            loginQqBtn.setVisibility(View.GONE);
            mIvBootlogo.setImageResource(R.drawable.booticon_cyjl);
        }

        // Builds the agreement line with two clickable spans, each opening WebViewActivity with a
        // title and a URL from Constants.
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .append((CharSequence) "阅读并同意")
                .appendClickable(" 用户协议", Color.parseColor("#d1b519"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.startWebViewActivity(LoginActivity.this, "用户服务条款", Constants.agreementUrl);
                    }
                })
                .appendClickable("|隐私政策", Color.parseColor("#d1b519"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.startWebViewActivity(LoginActivity.this, "隐私协议", Constants.privacyUrl);
                    }
                })
                .getBuilder();

        // Without LinkMovementMethod, taps on the clickable spans would not reach their listeners.
        mTvProlicy.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProlicy.setText(builder);
    }

    @OnClick({R.id.login_wechat_btn, R.id.login_qq_btn,R.id.tv_phone_login,R.id.iv_private})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_private:
                // The checkbox state lives in the view's selected flag, which isPrivacyAccepted
                // reads.
                mIvPrivate.setSelected(!mIvPrivate.isSelected());
                break;
            case R.id.login_wechat_btn:
                if (isPrivacyAccepted()){
                    loginWithWechat();
                }
                break;
            case R.id.login_qq_btn:
               if (isPrivacyAccepted()){
                   loginWithQq();
               }
                break;
            case R.id.tv_phone_login:
                // Phone login is not gated by the checkbox. When this screen was asked for a
                // result, the extra is passed on so that PhoneLoginActivity receives the same
                // marker.
                if (resultRequested) {
                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    intent.putExtra(LOGIN_TYPE_EXTRA, "SOLNOTOR");
                    startActivity(intent);
                } else {
                    startActivity(PhoneLoginActivity.class);
                }
                break;
        }

    }

    /**
     * Shows a toast and returns false when the checkbox is not selected, so WeChat and QQ login
     * start only after it is ticked.
     */
    private boolean isPrivacyAccepted() {
        if (!mIvPrivate.isSelected()){
           ToastUtils.showToast("请阅读并同意隐私协议政策");
            return false;
        }
        return true;
    }


    /**
     * Runs on the main thread. Code 1 casts the event payload to String and requests a token with
     * it; a non-String payload would throw ClassCastException. Code 2 finishes the screen, setting
     * RESULT_OK if requested. All other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(Event event) {
        switch (event.code) {
            case 1:
                if (eventLoginTask == null) {
                    eventLoginTask = new WeChatTokenRequest(thirdLoginCallback);
                }
                eventLoginTask.requestToken((String) event.subscribe);
                break;
            case 2:
                if (resultRequested) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the spinner whenever the screen leaves the foreground, even if a request is still
        // in flight.
        dismissLoading();
    }

    public void loginWithWechat() {
        // Nothing comes back through this call; the outcome returns as an Event to onEventLogin.
        WeChatManager.getInstance(LoginActivity.this).sendAuthRequest();
    }

    public void loginWithQq() {
        // Created on first use and reused by onActivityResult so that the SDK results reach the
        // same listener.
        if (qqLoginHelper == null) {
            qqLoginHelper = new TencentQQManager(thirdLoginCallback);
        }
        qqLoginHelper.login(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity receives no more
        // events.
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is passed to the Tencent SDK whenever a QQ helper exists.
        if (qqLoginHelper != null) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqLoginHelper.getListener());
        }

        // For request code 10100 with RESULT_OK, the data also goes to handleResultData, creating
        // the helper first if none exists yet. When a helper already existed, the same intent
        // reaches both SDK calls.
        if (requestCode == 10100) {
            if (resultCode == RESULT_OK) {
                if (qqLoginHelper == null) {
                    qqLoginHelper = new TencentQQManager(thirdLoginCallback);
                }
                Tencent.handleResultData(intent, qqLoginHelper.getListener());
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes every activity held in ActivityStack, notifies analytics that the process is
        // ending, and then terminates the process with status 0.
        super.onBackPressed();
        ActivityStack.getInstance().finishAll();
        MobclickAgent.onKillProcess(this);
        System.exit(0);
    }
}
