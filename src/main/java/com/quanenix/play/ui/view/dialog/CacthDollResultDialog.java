/*
 * Result dialog for a catch attempt. refreshUi switches it between a win look, with the room's
 * image, name, invite tip and red panel, and a loss look, with a fixed image, coloured reward text
 * and grey panel. The left button shares a poster of the won item, or opens an invite share after
 * a loss. The close and right buttons report to an optional IConfirmListener as giveUp and
 * confirm. Back and outside taps cannot cancel it, so leaving goes through those buttons.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.WawaSharePoster;

public class CacthDollResultDialog extends BaseDialog {
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.result_layout)
    LinearLayout mResultLayout;
    @BindView(R.id.tv_result_content)
    TextView mTvResultContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.iv_bottom)
    ImageView mIvBottom;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;

    /**
     * Set by refreshUi; picks the left button's action.
     */
    private boolean isWinner;
    /**
     * refreshUi resets it to false, and the getter exposes it.
     */
    private boolean isContinue=false;
    /**
     * Held as an Activity for the share helpers and Glide.
     */
    private Activity mContext;


    /**
     * Optional; both the close and right handlers check it for null.
     */
    private ConformBoardDialog.IConfirmListener mOnGiveupListener;
    private Room mRoom;

    public CacthDollResultDialog(Activity context) {
        super(context);
        mContext=context;
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of ScreenUtils.screenWidth, truncated to int; for example 1080 gives 864.
        params.width = (int) (ScreenUtils.screenWidth * 0.8);
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setOnGiveupListener(ConformBoardDialog.IConfirmListener listener) {
        this.mOnGiveupListener = listener;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_catchdoll_result, null);
    }


    @OnClick({R.id.btn_close, R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close reports giveUp and then dismisses, while the right button reports confirm and
            // leaves dismissing to the listener.
            case R.id.btn_close:
                if (mOnGiveupListener!=null){
                    mOnGiveupListener.giveUp();
                }
                dismiss();
                break;
            case R.id.btn_left:
                // The win branch reads mRoom, so refreshUi must have run with a room first.
                if (isWinner) {
                    WawaSharePoster sharePoster=new WawaSharePoster(mContext);
                    sharePoster.prepareShare(mRoom.img,mRoom.wawa_name);
                } else {
                    ShareHelper2 shareHelper = new ShareHelper2(mContext ,"wawaji" );
                    ShareInfo info = shareHelper.getShareInfo();
                    // Title and text are set on the ShareInfo returned by getShareInfo before
                    // showDialog is called; the title starts with the user's nickname.
                    info.title = LoginManager.getNickname().concat("@你:想送你一个娃娃");
                    info.text = "不知道你喜欢什么样的？自己挑吧";
                    shareHelper.showDialog("独乐乐不如众乐乐，邀请朋友一起玩",false);
                }

                break;
            case R.id.btn_right:
                if (mOnGiveupListener!=null){
                    mOnGiveupListener.confirm();
                }
                break;
        }
    }

    /**
     * Formats the count with %d, so 5 ends the label in "(5s)"; refreshUi resets it to the plain
     * label.
     */
    public void setBtnRightTxt(long countTime) {
        mBtnRight.setText(String.format("继续挑战(%ds)", countTime));
    }

    public void refreshUi(boolean isWinner, Room room) {
        this.isWinner = isWinner;
        mRoom = room;
        mTvTitle.setText(isWinner ? "哇~恭喜恭喜！\n抓中了" : "可惜了\n就差一点点");
        mBtnLeft.setText(isWinner ? "分享炫耀" : "邀请好友");
        mBtnRight.setText("继续挑战");

        // The win shows the room's image, loaded by Glide, and its name; the loss shows a fixed
        // drawable and text with one part coloured.
        if (isWinner) {
            Glide.with(mContext).load(mRoom.img).into(mIvIcon);
            mTvResultContent.setText(mRoom.wawa_name);
        } else {
            mIvIcon.setImageResource(R.drawable.fail_givewanzi_crane);
            SpannableStringBuilder builder = SpanTextBuilder.create().append("送你").appendColorHex("10个丸子", "#ffe324").append("，别灰心哦~").getBuilder();
            mTvResultContent.setText(builder);
        }

        mTvBottomTip.setVisibility(isWinner ? View.GONE : View.VISIBLE);
        if (isWinner) {
            Config config = QuaneNixApplication.getInstance().getConfig();
            // Config may be null, in which case the tip keeps its previous text.
            if (null != config) {
                mTvBottomTip.setText("每邀请1名好友注册，可得" + config.getInvite_award_wawa() + "娃娃币");
            }
            mIvTop.setImageResource(R.drawable.wd_win_panel_1);
            mIvBottom.setImageResource(R.drawable.wd_win_panel_2);
            mResultLayout.setBackgroundColor(Color.parseColor("#ff424e"));
        } else {
            mIvTop.setImageResource(R.drawable.yuan_panel_1);
            mIvBottom.setImageResource(R.drawable.yuan_panel_2);
            mResultLayout.setBackgroundColor(Color.parseColor("#a8a4a0"));
        }
        isContinue=false;
    }
}
