/*
 * Shows an invite dialog with an invite code and four share buttons: QQ, Qzone, WeChat and WeChat
 * line. The window width is set to 95% of the screen, and the invite code text is drawn in fake
 * bold. Each share click first calls initInviteUtil, which checks the shared
 * InviteShareImage.shareImagePath and builds a ShareHelper2 the first time it is needed. The click
 * is then forwarded to that helper with a flag that picks the target inside each pair. Close
 * simply dismisses the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.utils.InviteShareImage;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;

public class AqMoneyInviteDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_invite_qq)
    TextView mTvInviteQq;
    @BindView(R.id.tv_invite_wechat)
    TextView mTvInviteWechat;
    @BindView(R.id.tv_invite_wechatline)
    TextView mTvInviteWechatline;
    @BindView(R.id.tv_invite_qzone)
    TextView mTvInviteQzone;
    private Activity mActivity;
    /**
     * Null until the first share click that finds a non-empty share path. After that it is reused
     * for every later share.
     */
    private ShareHelper2 invitePpwUtils;

    public AqMoneyInviteDialog(Activity activity) {
        super(activity);
        // ButterKnife.bind(this) on a Dialog looks views up in the dialog window's decor view. It
        // throws if any required id is missing, so the layout must already be attached by the time
        // super() returns.
        ButterKnife.bind(this);
        mActivity = activity;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // (int) truncates the result. For example, screenWidth 720 gives 720 * 0.95 = 684 pixels.
        attributes.width = (int) (ScreenUtils.screenWidth * 0.95);
        mTvInviteCode.getPaint().setFakeBoldText(true);
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so the root view's layout params are not resolved against a
        // container.
        return getLayoutInflater().inflate(R.layout.dialog_aq_money_invite, null);
    }

    @OnClick({R.id.iv_close, R.id.tv_invite_qq, R.id.tv_invite_qzone, R.id.tv_invite_wechat, R.id.tv_invite_wechatline})
    public void onViewClicked(View view) {
        // The QQ/Qzone pair goes to shareLink and the WeChat pair goes to shareImageToWeChat. In
        // each pair, false is the first target and true is the second.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_invite_qq:
                // The share does nothing when initInviteUtil returns false, so clicks before the
                // share path exists are ignored silently.
                if (initInviteUtil())
                    invitePpwUtils.shareLink(false);
                break;
            case R.id.tv_invite_qzone:
                if (initInviteUtil())
                    invitePpwUtils.shareLink(true);
                break;
            case R.id.tv_invite_wechat:
                if (initInviteUtil())
                    invitePpwUtils.shareImageToWeChat(false);
                break;
            case R.id.tv_invite_wechatline:
                if (initInviteUtil())
                    invitePpwUtils.shareImageToWeChat(true);
                break;
        }
    }

    /**
     * Lazily creates the share helper; returns false while no share path is available.
     */
    private boolean initInviteUtil() {
        // TextUtils.isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(InviteShareImage.shareImagePath)) {
            return false;
        }
        // The helper is built only once and keeps the share path it read at that moment. A later
        // change to InviteShareImage.shareImagePath does not reach an existing helper.
        if (invitePpwUtils == null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.shareUrl = InviteShareImage.shareImagePath;
            invitePpwUtils = new ShareHelper2(mActivity, shareInfo);
        }
        return true;
    }

}
