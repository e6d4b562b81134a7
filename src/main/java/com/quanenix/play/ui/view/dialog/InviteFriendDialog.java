/*
 * Shows a full-screen invite panel that displays the signed-in user's id as an invite code, plus a
 * count the caller supplies, and shares the invite to one of four targets. The constructor sets
 * the layout, binds the views, then reads the user from the application and creates the share
 * helper. onClick sends each share button to that helper and then always dismisses, so the close
 * button, which matches no case, just closes the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.utils.ShareHelper2;

/**
 * 邀请好友
 */

public class InviteFriendDialog extends Dialog {

    /**
     * Created once per dialog in initInviteData and used by every share button.
     */
    private ShareHelper2 mInviteHelper;
    private UserModel mUserModel;

    @BindView(R.id.tv_invite_close)
    TextView tvInviteClose;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_qq)
    TextView tvInviteQq;
    @BindView(R.id.tv_invite_qzone)
    TextView tvInviteQzone;
    @BindView(R.id.tv_invite_wechat)
    TextView tvInviteWechat;
    @BindView(R.id.tv_invite_wechatline)
    TextView tvInviteWechatline;

    public InviteFriendDialog(Activity context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_invite);
        // Binding must come after setContentView, because it looks the views up in the dialog's
        // content. It must also come before initInviteData, which writes to tvInviteCode.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key closes the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
        initInviteData(context);
    }


    private void initInviteData(Activity activity) {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();

        mInviteHelper = new ShareHelper2(activity);
        // With no signed-in user, the code view keeps its layout text.
        if (user != null && tvInviteCode != null) {
            tvInviteCode.setText("" + user.getId());
        }

    }

    public void setInviteNum(int num){
        // Concatenating to a String matters here: passing num alone would select the setText(int)
        // overload, which treats the int as a string resource id.
        tvInviteNum.setText(""+num);
    }

    @OnClick({R.id.tv_invite_close, R.id.tv_invite_qq, R.id.tv_invite_qzone, R.id.tv_invite_wechat, R.id.tv_invite_wechatline})
    public void onClick(View view) {
        switch (view.getId()) {
            // The QQ button passes false and the Qzone button passes true to the same helper
            // method; the wechat and wechatline buttons split the same way on
            // shareWebpageToWeChat.
            case R.id.tv_invite_qq://QQ
                mInviteHelper.shareInfoToPlatform(false);
                break;
            case R.id.tv_invite_qzone://qzone
                mInviteHelper.shareInfoToPlatform(true);
                break;
            case R.id.tv_invite_wechat://wechat
                mInviteHelper.shareWebpageToWeChat(false);
                break;
            case R.id.tv_invite_wechatline://pyq
                mInviteHelper.shareWebpageToWeChat(true);
                break;
            default:
                break;
        }
        dismiss();
    }
}
