/*
 * Collects a password from a code-entry view and uses it either to turn youth mode on or to turn
 * it off, depending on the stored state read in onCreate. The code view's listener copies its
 * content into the code field on every change, and the confirm button checks that field before
 * choosing the enable or disable request. Each request is tied to the activity lifecycle and
 * delivered on the main thread. On success the preference keyed by user id plus "_younth_mode" is
 * updated, event 6008 is posted with the new state, and the screen finishes.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.ui.view.VerificationCodeView;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;

import io.reactivex.functions.Function;

/**
 * 青少年模式密码
 */

public class YounthPwdActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.iv_close_right)
    ImageView mIvCloseRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.pwd_code)
    VerificationCodeView mPwdCode;
    /**
     * Read once in onCreate; it picks both the prompt texts and the request that confirm sends,
     * and it is not read again afterwards.
     */
    private boolean youthMode;
    /**
     * Null until the user types; both listener callbacks keep it equal to what the code view
     * holds, partial input included.
     */
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_younth_pwd);
        ButterKnife.bind(this);
        setTitleText("青少年保护模式");
        setDefaultReturnListener();
        youthMode = PrefsUtils.getBoolean(LoginManager.getUserId() + "_younth_mode");
        mTvTip.setText(youthMode ? "输入密码解锁青少年模式" : "设置密码开启青少年模式");
        mTvHelp.setText(getResources().getString(youthMode ? R.string.qsn_close_tip : R.string.qsn_open_tip));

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
    }


    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // isEmpty also covers null, so a press before any typing stops here; input shorter
                // than CODE_LENGTH only shows the toast and sends no request.
                if (TextUtils.isEmpty(code) || code.length() < VerificationCodeView.CODE_LENGTH) {
                    ToastUtils.showToast("请输入完整的密码");
                    return;
                }
                if (youthMode) {
                    disableYouthMode();
                } else {
                    enableYouthMode();
                }
                break;
        }
    }

    private void enableYouthMode() {
        // The map step turns a null response into "1" and anything else into "2"; onSuccess
        // receives that string and behaves the same for both.
        ApiClient.getService().openChildProtected(code).compose(bindToLifecycle()).compose(ResponseTransformer.transformResponse()).compose(SchedulerTransformer.ioToMainThread()).map(new Function<Object, String>() {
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
                ToastUtils.showToast("已开启青少年模式");
                // The key includes the user id, so only the current user's setting is switched on.
                PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", true);
                EventBusHelper.post(6008, true);
                finish();
            }
        });
    }

    private void disableYouthMode() {
        ApiClient.getService().closeChildProtected(code).compose(bindToLifecycle()).compose(ResponseTransformer.transformResponse()).compose(SchedulerTransformer.ioToMainThread()).map(new Function<Object, String>() {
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
                ToastUtils.showToast("已关闭青少年模式");
                EventBusHelper.post(6008, false);
                PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", false);
                finish();
            }

            // The default error handling still runs, then the code view is cleared so the password
            // can be typed again.
            @Override
            public void showServerError(int code, String message) {
                super.showServerError(code, message);
                mPwdCode.setEmpty();
            }
        });
    }
}
