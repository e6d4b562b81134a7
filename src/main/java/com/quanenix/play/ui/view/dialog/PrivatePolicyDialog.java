/*
 * Asks the user to accept the user agreement and the privacy policy. The constructor builds a line
 * with two clickable links that open web pages and picks the policy text by application package.
 * Back press and outside touch are disabled, so only the two buttons close the dialog. Agreeing
 * stores false under private_policy_first, tells the optional listener and dismisses. Refusing
 * stores true, tells the listener, finishes all tracked activities and ends the process.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ActivityStack;

public class PrivatePolicyDialog extends BaseDialog {
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    private Activity mActivity;
    private PolicyAgreeListener mPolicyAgreeListener;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public void setPolicyAgreeListener(PolicyAgreeListener policyAgreeListener) {
        mPolicyAgreeListener = policyAgreeListener;
    }

    public PrivatePolicyDialog(Context context) {
        super(context);
        // The cast throws ClassCastException when the context is not an Activity, so callers must
        // pass one.
        mActivity = (Activity) context;
        ButterKnife.bind(this);

        // 调整dialog背景大小
        getWindow().getAttributes().height = ScreenUtils.dp2px(mContext, 385f);

        // Each clickable span is drawn in the given color and opens a WebViewActivity with a page
        // title and a URL from Constants.
        SpannableStringBuilder ssb = SpanTextBuilder.create().append("您可参考")
                .appendClickable("《用户协议》", Color.parseColor("#00a0e9"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startWebViewActivity(mContext, "用户服务条款", Constants.agreementUrl, false);
                    }
                })
                .append("和")
                .appendClickable("《隐私协议》", Color.parseColor("#00a0e9"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startWebViewActivity(mContext, "隐私政策", Constants.privacyUrl, false);
                    }
                })
                .getBuilder();
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable spans.
        mTvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDetail.setText(ssb);

        // The first known package shows the string resource unchanged. The other two replace one
        // fixed word with their own package-specific text. Any other package leaves mTvContent
        // with whatever the layout already set.
        String content = mActivity.getResources().getString(R.string.private_policy);
        if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.play")){
            mTvContent.setText(content);
        }else if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.nhwc")){
            mTvContent.setText(content.replace("丸子","你画我猜"));
        }else if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.cyjl")){
            mTvContent.setText(content.replace("丸子","成语接龙"));
        }

        // Together these keep the dialog open until one of the two buttons is pressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_private_prolicy, null);
    }

    @OnClick({R.id.tv_know, R.id.tv_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                // The flag is written before the callback, so a listener that reads
                // private_policy_first already sees false.
                PrefsUtils.putBoolean("private_policy_first", false);
                if (mPolicyAgreeListener != null) {mPolicyAgreeListener.onAgree(this);}
                dismiss();
                break;
            case R.id.tv_no:
                PrefsUtils.putBoolean("private_policy_first", true);
                // The listener is told before activities finish and System.exit(0) ends the
                // process, so work it posts for later may never run.
                if (mPolicyAgreeListener != null) {mPolicyAgreeListener.onDisagree(this);}
                ActivityStack.getInstance().finishAll();
                System.exit(0);
                break;
        }
    }

    /**
     * Both callbacks receive this dialog. After onDisagree returns, the process exits, so its
     * handler has no later chance to act.
     */
    public interface PolicyAgreeListener {
        void onAgree(Dialog dialog);

        void onDisagree(Dialog dialog);
    }
}
