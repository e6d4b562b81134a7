/*
 * A dialog shown after two users like each other. It shows both avatars, a highlighted line naming
 * the other user, and buttons to chat or close. The constructor binds the views, and initalData
 * must then supply the partner before any click, because onClick reads mFriendModel and
 * mMineModel, which stay null until then. Tapping an avatar or the text opens a profile. The chat
 * button dismisses the dialog and opens a chat room.
 */
package com.quanenix.play.ui.view;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.PairUserModel;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.dialog.BaseDialog;
import com.quanenix.play.utils.SpanTextBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class PairSuccessDialog extends BaseDialog {
    @BindView(R.id.civ_head_left)
    CircleImageView mCivHeadLeft;
    @BindView(R.id.civ_head_right)
    CircleImageView mCivHeadRight;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_talknow)
    TextView mTvTalknow;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    private Activity mActivity;
    private PairUserModel mFriendModel;
    private UserModel mMineModel;

    public PairSuccessDialog(Activity context) {
        super(context);
        // The bound views come from the dialog's content, so they must already be present when the
        // super constructor returns.
        ButterKnife.bind(PairSuccessDialog.this);
        mActivity = context;
    }

    @Override
    public View getView() {
        // Inflating with a null parent means the root view's layout params are ignored.
        return getLayoutInflater().inflate(R.layout.dialog_pari_success, null);
    }

    public void initalData(final PairUserModel model) {
        mFriendModel = model;
        mMineModel = QuaneNixApplication.getInstance().getUserModel();
        Glide.with(mActivity).load(mMineModel.getHead()).into(mCivHeadLeft);
        Glide.with(mActivity).load(model.getHead()).into(mCivHeadRight);
        // The partner's uid, not the nickname, is shown in brown (#71480e) between two dark gray
        // text fragments.
        SpannableStringBuilder builder = SpanTextBuilder.create().appendColorHex("你和", "#333333")
                .appendColorHex(model.getUid(), "#71480e")
                .appendColorHex("互相喜欢了对方\n跟ta打个招呼吧", "#333333").getBuilder();
        mTvDesc.setText(builder);
    }

    @OnClick({R.id.civ_head_left, R.id.civ_head_right, R.id.tv_desc, R.id.tv_talknow, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_head_left:
                UserInfoActivity.startUserInfo(mActivity, String.valueOf(mMineModel.getId()));
                break;
            case R.id.civ_head_right:
            case R.id.tv_desc:
                UserInfoActivity.startUserInfo(mActivity, mFriendModel.getUid());
                break;
            case R.id.tv_talknow:
                dismiss();
                // The uid is parsed as a long, so a non-numeric uid throws NumberFormatException
                // here, after the dialog has already closed.
                ChatRoomActivity.start(mActivity, Long.parseLong(mFriendModel.getUid()), mFriendModel.getHead(), mFriendModel.getNickname());
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
