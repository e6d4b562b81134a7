/*
 * A youth-mode lock screen that blocks use until the server accepts the password. Creating it sets
 * the preference user id plus "_younth_timeout" to true, and only a successful unlock sets it back
 * to false before finishing. The back key never simply closes the screen: it either warns or, on a
 * second press within two seconds, finishes every activity and ends the process. A fade-in set at
 * creation and a fade-out set in finish frame the screen.
 */
package com.quanenix.play.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.ui.view.VerificationCodeView;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Function;

/**
 * 青少年模式超时锁屏
 */

public class YouthTimeOutActivity extends BaseActivity {

    @BindView(R.id.pwd_code)
    VerificationCodeView mPwdCode;
    private String code;
    private long mExitTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.fade_in, -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_younth_timeout);
        ButterKnife.bind(this);
        mPwdCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                code = content;
            }

            @Override
            public void onComplete(View view, String content) {
                code = content;
            }
        });
        // Written on each creation, so a recreated lock screen still records the locked state.
        PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_timeout", true);
    }

    @Override
    public void defaultOrientation() {
        // Only API level 26 exactly gets an unspecified orientation; every other level is locked
        // to portrait.
        if (Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Only a null or empty code is rejected here; a partial code is still sent, and rejecting
        // it is left to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入完整的4位密码");
        } else {
            ApiClient.getService().unlockChildProtected(code).compose(bindToLifecycle()).compose(ResponseTransformer.transformResponse()).compose(SchedulerTransformer.ioToMainThread()).map(new Function<Object, String>() {
                @Override
                public String apply(Object o) throws Exception {
                    return toStatus(o);
                }

                public String toStatus(Object o) throws Exception {
                    return o == null ? "1" : "2";
                }
            }).subscribe(new DefaultObserver<String>() {
                @Override
                public void onSuccess(String bean) {
                    ToastUtils.showToast("请继续使用");
                    // The flag is cleared only on success, so a failed or abandoned unlock leaves
                    // it set.
                    PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_timeout", false);
                    finish();
                }

                @Override
                public void showServerError(int code, String message) {
                    super.showServerError(code, message);
                    // Clears the entry after the default error handling so a wrong code can be
                    // retyped.
                    mPwdCode.setEmpty();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps it from finishing the lock screen and exposing the activity
        // beneath.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void exit() {
        // Example: mExitTime starts at 0, so the first press always lands here; a second press
        // 1500 ms later exits, while one 2500 ms later shows the toast again and restarts the
        // window. A gap of exactly 2000 ms also exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showToast(this, "再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            // All activities are finished and the kill is reported to the analytics agent before
            // System.exit ends the process.
            ActivityStack.getInstance().finishAll();
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        }
    }
}
