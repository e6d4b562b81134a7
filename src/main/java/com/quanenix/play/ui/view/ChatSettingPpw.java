/*
 * A popup menu, 140dp wide, attached to an activity, with three entries. The first shares an
 * invitation made of fixed text, the user's head image and a share link. The second opens a chat
 * settings dialog that is created once and then reused. The third closes the popup and finishes
 * the activity.
 */
package com.quanenix.play.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.view.dialog.ChatSettingDialog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;

public class ChatSettingPpw extends PopupWindow {
    private Activity mActivity;
    @BindView(R.id.tv_invite_friend)
    TextView mTvInviteFriend;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    private ChatSettingDialog mChatSettingDialog;

    public ChatSettingPpw(Activity activity) {
        super();
        mActivity = activity;
        setOutsideTouchable(true);
        setTouchable(true);
        // Giving the popup a background drawable lets touches outside it dismiss the popup on
        // older platforms.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ScreenUtils.dpToPxInt(activity, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent, and the views are bound before it becomes the
        // content view.
        View view = LayoutInflater.from(activity).inflate(R.layout.ppw_set_chat, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({R.id.tv_invite_friend, R.id.tv_setting, R.id.tv_leave_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_friend://邀请好友
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.text = "有些悄悄话想对你说";
                shareInfo.title = "聊吧";
                shareInfo.headUrl = LoginManager.getHeadUrl();
                shareInfo.shareUrl = "http://www.share-host.example/Share/index";
                ShareHelper2.shareInfo(mActivity,shareInfo);
                break;
            case R.id.tv_setting://聊天设置
                // The settings dialog is created on first use and kept, so later taps show the
                // same instance.
                if (mChatSettingDialog == null) {
                    mChatSettingDialog = new ChatSettingDialog(mActivity);
                }
                mChatSettingDialog.show();
                break;
            case R.id.tv_leave_home://离开房间
                // The popup is dismissed before the activity finishes so that its window does not
                // outlive the activity.
                this.dismiss();
                mActivity.finish();
                break;
        }
    }
}
