/*
 * End-of-round dialog that tells the player how many answers were right and whether prize money
 * was won, and offers four share buttons. setData builds the message with coloured numbers. Each
 * share button first calls initInviteUtil, which needs a saved share image path and creates a
 * single ShareHelper2 on first use for later taps. Two buttons share a link and two share the
 * image, with each pair told apart by a boolean passed to the helper.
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
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.utils.InviteShareImage;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ValueFormatUtils;

public class AqMoneyEndGuidleDialog extends BaseDialog {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_invite_qq)
    TextView mTvInviteQq;
    @BindView(R.id.tv_invite_qzone)
    TextView mTvInviteQzone;
    @BindView(R.id.tv_invite_wechat)
    TextView mTvInviteWechat;
    @BindView(R.id.tv_invite_wechatline)
    TextView mTvInviteWechatline;
    /**
     * Created on the first share tap that finds an image path, then reused.
     */
    private ShareHelper2 invitePpwUtils;
    private Activity mActivity;

    public AqMoneyEndGuidleDialog(Activity activity) {
        super(activity);
        ButterKnife.bind(this);
        mActivity = activity;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 95% of the screen width, truncated to an int: a 720 px screen gives 684.
        p.width = (int) (ScreenUtils.screenWidth*0.95); //宽度设置
    }


    public void setData(ZBEnd zbEnd) {
        SpanTextBuilder  builder =  SpanTextBuilder.create();
        builder.append("你共答对").appendColorHex(String.valueOf(zbEnd.score),"#00b433").append("题，");
        // A money value above zero adds the formatted amount and an invitation to share; zero or
        // less shows a consolation line instead.
        if (zbEnd.money > 0)
            builder.append("获得").appendColorHex(ValueFormatUtils.formatMoney(zbEnd.money), "#00b433").append("奖金，通知好友一起来领钱吧");
        else
            builder.append("很遗憾，无缘本次奖金，下次再接再厉");
        mTvMsg.setText(builder.getBuilder());
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_aq_money_end_invite, null);
    }

    @OnClick({R.id.iv_close, R.id.tv_invite_qq, R.id.tv_invite_qzone, R.id.tv_invite_wechat, R.id.tv_invite_wechatline})
    public void onViewClicked(View view) {
        // The ids handled here match the @OnClick list, and each share case does nothing when
        // initInviteUtil returns false.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_invite_qq:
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
     * Returns false while no share image path exists and leaves the helper unset, so a later tap
     * can try again; the path goes into the ShareInfo's shareUrl.
     */
    private boolean initInviteUtil() {
        if (TextUtils.isEmpty(InviteShareImage.shareImagePath))
            return false;
        if (invitePpwUtils == null) {
            ShareInfo info = new ShareInfo();
            info.shareUrl = InviteShareImage.shareImagePath;
            invitePpwUtils = new ShareHelper2(mActivity, info);
        }
        return true;
    }
}
