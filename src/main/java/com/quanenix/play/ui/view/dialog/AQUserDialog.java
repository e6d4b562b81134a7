/*
 * Shows a popup card for one player in a question game, with avatar, nickname, level, answer count
 * and win rate, plus actions to open the player's profile, send a candy or egg gift, add them as a
 * friend, or pass their uid to kickout. setUserInfo fills the views and keeps the user and game
 * code that later clicks read, so it must run after getView has bound the views. Each click first
 * closes the dialog. It then sends a gift packet over the shared public chat connection, hands the
 * uid to the caller's OnUserListener, or starts a friend check through FriendGiftController.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.controller.chat.packet.send.PSSendGift;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

public class AQUserDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level_credit)
    TextView mTvLevelCredit;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_answer_num)
    TextView mTvAnswerNum;
    @BindView(R.id.tv_win_prop)
    TextView mTvWinProp;
    @BindView(R.id.layout_plays)
    LinearLayout mLayoutPlays;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.btn_dp_kickout)
    Button mBtnDpKickout;
    @BindView(R.id.btns_layout)
    LinearLayout mBtnsLayout;
    @BindView(R.id.iv_head)
    WidgetHeadView mIvHead;
    @BindView(R.id.tv_layer)
    TextView mTvLayer;
    @BindView(R.id.btn_do_add)
    Button mBtnDoAdd;
    @BindView(R.id.ll_mid)
    LinearLayout mLlMid;
    private Context mContext;
    /**
     * Player shown on the card, set by setUserInfo. Every click branch except close reads its uid.
     */
    private AQGameUser mUser;
    /**
     * Kept in a field so the controller and its success listener outlive addFriend. Each add tap
     * replaces it.
     */
    private FriendGiftController mAddFriendController;
    /**
     * Sent with each candy or egg gift packet.
     */
    private String mGamecode;
    /**
     * May be null. In that case profile and kick-out taps only close the dialog.
     */
    private OnUserListener mListener;

    public AQUserDialog(Context context, OnUserListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Three quarters of the screen width: 1080 px gives (int) 810.0 = 810 px. Only the width
        // is changed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.screenWidth * 0.75);
    }

    public void setUserInfo(AQGameUser user, String gamecode) {
        mUser = user;

        // Hides the middle section when the card belongs to the signed-in user.
        mLlMid.setVisibility(LoginManager.isCurrentUser(mUser.uid) ? View.GONE : View.VISIBLE);

        mGamecode = gamecode;
        mIvHead.setHeadAndWidget(false, user.head);
        mTvName.setText(user.nickname);
        mTvLevelCredit.setText(user.level_max + "");
        mTvLayer.setText(String.valueOf(user.level_max));
        mTvAnswerNum.setText(String.valueOf(user.answer_all));
        // The cast makes this a floating-point division, so 3 right out of 4 gives 0.75. With no
        // answers at all, 0/0 gives NaN, which is shown as 0%.
        double prop = ((double) user.answer_right / user.answer_all);
        if (Double.isNaN(prop))
            mTvWinProp.setText("0%");
        else {
            String st = "";
            st = String.format(st, prop * 100);
            mTvWinProp.setText(st + "%");
        }
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_user, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.iv_head, R.id.iv_do_candy, R.id.iv_do_egg, R.id.btn_dp_kickout, R.id.btn_do_add})
    public void onClick(View view) {
        // Every tap closes the card first, so each action below runs with the dialog already
        // dismissed.
        dismiss();
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_head:
                // Opening the profile is left to the caller, which receives only the uid.
                if (mListener != null) mListener.go2userInfo(mUser.uid);
                break;
            case R.id.iv_do_candy://发送糖果，数量为1
                PublicChatConnection.getInstance().sendPackets(new Packet[]{PSSendGift.suggarGift(1, mUser.uid, mGamecode)});
                break;
            case R.id.iv_do_egg:
                // Same as the candy branch, but builds an egg gift of quantity 1.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{PSSendGift.eggGift(1, mUser.uid, mGamecode)});
                break;
            case R.id.btn_do_add:
                // On the user's own card, shows a toast saying you cannot add yourself instead of
                // going through the controller.
                if (LoginManager.isCurrentUser(mUser.uid)) {
                    ToastUtils.showToast("自己不能加自己为好友");
                } else
                    addFriend(mUser);
                break;
            case R.id.btn_dp_kickout:
                if (mListener != null) mListener.kickout(mUser.uid);
                break;
        }
    }

    /**
     * Copies uid, head and nickname into a fresh UserModel for the controller. The context must be
     * an Activity, or the cast throws ClassCastException. The success callback greys out and
     * disables the add button and shows a toast saying you are already friends. Because it touches
     * mBtnDoAdd, the views must still be bound when it fires.
     */
    public void addFriend(AQGameUser user) {
        UserModel userModel = new UserModel();
        userModel.setId(user.uid);
        userModel.setHead(user.head);
        userModel.setNickname(user.nickname);
        mAddFriendController = new FriendGiftController((Activity) mContext, userModel);
        mAddFriendController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                mBtnDoAdd.setBackgroundColor(
                        mContext.getResources().getColor(R.color.color_gray));
                mBtnDoAdd.setEnabled(false);
                mBtnDoAdd.setText("");
                ToastUtils.showToast("你们已是好友");
            }
        });
        // Nothing on screen changes here. The button changes only if the controller calls
        // onAddSuc.
        mAddFriendController.checkFriendStatus();
    }

    /**
     * 用户操作的回调
     */
    public interface OnUserListener {
        /**
         * Receives the uid of the player whose kick-out button was tapped.
         */
        void kickout(int uid);

        /**
         * Receives the uid of the player whose avatar was tapped.
         */
        void go2userInfo(int uid);
    }
}
