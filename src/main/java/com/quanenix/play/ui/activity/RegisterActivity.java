/*
 * Collects a phone number, an SMS verification code and a password, checks them locally and
 * submits them to the registration API, opening the phone login screen on success. Clicks from the
 * bound views all arrive at onClick, which first copies the three trimmed inputs into fields that
 * sendCode and register then read. Requesting a code starts a 60-second countdown on the code
 * button that blocks new requests until it ends or the activity is destroyed. A keyboard listener
 * shifts or hides parts of the layout while the soft keyboard is open, using the bottom panel
 * height measured after the first layout pass.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.KeyboardHelper;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import io.reactivex.functions.Function;

/**
 * 手机号码注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.fetch_code_tv)
    TextView mFetchCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.iv_hiden_pwd)
    ImageView mIvHidenPwd;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_aggreement)
    TextView mTvAggreement;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.iv_private)
    ImageView mIvPrivate;

    /**
     * True means the password is shown as plain text; initViews applies this starting state and
     * the eye icon flips it.
     */
    private boolean passwordVisible = true;

    /**
     * Copies of the trimmed inputs, refreshed at the start of every onClick before any branch
     * reads them.
     */
    private String phone;
    private String code;
    private String password;
    private KeyboardHelper keyboardHelper;
    /**
     * Height of the bottom panel, captured by the runnable posted in setupListeners; it is 0 until
     * that runnable has run.
     */
    private int bottomHeight;

    /**
     * Launches this screen with a phone number, which initViews pre-fills only when it is
     * non-empty.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitleText("注册");
        setDefaultReturnListener();

        initViews();
        setupListeners();
    }

    private void setupListeners() {
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.register();
        keyboardHelper.setListener(keyboardListener);
        // Posted so the height is read after layout; reading it directly here would give 0 because
        // the panel has not been measured yet.
        mBtnRegister.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight = mLlBottom.getHeight();
            }
        });

        // Touching the background hides the keyboard; returning false leaves the event unconsumed
        // so normal touch handling still runs.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(RegisterActivity.this);
                return false;
            }
        });


        // Limits password input to the characters in the filter_vcode string resource, while
        // getInputType keeps the field reported to the keyboard as a password.
        mEtPwd.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.filter_vcode).toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });


    }

    private void initViews() {
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mPhoneEt.setText(phone);
        }
        // Plain text when visible, masked otherwise; the same expression is reapplied each time
        // the eye icon is tapped.
        mEtPwd.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Builds the agreement sentence with two clickable spans, each opening a web page; the
        // LinkMovementMethod set below is what makes those spans respond to taps.
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendColor("阅读并同意", Color.parseColor("#d1b519"))
                .appendClickable(" 《用户协议》", Color.parseColor("#d1b519"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.startWebViewActivity(RegisterActivity.this, "用户服务条款", Constants.agreementUrl);
                    }
                })
                .appendColor("和", Color.parseColor("#d1b519"))
                .appendClickable("《隐私政策》", Color.parseColor("#d1b519"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.startWebViewActivity(RegisterActivity.this, "隐私协议", Constants.privacyUrl);
                    }
                })
                .getBuilder();
        mTvAggreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAggreement.setText(builder);
    }

    /**
     * Reading the inputs before the switch means register and sendCode see the text exactly as it
     * was at the moment of the tap.
     */
    @OnClick({R.id.fetch_code_tv, R.id.iv_hiden_pwd, R.id.tv_login, R.id.btn_register, R.id.iv_private})
    public void onClick(View view) {
        phone = mPhoneEt.getText().toString().trim();
        code = mCodeEt.getText().toString().trim();
        password = mEtPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(PhoneLoginActivity.class);
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.fetch_code_tv:
                sendCode();
                break;
            case R.id.iv_hiden_pwd:
                passwordVisible = !passwordVisible;
                mIvHidenPwd.setImageResource(passwordVisible ? R.drawable.code_open : R.drawable.code_close);
                mEtPwd.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Moves the cursor to the end after the transformation change; skipped when the
                // field is empty.
                if(TextUtils.isEmpty(password)){
                    return;
                }
                mEtPwd.setSelection(password.length());
                break;
            case R.id.iv_private:
                // The selected state of this icon is the only record of consent, and
                // checkAgreement reads it.
                mIvPrivate.setSelected(!mIvPrivate.isSelected());
                break;
        }
    }

    private boolean checkAgreement() {
        if (!mIvPrivate.isSelected()) {
            ToastUtils.showToast("请阅读并同意隐私协议政策");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone shorter
     * than 11 characters, empty code, empty password, password refused by AppUtils.isValidAccount,
     * then agreement not ticked. Longer phone numbers pass the length check. Only when every check
     * passes is the loading dialog shown and the request sent.
     */
    private void register() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空，请输入手机号");
            return;
        }

        if (phone.length() < 11) {
            ToastUtils.showToast("手机号错误，请重新输入");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空,请输入6-20位密码");
            return;
        }

        if(!AppUtils.isValidAccount(password)){
            ToastUtils.showToast("密码必须是6-20位字母或数字，请重新输入密码");
            return;
        }

        if (!checkAgreement()) return;
        showLoading("注册...");

        // bindToLifecycle ties the request to this activity, the response transformer unwraps the
        // server reply, and results arrive on the main thread, where the views are changed.
        ApiClient.getService().register(phone, code, password)
                .compose(bindToLifecycle())
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The response body is replaced by the constant "1"; onSuccess never reads
                        // its argument.
                        return toSuccessString(o);
                    }

                    public String toSuccessString(Object o) throws Exception {
                        return "1";
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String logoUrl) {
                        dismissLoading();
                        ToastUtils.showToast("注册成功，请登录");
                        PhoneLoginActivity.start(RegisterActivity.this, phone);
                        finish();
                    }

                    @Override
                    public void showServerError(int code, String msg) {
                        super.showServerError(code, msg);
                        dismissLoading();
                        // For server error code 2, after the parent class has handled the error,
                        // the phone login screen is also opened with the entered number while this
                        // activity stays open.
                        if (code == 2) {
                            PhoneLoginActivity.start(RegisterActivity.this, phone);
                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissLoading();
    }

    /**
     * Uses the same phone checks as register; no code, password or agreement is needed to request
     * a code.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空，请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showToast("手机号错误，请重新输入");
            return;
        }

        ApiClient.getService().sendPhoneCode(phone)
                .compose(bindToLifecycle())
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return toSuccessString(o);
                    }

                    public String toSuccessString(Object o) throws Exception {
                        return "1";
                    }
                }).subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showToast("发送成功");
                mCodeEt.requestFocus();
                // Disables the button and shows the starting value until the timer's ticks replace
                // it.
                mFetchCodeTv.setClickable(false);
                mFetchCodeTv.setText("60s");
                countDownTimer.start();
            }
        });
    }


    private KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardShow(int keyboardHeight) {
            // When the bottom panel is taller than the keyboard it is simply hidden. Otherwise the
            // content block gets a negative top margin equal to the difference: bottomHeight 200
            // px and keyboard 600 px give topMargin -400, pulling the content up.
            if (bottomHeight > keyboardHeight) {
                mLlBottom.setVisibility(View.GONE);
            } else {
                int marginTop = bottomHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlContent.getLayoutParams();
                layoutParams.topMargin = marginTop;
                mLlContent.setLayoutParams(layoutParams);

                // The top text is hidden only once the shift exceeds 13 dp converted to pixels.
                if (Math.abs(marginTop) > ScreenUtils.dp2px(RegisterActivity.this, 13f)) {
                    mTvTop.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onKeyboardHide(int keyboardHeight) {
            // Undoes onKeyboardShow: the top text returns at once, the bottom panel comes back
            // after 300 ms, and the margin is reset only if it was changed.
            mTvTop.setVisibility(View.VISIBLE);
            if (mLlBottom.getVisibility() != View.VISIBLE) {
                mLlBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlBottom.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlContent.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mLlContent.setLayoutParams(layoutParams);
            }
        }
    };


    /**
     * Runs 60 000 ms with a tick every 1 000 ms; the label is the remaining milliseconds divided
     * by 1000 with truncation, so 59 999 ms left shows "59s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            mFetchCodeTv.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mFetchCodeTv.setClickable(true);
            mFetchCodeTv.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would keep changing the button after the screen is gone.
        countDownTimer.cancel();
        KeyboardUtils.hideSoftInput(this, mEtPwd);
    }


}
