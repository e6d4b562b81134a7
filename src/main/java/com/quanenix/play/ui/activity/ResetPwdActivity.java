/*
 * Lets the user enter a new password for a phone number passed in the launching intent and submit
 * it to the reset endpoint. onCreate binds the views, then initData reads the phone and sets the
 * initial text transformation. setupListeners then hooks keyboard show and hide callbacks that
 * hide the bottom bar or shift the content up, restricts input characters, and hides the keyboard
 * on touches to the root. onClick either toggles password visibility or validates and submits; a
 * successful reset shows a toast, opens the phone login screen with the same phone and finishes
 * this screen.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.KeyboardHelper;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ToastUtils;

import io.reactivex.functions.Function;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.iv_pwd_open)
    ImageView mIvPwdOpen;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * Starts true, so the field first shows plain text, and the icon toggle flips it to masked.
     */
    private boolean passwordVisible = true;
    private String phone;
    private String code;
    /**
     * Height of the bottom bar, measured in a posted runnable after layout; it stays 0 until then.
     */
    private int bottomHeight;
    private KeyboardHelper keyboardHeightProvider;


    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, ResetPwdActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);

        ButterKnife.bind(this);
        initData();
        setupListeners();
    }

    private KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardShow(int keyboardSize) {

            // A keyboard smaller than the bottom bar just hides the bar; otherwise the content
            // gets a top margin of bottomHeight minus keyboardSize, which is zero or negative. For
            // example, bottomHeight 200 and keyboardSize 700 give -500 and move the content up.
            // Before bottomHeight is measured it is 0, so this else branch runs.
            if (bottomHeight > keyboardSize) {

                mLlBottom.setVisibility(View.GONE);

            } else {
                int topmargin = bottomHeight - keyboardSize;
                LinearLayout.MarginLayoutParams contentParams = (LinearLayout.MarginLayoutParams) mLlContent.getLayoutParams();
                contentParams.topMargin = topmargin;
                mLlContent.setLayoutParams(contentParams);
            }
        }

        @Override
        public void onKeyboardHide(int keyboardSize) {
            // The bottom bar reappears only after a 300 ms delay, and the margin is reset only
            // when it was changed, so no needless layout pass is requested.
            if (mLlBottom.getVisibility() != View.VISIBLE) {
                mLlBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlBottom.setVisibility(View.VISIBLE);

                    }
                }, 300);
            }
            LinearLayout.MarginLayoutParams contentParams = (LinearLayout.MarginLayoutParams) mLlContent.getLayoutParams();
            if (contentParams.topMargin != 0) {
                contentParams.topMargin = 0;
                mLlContent.setLayoutParams(contentParams);
            }

        }
    };

    private void setupListeners() {//监听键盘
        keyboardHeightProvider = new KeyboardHelper(ResetPwdActivity.this);
        keyboardHeightProvider.register();
        keyboardHeightProvider.setListener(keyboardListener);
        // Posting to the button's queue defers the read until after the first layout, when
        // getHeight returns a measured value rather than 0.
        mBtnCommit.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight = mLlBottom.getHeight();
            }
        });
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ResetPwdActivity.this);
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });
        // The accepted characters are re-read from the filter_vcode string resource on each call;
        // the input type reported to the keyboard is the password variation.
        mCodeEt.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return ResetPwdActivity.this.getResources().getString(R.string.filter_vcode).toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    private void initData() {
        setTitleText("重新设置密码");
        setDefaultReturnListener();
        phone = getIntent().getStringExtra("phone");
        mCodeEt.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.iv_pwd_open, R.id.btn_commit})
    public void onClick(View view) {
        code = mCodeEt.getText().toString();
        switch (view.getId()) {
            case R.id.iv_pwd_open:
                passwordVisible = !passwordVisible;//切换密码显示和隐藏
                mIvPwdOpen.setImageResource(passwordVisible ? R.drawable.code_open : R.drawable.code_close);
                mCodeEt.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Swapping the transformation can move the cursor, so it is put back at the end;
                // with empty text there is nothing to place and the method returns.
                if (TextUtils.isEmpty(code)) return;
                mCodeEt.setSelection(code.length());
                break;
            case R.id.btn_commit:
                // Validation comes before the fast-click guard, so an invalid entry shows the
                // toast even on rapid taps.
                if (!AppUtils.isValidAccount(code)) {
                    ToastUtils.showToast("密码必须是6-20位字母或数字，请重新输入密码");
                    return;
                }
                if (AppUtils.isFastClick()) return;
                resetPassword();
                break;
        }
    }


    private void resetPassword() {
        // The request is composed with the activity lifecycle binding, the response transformer
        // and the io-to-main scheduler transformer. Each emitted result is then mapped to "0" if
        // null and "1" otherwise, and the observer's onSuccess does not read that string.
        ApiClient.getService().resetPwd(phone, code)
                .compose(bindToLifecycle())
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .map(new Function<Object, String>() {

                    @Override
                    public String apply(Object obj) throws Exception {

                        return convertResult(obj);
                    }

                    public String convertResult(Object obj) throws Exception {
                        return obj == null ? "0" : "1";
                    }

                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String content) {
                        ToastUtils.showToast("重置密码成功，请登录");
                        PhoneLoginActivity.start(ResetPwdActivity.this, phone);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard attached to the code field as the screen is destroyed.
        KeyboardUtils.hideSoftInput(this, mCodeEt);
    }
}
