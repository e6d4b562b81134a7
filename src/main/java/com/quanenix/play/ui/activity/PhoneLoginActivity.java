/*
 * Runs the phone-and-password login screen. It prefills the phone from the launching intent or the
 * last successful login, validates the input and checks the privacy box locally, then calls the
 * phone login API and handles success, a code-1 server error and failures. A keyboard listener
 * shifts the content up, or hides the bottom bar, while the soft keyboard is shown. Setup order
 * matters: the views must be bound before initData and initListeners touch them, and bottomHeight
 * is only valid once the posted layout measurement has run.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.KeyboardHelper;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class PhoneLoginActivity extends BaseActivity {
    /**
     * Height in pixels of the bottom bar. It is read after the first layout pass and stays 0 until
     * then.
     */
    private int bottomHeight;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_private)
    ImageView mIvPrivate;
    @BindView(R.id.iv_pwd_open)
    ImageView mIvPwdOpen;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.tv_aggreement)
    TextView mTvAggreement;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.tv_regist)
    TextView mTvRegist;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    private KeyboardHelper keyboardHelper;
    /**
     * True when the launching intent carried LoginActivity.LOGIN_TYPE_EXTRA. A successful login
     * then just finishes this screen and does not open MainActivity.
     */
    private boolean fromOtherActivity = false;
    private boolean passwordVisible = false;
    /**
     * Moves the content out of the keyboard's way. If the bottom bar is taller than the keyboard,
     * the bar is hidden (8 is View.GONE). Otherwise the content gets a negative top margin. For
     * example, a bar of 200 and a keyboard of 600 give an offset of -400, so the content shifts up
     * 400 px.
     */
    private KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardShow(final int keyboardHeight) {
            if (PhoneLoginActivity.this.bottomHeight > keyboardHeight) {
                PhoneLoginActivity.this.mLlBottom.setVisibility(8);
                return;
            }
            int offset = PhoneLoginActivity.this.bottomHeight - keyboardHeight;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) PhoneLoginActivity.this.mLlContent.getLayoutParams();
            params.topMargin = offset;
            PhoneLoginActivity.this.mLlContent.setLayoutParams(params);
            // Once the shift is larger than 13 dp, the top text is made invisible (4 is
            // View.INVISIBLE), so it keeps its space but does not overlap the moved content.
            if (Math.abs(offset) > ScreenUtils.dpToPx(PhoneLoginActivity.this, 13.0f)) {
                PhoneLoginActivity.this.mTvTop.setVisibility(4);
            }
        }

        @Override
        public void onKeyboardHide(final int keyboardHeight) {
            // Shows the top text again (0 is View.VISIBLE). A hidden bottom bar only comes back
            // after 300 ms, which gives the keyboard time to close.
            PhoneLoginActivity.this.mTvTop.setVisibility(0);
            if (PhoneLoginActivity.this.mLlBottom.getVisibility() != 0) {
                PhoneLoginActivity.this.mLlBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhoneLoginActivity.this.mLlBottom.setVisibility(0);
                    }
                }, 300);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) PhoneLoginActivity.this.mLlContent.getLayoutParams();
            // The margin only changes on the shift path, so the relayout is skipped when nothing
            // was moved.
            if (params.topMargin == 0) {
                return;
            }
            params.topMargin = 0;
            PhoneLoginActivity.this.mLlContent.setLayoutParams(params);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    private void initListeners() {
        this.keyboardHelper = new KeyboardHelper(this);
        this.keyboardHelper.register();
        this.keyboardHelper.setListener(this.keyboardListener);
        // Posting defers the read until after layout, when getHeight returns the real size. A
        // keyboard event that arrives earlier sees bottomHeight 0, so the content shifts up by the
        // full keyboard height.
        this.loginBtn.post(new Runnable() {
            @Override
            public void run() {
                PhoneLoginActivity.this.bottomHeight = PhoneLoginActivity.this.mLlBottom.getHeight();
            }
        });
        this.mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch keep propagating after the keyboard is hidden.
                KeyboardUtils.hideKeyboard(PhoneLoginActivity.this);
                return false;
            }
        });
        this.mEtPwd.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // The password field accepts only the characters of the filter_vcode string
                // resource. This list is read from resources on every call.
                return PhoneLoginActivity.this.getResources().getString(R.string.filter_vcode).toCharArray();
            }

            @Override
            public int getInputType() {
                // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD.
                return 128;
            }
        });
    }

    private void initData() {
        setDefaultReturnListener();
        setTitleText("登录");
        String phoneIntent = getIntent().getStringExtra("phone");
        // A phone number passed in the intent wins over the saved last login phone. In either case
        // focus moves to the password, since the phone is already filled.
        if (TextUtils.isEmpty(phoneIntent)) {
            String phone = PrefsUtils.getString("last_login_phone");
            if (!TextUtils.isEmpty(phone)) {
                this.phoneEt.setText(phone);
                this.mEtPwd.requestFocus();
            }
        } else {
            this.phoneEt.setText(phoneIntent);
            this.mEtPwd.requestFocus();
        }
        this.fromOtherActivity = getIntent().getStringExtra(LoginActivity.LOGIN_TYPE_EXTRA) != null;
        // Applies the initial mask state, which is hidden because passwordVisible starts false.
        this.mEtPwd.setTransformationMethod(this.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Builds the agreement sentence with two clickable spans, each opening a WebViewActivity
        // with a title and a URL from Constants.
        SpannableStringBuilder body = SpanTextBuilder.create().appendColor("阅读并同意", Color.parseColor("#d1b519")).appendClickable(" 《用户协议》", Color.parseColor("#d1b519"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebViewActivity(PhoneLoginActivity.this, "用户服务条款", Constants.agreementUrl);
            }
        }).appendColor("和", Color.parseColor("#d1b519")).appendClickable("《隐私政策》", Color.parseColor("#d1b519"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebViewActivity(PhoneLoginActivity.this, "隐私协议", Constants.privacyUrl);
            }
        }).getBuilder();
        // Without LinkMovementMethod the clickable spans would not receive taps.
        this.mTvAggreement.setMovementMethod(LinkMovementMethod.getInstance());
        this.mTvAggreement.setText(body);
    }

    @OnClick({R.id.iv_pwd_open, R.id.tv_regist, R.id.login_btn, R.id.tv_forget, R.id.iv_private})
    public void onClick(View v) {
        // Both fields are read and trimmed before the switch, so every case sees the same values,
        // including the password toggle.
        String phone = this.phoneEt.getText().toString().trim();
        String code = this.mEtPwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_forget:
                startActivity(ForgetPwdActivity.class);
                return;
            case R.id.tv_regist:
                startActivity(RegisterActivity.class);
                return;
            case R.id.iv_private:
                this.mIvPrivate.setSelected(!this.mIvPrivate.isSelected());
                return;
            case R.id.login_btn:
                // Checks run in a fixed order and only the first failure is shown: empty phone,
                // fewer than 11 characters (longer input passes), a password rejected by
                // AppUtils.isValidAccount, then the privacy checkbox.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                } else if (phone.length() < 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                } else if (!AppUtils.isValidAccount(code)) {
                    ToastUtils.showToast(this, "请输入6-20位数字或字母组成的密码");
                    return;
                } else if (!checkPrivacyAgreed()) {
                    return;
                } else {
                    // The request starts before the loading dialog is shown. Every result callback
                    // of login dismisses it.
                    login(phone, code);
                    KeyboardUtils.hideKeyboard(this, this.phoneEt);
                    showLoading("登录中...");
                    return;
                }
            case R.id.iv_pwd_open:
                // Flipping the transformation changes the field's text display, so the cursor is
                // moved back to the end of the trimmed text. This step is skipped when the field
                // is empty.
                this.passwordVisible = !this.passwordVisible;
                this.mEtPwd.setTransformationMethod(this.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                this.mIvPwdOpen.setImageResource(this.passwordVisible ? R.drawable.code_open : R.drawable.code_close);
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                this.mEtPwd.setSelection(code.length());
                return;
            default:
                return;
        }
    }

    /**
     * The selected state of the iv_private image is the only record of agreement. It is toggled by
     * the iv_private click case.
     */
    private boolean checkPrivacyAgreed() {
        if (!this.mIvPrivate.isSelected()) {
            ToastUtils.showToast("请阅读并同意隐私协议政策");
            return false;
        }
        return true;
    }

    /**
     * The request is composed with the activity's lifecycle binding, the response transformer and
     * the scheduler transformer, in that order, and then subscribed. The callbacks below update
     * views and start activities.
     */
    private void login(final String phone, String pwd) {
        ApiClient.getService().phoneLogin(phone, pwd).compose(bindToLifecycle()).compose(ResponseTransformer.transformResponse()).compose(SchedulerTransformer.ioToMainThread()).subscribe(new DefaultObserver<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                PhoneLoginActivity.this.dismissLoading();
                ToastUtils.showToast(PhoneLoginActivity.this, "登录成功");
                // MainActivity is only started for a direct launch. In both cases the login is
                // saved, the phone is remembered for initData's prefill, event 2 is posted, the
                // analytics "login" event is sent and this screen finishes.
                if (!PhoneLoginActivity.this.fromOtherActivity) {
                    PhoneLoginActivity.this.startActivity(MainActivity.class);
                }
                LoginManager.saveLogin(loginInfo);
                PrefsUtils.putString("last_login_phone", phone);
                EventBusHelper.post(Event.obtainEvent(2));
                MobclickAgent.onEvent(PhoneLoginActivity.this, "login");
                PhoneLoginActivity.this.finish();
            }

            @Override
            public void showServerError(int code, String msg) {
                super.showServerError(code, msg);
                PhoneLoginActivity.this.dismissLoading();
                // Server code 1 sends the user to registration with the entered phone prefilled.
                // Other codes only get the default handling from the superclass.
                if (code == 1) {
                    RegisterActivity.start(PhoneLoginActivity.this, phone);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneLoginActivity.this.dismissLoading();
            }
        });
    }
}
