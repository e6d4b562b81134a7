/*
 * Verifies a phone number for password recovery. The user requests a code for the typed number,
 * enters it and submits; success opens ResetPwdActivity with the phone and finishes this screen.
 * Both requests use the same ApiClient chain: tied to the activity lifecycle, unwrapped by
 * ResponseTransformer, moved from the IO thread to the main thread, mapped to a string and handed
 * to a DefaultObserver. A KeyboardHelper listener shifts the content or the next button when the
 * soft keyboard opens and restores the layout when it closes. The shift uses the bottom panel
 * height measured after the first layout. A 60-second countdown keeps the fetch-code view
 * unclickable between requests.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

import io.reactivex.functions.Function;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.btn_next)
    Button mBtnNext;


    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.fetch_code_tv)
    TextView fetchCodeTv;
    private KeyboardHelper keyboardHelper;
    /**
     * Height of mLlBottom in pixels. It stays 0 until the post in setupListeners runs after the
     * first layout.
     */
    private int bottomHeight;
    private KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {
        // A bottom panel taller than the keyboard is simply hidden. Otherwise topMarginDelta =
        // bottomHeight - keyboardHeight is zero or negative, and its size against 22 dp picks
        // which view moves. Example: bottomHeight 300 and keyboard 800 give -500, beyond 22 dp, so
        // the next button's top margin becomes -500. With a 310 px keyboard the delta is -10,
        // under 22 dp, so the content block moves up by 10 instead. Equal heights give 0 and reset
        // the content margin.
        @Override public void onKeyboardShow(int keyboardHeight) {
            if (bottomHeight > keyboardHeight) {
                mLlBottom.setVisibility(View.GONE);
            } else {
                int topMarginDelta = bottomHeight - keyboardHeight;

                int buttonBottomMinDelta = ScreenUtils.dp2px(ForgetPwdActivity.this, 22.0F);

                if (Math.abs(topMarginDelta) > buttonBottomMinDelta) {
                    ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) mBtnNext.getLayoutParams();
                    layoutParams.topMargin = topMarginDelta;
                    mBtnNext.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) mLlContent.getLayoutParams();
                    layoutParams.topMargin = topMarginDelta;
                    mLlContent.setLayoutParams(layoutParams);
                }
            }
        }

        // The bottom panel is shown again after a 300 ms delay rather than at once. Only
        // mLlContent's margin is reset here; a margin set on mBtnNext stays until the next
        // onKeyboardShow overwrites it.
        @Override public void onKeyboardHide(int keyboardHeight) {
            if (mLlBottom.getVisibility() != View.VISIBLE) {
                mLlBottom.postDelayed(new Runnable() {
                    @Override public void run() {
                        mLlBottom.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
            ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mLlContent.getLayoutParams();
            // setLayoutParams is called only when the margin actually changes, avoiding a relayout
            // on every hide.
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mLlContent.setLayoutParams(layoutParams);
            }
        }
    };
    /**
     * One timer instance, reused by each start(), runs 60 s with 1 s ticks. onTick shows the
     * remaining whole seconds, truncated, so 42,700 ms displays 42. onFinish makes the view
     * clickable again.
     */
    private CountDownTimer codeCountDown = new CountDownTimer(60000, 1000) {
        @Override public void onTick(long millisUntilFinished) {
            fetchCodeTv.setText(millisUntilFinished / 1000 + "");
        }

        @Override public void onFinish() {
            fetchCodeTv.setClickable(true);
            fetchCodeTv.setText("");
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertify_phone);
        ButterKnife.bind(this);

        // initViews runs before setupListeners, so the fetch-code view is clickable before
        // keyboard handling is attached.
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        //初始化KeyboardHelper
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.register();
        keyboardHelper.setListener(keyboardListener);

        // The post runs after the first layout pass, so getHeight returns the measured panel
        // height. A keyboard shown before then sees bottomHeight 0 and takes the shifting branch
        // with delta equal to minus the keyboard height.
        mBtnNext.post(new Runnable() {
            @Override public void run() {
                bottomHeight = mLlBottom.getHeight();
            }
        });
        // Any touch on the root hides the keyboard. Returning false lets the touch continue to
        // normal handling.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ForgetPwdActivity.this);
                return false;
            }
        });
    }

    private void initViews() {
        setDefaultReturnListener();
        setTitleText("");
        fetchCodeTv.setClickable(true);
    }

    @OnClick({ R.id.btn_next, R.id.fetch_code_tv, R.id.tv_regist })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                KeyboardUtils.hideKeyboardFrom(ForgetPwdActivity.this, phoneEt);
                // The keyboard is hidden even when isFastClick rejects the tap. Only submitting is
                // throttled, not requesting a code.
                if (!AppUtils.isFastClick()) {
                    submitCode();
                }
                break;
            case R.id.fetch_code_tv:
                requestCode();
                break;
            case R.id.tv_regist:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestCode() {
        // Input is trimmed, then rejected if empty or shorter than 11 characters. Longer input and
        // input with non-digit characters go to the server unchanged.
        final String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }

        // bindToLifecycle ends the subscription with the activity's lifecycle, so callbacks do not
        // reach views after the screen is gone.
        ApiClient.getService()
            .sendPhoneCode(phone)
            .compose(this.bindToLifecycle())
            .compose(ResponseTransformer.transformResponse())
            .compose(SchedulerTransformer.ioToMainThread())
            .map(new Function() {
                @Override public Object apply(Object t) throws Exception {
                    return toResult(t);
                }

                public String toResult(Object body) throws Exception {
                    return "1";
                }
            })
            .subscribe(new DefaultObserver<String>() {
                @Override public void onSuccess(String s) {
                    ToastUtils.showToast("");
                    codeEt.requestFocus();
                    // The view becomes unclickable before the countdown starts, and the timer's
                    // onFinish re-enables it 60 s later.
                    fetchCodeTv.setClickable(false);
                    fetchCodeTv.setText("");
                    codeCountDown.start();
                }
            });
    }

    /**
     * 提交验证码
     */
    private void submitCode() {
        // Applies the same phone rules as requestCode, and additionally requires a non-empty
        // trimmed code.
        final String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "");
            return;
        }

        ApiClient.getService()
            .forgetPwd(phone, code)
            .compose(this.bindToLifecycle())
            .compose(ResponseTransformer.transformResponse())
            .compose(SchedulerTransformer.ioToMainThread())
            .map(new Function() {
                @Override public Object apply(Object t) throws Exception {
                    return toResult(t);
                }

                // Yields "0" for a null body and "1" otherwise. onSuccess does not read this
                // value.
                public String toResult(Object body) throws Exception {
                    String s;
                    if (body == null) {
                        s = "0";
                    } else {
                        s = "1";
                    }
                    return s;
                }
            })
            .subscribe(new DefaultObserver<String>() {
                @Override public void onSuccess(String s) {
                    // Passes the trimmed phone on, and finish removes this screen from the back
                    // stack.
                    ResetPwdActivity.start(ForgetPwdActivity.this, phone);
                    finish();
                }
            });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to fetchCodeTv after the activity is destroyed.
        codeCountDown.cancel();
        KeyboardUtils.hideKeyboardFrom(this, codeEt);
    }
}
