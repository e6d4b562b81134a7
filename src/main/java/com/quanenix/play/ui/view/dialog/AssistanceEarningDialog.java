/*
 * Shows an assistance-earnings popup that pairs the signed-in user with another player and a money
 * amount. BaseDialog's constructor calls getView, which inflates the layout and binds the fields.
 * setData must then fill them from a LoginInfo before the add-friend click can do anything. The
 * receive button closes this popup and opens a commission dialog whose click starts
 * ApplyForMoneyActivity. The add-friend text passes the other player to the caller's listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ApplyForMoneyActivity;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * 助力赚钱弹窗
 */
public class AssistanceEarningDialog extends BaseDialog {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.civ_left_head)
    CircleImageView mCivLeftHead;
    @BindView(R.id.tv_left_name)
    TextView mTvLeftName;
    @BindView(R.id.civ_right_head)
    CircleImageView mCivRightHead;
    @BindView(R.id.tv_add_friend)
    TextView mTvAddFriend;
    @BindView(R.id.tv_right_name)
    TextView mTvRightName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_receive)
    Button mBtnReceive;
    /**
     * Set only by setData, so until then the add-friend click returns early.
     */
    private LoginInfo mLoginInfo;

    private Context mContext;
    private double mMoney;

    public interface onClickListener {
        void addFriend(UserModel model);
    }

    private onClickListener mListener;
    private Random mRandom = new Random();

    /**
     * Runs after BaseDialog has already inflated and bound the views. Turning off both cancel
     * paths here overrides the base class's cancelable defaults, so back and outside taps no
     * longer close the popup.
     */
    public AssistanceEarningDialog(Context context, onClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    @Override
    public View getView() {
        View mView = getLayoutInflater().inflate(R.layout.dialog_earning, null);
        ButterKnife.bind(this, mView);

        return mView;
    }

    /**
     * The left side comes from LoginManager, which is the signed-in user, and the right side comes
     * from loginInfo. Both heads show the default head drawable while loading and on error. The
     * amount is kept in mMoney and printed with String.valueOf, so 1.5 shows as 1.5 and 2 shows as
     * 2.0.
     */
    public void setData(LoginInfo loginInfo) {
        this.mLoginInfo = loginInfo;
        mMoney = loginInfo.getMoney();
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendSize("", ScreenUtils.dp2px(mContext, 22))
                .appendSize(String.valueOf(mMoney), ScreenUtils.dp2px(mContext, 32))
                .getBuilder();
        mTvMoney.setText(builder);
        Glide.with(mContext).load(LoginManager.getHeadUrl())
                .dontAnimate().error(R.drawable.morenhead).placeholder(R.drawable.morenhead).into(mCivLeftHead);
        mTvLeftName.setText(LoginManager.getNickname());

        mTvRightName.setText(loginInfo.getNickname());
        Glide.with(mContext).load(loginInfo.getHead())
                .dontAnimate().error(R.drawable.morenhead).placeholder(R.drawable.morenhead).into(mCivRightHead);

        mTvTime.setText(loginInfo.getTime() + "");
    }

    /**
     * INVISIBLE keeps the text's space in the layout, so the row around it does not shift.
     */
    public void becomeFriend() {
        mTvAddFriend.setVisibility(View.INVISIBLE);
    }

    private void addGold(){

    }



    @OnClick({R.id.btn_receive, R.id.tv_add_friend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_receive:
                this.dismiss();
                ObtainCommissionDialog dialog = new ObtainCommissionDialog(mContext);
                dialog.setMoney(String.valueOf(mMoney),"","");
                dialog.setOnClickListener(new ObtainCommissionDialog.onClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(mContext, ApplyForMoneyActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                DialogUtils.showDialog(dialog);
                break;
            case R.id.tv_add_friend:
                // Needs setData to have run and a listener to be set. The UserModel carries the
                // other player's game uid, nickname and head rather than the signed-in user's.
                if (mLoginInfo == null || mListener == null) {
                    return;
                }
                UserModel userModel = new UserModel();
                userModel.setId(mLoginInfo.getGame_uid());
                userModel.setNickname(mLoginInfo.getNickname());
                userModel.setHead(mLoginInfo.getHead());
                mListener.addFriend(userModel);
                break;
        }
    }

}
