/*
 * A cancelable exit menu offering feedback, sharing with friends, or quitting the app. Each choice
 * first dismisses the dialog and then acts through the Activity passed to the constructor.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.MarketUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.umeng.analytics.MobclickAgent;

public class ExitAppDialog extends BaseDialog {

    @BindView(R.id.tv_gc_submit)
    TextView tvGcSubmit;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.tv_exit_app)
    TextView tvExitApp;
    private Activity activity;


    public ExitAppDialog(Activity context) {
        super(context);
        activity = context;
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_app_exit, null);
    }

    @OnClick({R.id.tv_gc_submit, R.id.tv_invite_friend, R.id.tv_exit_app})
    public void onClick(View view) {
        dismiss();
        // Dismissal happens before the switch, so even the early return below leaves the dialog
        // closed.
        switch (view.getId()) {
            case R.id.tv_gc_submit:

                Config config = QuaneNixApplication.getInstance().getConfig();
                // Without an app config there is no feedback address, so the tap does nothing
                // beyond closing the dialog.
                if (config == null) {
                    return;
                } else {
                    String feedback_url = config.getFeedback_url();
                    // 打开反馈地址
                    MarketUtils.openMarketOrWeb(activity, feedback_url);
                }
                break;
            case R.id.tv_invite_friend:
                ShareHelper2.shareWithSource(activity, "推荐朋友");
                break;
            case R.id.tv_exit_app:
                // The analytics agent is told of the kill first, then every tracked activity is
                // finished, and then the process is stopped; the order matters because nothing
                // after System.exit runs.
                MobclickAgent.onKillProcess(activity);
                ActivityStack.getInstance().finishAll();
                System.exit(0);
                break;
        }
    }
}
