/*
 * Shows a player's profile card in a game room and turns taps on it into actions for that player.
 * A caller first passes the player to setData. It fills in the name, games played, win rate, level
 * and credit, and it picks which action rows to show from whether the viewer is that player, the
 * room host or a friend. Gift, kick and report taps go through onClick, which sends a packet or
 * opens a report dialog and then closes the card. Mark taps go through check, which reports a mark
 * code to OnMarkListener, while setMark checks buttons from a code without reporting it; both keep
 * mCheckId in step with the checked button.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.controller.chat.packet.send.PSKitOut;
import com.quanenix.play.controller.chat.packet.send.PSSendGift;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;

import java.text.NumberFormat;

public class WolfInfoDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num_game)
    TextView mTvNumGame;
    @BindView(R.id.tv_win_prop)
    TextView mTvWinProp;
    @BindView(R.id.iv_do_candy)
    ImageView mIvDoCandy;
    @BindView(R.id.iv_do_egg)
    ImageView mIvDoEgg;
    @BindView(R.id.btn_do_add)
    Button mBtnDoAdd;
    @BindView(R.id.btn_dp_kickout)
    Button mBtnDpKickout;
    @BindView(R.id.iv_head)
    WidgetHeadView mIvHead;
    @BindView(R.id.ll_mid)
    RelativeLayout mLlMid;
    @BindView(R.id.btns_layout)
    LinearLayout mBtnsLayout;
    @BindView(R.id.tv_level_credit)
    TextView mTvLevelCredit;
    @BindView(R.id.layout_plays)
    LinearLayout mLayoutPlays;
    @BindView(R.id.tv_mark_role)
    TextView mTvMarkRole;
    @BindView(R.id.rb_mark_wolf)
    RadioButton mRbMarkWolf;
    @BindView(R.id.rb_mark_hunter)
    RadioButton mRbMarkHunter;
    @BindView(R.id.rb_mark_yy)
    RadioButton mRbMarkYy;
    @BindView(R.id.rb_mark_witch)
    RadioButton mRbMarkWitch;
    @BindView(R.id.rb_mark_cm)
    RadioButton mRbMarkCm;
    @BindView(R.id.layout_mark)
    RadioGroup mLayoutMark;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_addfriend)
    LinearLayout mLlAddfriend;
    @BindView(R.id.ll_kickout)
    LinearLayout mLlKickout;

    /**
     * The player shown now, set by setData and read by every action, so the actions need an
     * earlier setData call with non-null data.
     */
    private WKGameUser mWKGameUser;
    private String mUid;
    private FriendGiftController mAddFriendController;
    private OnMarkListener mOnMarkListener;

    private boolean isMeHost;
    private boolean mIsMe;
    private String mGamecode;
    private ReportDialog mReportDialog;

    public void setOnMarkListener(OnMarkListener onMarkListener) {
        mOnMarkListener = onMarkListener;
    }

    private int mRoomId;
    /**
     * Id of the mark radio button last recorded as checked, or -1 when none is; check compares a
     * tapped button with it to tell a repeat tap from a new one.
     */
    private int mCheckId = -1;

    /**
     * Sets the width on the window's layout attributes to three quarters of the screen width; for
     * example, 1080 px gives 810 after the cast truncates.
     */
    public WolfInfoDialog(Context context) {
        super(context);
        this.mContext = context;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        double width = ScreenUtils.screenWidth * 0.75;
        layoutParams.width = (int) width;
    }

    @Override
    public View getView() {
        // ButterKnife.bind builds a WolfInfoDialog_ViewBinding, which fills the annotated fields
        // and attaches the click handlers, so those fields are null until this runs.
        View view = getLayoutInflater().inflate(R.layout.dialog_wolf_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_do_candy, R.id.iv_do_egg, R.id.btn_do_add, R.id.btn_dp_kickout,R.id.iv_report})
    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing against the bound views, and each gift is sent with
        // an amount of 1.
        if (view == mIvDoCandy) {
            PublicChatConnection.getInstance().sendPackets(PSSendGift.suggarGift(1,mWKGameUser.uid,mGamecode));
        } else if (view == mIvDoEgg) {
            PublicChatConnection.getInstance().sendPackets(PSSendGift.eggGift(1,mWKGameUser.uid,mGamecode));
        } else if (view == mBtnDoAdd) {
            addFriend();
        } else if (view == mBtnDpKickout) {
            PublicChatConnection.getInstance().sendPackets(new PSKitOut(mWKGameUser.uid));
        }else if(view.getId() == R.id.iv_report){
            showReportDialog();
        }
        // Every branch, the report one included, ends by closing this card; the report dialog is a
        // separate dialog shown just before.
        dismiss();

    }

    private void showReportDialog() {
        // The report dialog is created once and reused, and its data is replaced on every show.
        if(mReportDialog == null){
            mReportDialog = new ReportDialog(mContext);
        }
        mReportDialog.setInitData(mWKGameUser);
        mReportDialog.show();
    }

    public void setData(WKGameUser data, boolean isHost, boolean mIsMe, String gamecode) {
        this.mGamecode = gamecode;
        this.isMeHost = isHost;
        this.mIsMe = mIsMe;
        // The game code and the host and self flags are stored before the null check, so they are
        // updated even when the card closes for lack of data.
        if (data == null) {
            dismiss();
            return;
        }
        mUid = String.valueOf(data.uid);
        //自己无相关操作
        mBtnsLayout.setVisibility(mIsMe ? View.GONE : View.VISIBLE);
        mLlMid.setVisibility(mIsMe ? View.GONE : View.VISIBLE);

        // The friend and host rules run only for another player; mWKGameUser is assigned after
        // this call, which reads only its argument and the host flag.
        if (!LoginManager.isCurrentUser(data.uid))
            showOrHidenBtn(data.friendstatus);
        mWKGameUser = data;

        if (TextUtils.isEmpty(data.head_bg))
            mIvHead.setHeadAndWidget(false, data.head);
        else
            mIvHead.setHeadAndWidget(true, data.head, data.head_bg);
        mTvName.setText(data.nickname);
        mTvNumGame.setText(String.valueOf(data.play_time));
        if (data.play_time == 0){
            mTvWinProp.setText("0%");
        }else {
            // Zero games is handled above to avoid dividing by zero. Here, 2 wins in 3 games gives
            // 0.666…, which the percent formatter with no fraction digits shows as 67% in an
            // English locale.
            double prop = Double.valueOf(data.win_time)*1.0/(Double.valueOf(data.play_time)*1.0);
            NumberFormat num = NumberFormat.getPercentInstance();
            num.setMinimumFractionDigits(0);
            String result = num.format(prop);
            mTvWinProp.setText(result);
        }
        mTvLevelCredit.setText("等级:Lv" + mWKGameUser.lv + "  游戏信誉:" + mWKGameUser.credit);
    }

    /**
     * The four branches cover every pair of friend status (1 is a friend) and host flag, so
     * exactly one runs: a non-friend seen by the host shows add and kick, a friend seen by a
     * non-host hides the whole row, a non-friend seen by a non-host shows only add, and a friend
     * seen by the host shows only kick.
     */
    private void showOrHidenBtn(int status) {
        if (status != 1 && isMeHost) {//不是好友 且是房主
            mBtnsLayout.setVisibility(View.VISIBLE);
            mLlAddfriend.setVisibility(View.VISIBLE);
            mLlKickout.setVisibility(View.VISIBLE);
        } else if (status == 1 && !isMeHost) {//是好友 且不是房主
            mBtnsLayout.setVisibility(View.GONE);
            mLlAddfriend.setVisibility(View.GONE);
            mLlKickout.setVisibility(View.GONE);
        }else if(status != 1 && !isMeHost){//不是好友 且不是房主
            mBtnsLayout.setVisibility(View.VISIBLE);
            mLlAddfriend.setVisibility(View.VISIBLE);
            mLlKickout.setVisibility(View.GONE);
        }else if(status == 1 && isMeHost){//是好友 且是房主
            mBtnsLayout.setVisibility(View.VISIBLE);
            mLlAddfriend.setVisibility(View.GONE);
            mLlKickout.setVisibility(View.VISIBLE);
        }
    }

    public void setMarkVisable(boolean visable) {
        mLayoutMark.setVisibility(visable ? View.VISIBLE : View.GONE);
        mTvMarkRole.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    /**
     * 做标记
     */
    public void setMark(int mark) {
        // The codes match those onViewClicked sends: 0 clears, 1 is wolf, 2 cm, 3 hunter, 4 yy and
        // 5 witch, and other values change nothing. OnMarkListener is not called here.
        switch (mark) {
            case 0:
                if (mCheckId != -1) {
                    mLayoutMark.clearCheck();
                    mCheckId = -1;
                }
                break;
            case 1:
                mRbMarkWolf.setChecked(true);
                // After setChecked, the group's checked id is this button's id, which becomes the
                // reference for the repeat-tap test in check.
                mCheckId = mLayoutMark.getCheckedRadioButtonId();
                break;
            case 2:
                mRbMarkCm.setChecked(true);
                mCheckId = mLayoutMark.getCheckedRadioButtonId();
                break;
            case 3:
                mRbMarkHunter.setChecked(true);
                mCheckId = mLayoutMark.getCheckedRadioButtonId();
                break;
            case 4:
                mRbMarkYy.setChecked(true);
                mCheckId = mLayoutMark.getCheckedRadioButtonId();
                break;
            case 5:
                mRbMarkWitch.setChecked(true);
                mCheckId = mLayoutMark.getCheckedRadioButtonId();
                break;
        }
    }

    /**
     * mContext must be an Activity for the cast. The controller and its success listener are set
     * again on each call, for the player shown now.
     */
    public void addFriend() {
        // Builds a minimal user from the shown player's uid, head and nickname for the friend
        // controller.
        UserModel userModel = new UserModel();
        userModel.setId(mWKGameUser.uid);
        userModel.setHead(mWKGameUser.head);
        userModel.setNickname(mWKGameUser.nickname);
        mAddFriendController = new FriendGiftController((Activity) mContext, userModel);
        mAddFriendController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                // On success the rows are laid out as for a friend, using the current host flag,
                // so the add row hides.
                showOrHidenBtn(1);
                ToastUtils.showToast("恭喜你，你们已经成为好友了");
            }

        });
        mAddFriendController.checkFriendStatus();
    }

    public interface OnMarkListener {
        void onMark(int mark);
    }

    @OnClick({R.id.iv_head, R.id.rb_mark_wolf, R.id.rb_mark_hunter, R.id.rb_mark_yy, R.id.rb_mark_witch, R.id.rb_mark_cm})
    public void onViewClicked(View view) {
        // The mark buttons map to the same codes setMark uses; the head opens the player's profile
        // and passes along the own-card flag.
        switch (view.getId()) {
            case R.id.iv_head:
                UserInfoActivity.startUserInfoHidingAll(mContext, mUid, mIsMe);
                break;
            case R.id.rb_mark_wolf:
                check(1, view.getId());
                break;
            case R.id.rb_mark_hunter:
                check(3, view.getId());
                break;
            case R.id.rb_mark_yy:
                check(4, view.getId());
                break;
            case R.id.rb_mark_witch:
                check(5, view.getId());
                break;
            case R.id.rb_mark_cm:
                check(2, view.getId());
                break;
        }
    }

    private void check(int mark, int resId) {
        // A tap on the button already recorded as checked removes the mark: the group is cleared,
        // -1 is stored and 0 is reported. For example, tapping wolf again while it is marked gives
        // onMark(0). Any other tap reports its own code and records that button. Both paths close
        // the card.
        if (mCheckId == resId) {
            mLayoutMark.clearCheck();
            mCheckId = -1;
            if (mOnMarkListener != null)
                mOnMarkListener.onMark(0);
            dismiss();
        } else {
            if (mOnMarkListener != null)
                mOnMarkListener.onMark(mark);
            mCheckId = resId;
            dismiss();
        }
    }
}
