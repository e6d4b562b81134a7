/*
 * Shows a player's card inside a game room and offers actions on that player. setUid records whose
 * card it is, the host uid and the game code, and switches the level area by game code.
 * formatData2View then fills the fields from a GameUserInfo and picks the action buttons from
 * three facts: whether the card is the viewer's own, whether the viewer is the host, and whether
 * the two are friends. Taps on head, kick, add, gift or report act on that loaded user through
 * chat packets, a friend controller or a ReportDialog. Once data has loaded, every tap closes the
 * card.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSKitOut;
import com.quanenix.play.controller.chat.packet.send.PSSendGift;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.model.GameUserInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;

public class UserInfoDialog extends BaseDialog {
    @BindView(R.id.iv_head)
    WidgetHeadView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level_credit)
    TextView mTvLevelCredit;
    @BindView(R.id.tv_level_draw)
    TextView mTvLevelDraw;
    @BindView(R.id.rl_draw)
    RelativeLayout mRlDraw;
    @BindView(R.id.tv_num_game)
    TextView mTvNumGame;
    @BindView(R.id.layout_plays)
    LinearLayout mLayoutPlays;
    @BindView(R.id.tv_type_left)
    TextView mTvTypeLeft;
    @BindView(R.id.tv_win_prop)
    TextView mTvWinProp;
    @BindView(R.id.tv_type_right)
    TextView mTvTypeRight;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.ll_mid)
    RelativeLayout mLlMid;
    @BindView(R.id.iv_do_candy)
    ImageView mIvDoCandy;
    @BindView(R.id.iv_do_egg)
    ImageView mIvDoEgg;
    @BindView(R.id.iv_report)
    ImageView mIvReport;

    @BindView(R.id.ll_addfriend)
    LinearLayout mLlAddfriend;
    @BindView(R.id.ll_kickout)
    LinearLayout mLlKickout;
    @BindView(R.id.btns_layout)
    LinearLayout mBtnsLayout;
    @BindView(R.id.btn_dp_kickout)
    Button mBtnDpKickout;
    @BindView(R.id.btn_do_add)
    Button mBtnDoAdd;
    private Context mContext;
    private GameUserInfo mGameUserInfo;
    private String mGamecode;
    /**
     * mUid is the user shown on the card; mHostUid is the room owner, read once in setUid.
     */
    private int mUid,mHostUid;
    /**
     * Created on the first report and reused after that, with fresh user data each time.
     */
    private ReportDialog mReportDialog;
    private FriendGiftController mAddFriendController;

    public UserInfoDialog(Context context) {
        super(context);
        mContext = context;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.screenWidth * 0.75);
    }

    /**
     * Call this before formatData2View, which relies on mUid, mGamecode and mHostUid. mHostUid
     * takes getHostUid(), the room owner's uid, which the host check passes to isCurrentUser.
     */
    public void setUid(int uid, String type) {
        mUid = uid;
        mHostUid = QuaneNixApplication.getInstance().getHostUid();
        mGamecode = type;
        // The middle section is hidden on the viewer's own card.
        mLlMid.setVisibility(LoginManager.isCurrentUser(uid) ? View.GONE : View.VISIBLE);
        // Only the code nhwc shows the draw level row in place of the level and credit line.
        // INVISIBLE keeps both in the layout, so the hidden one still takes its space.
        if (ValueFormatUtils.equalsAny(mGamecode, "nhwc")) {
            mRlDraw.setVisibility(View.VISIBLE);
            mTvLevelCredit.setVisibility(View.INVISIBLE);
        } else {
            mRlDraw.setVisibility(View.INVISIBLE);
            mTvLevelCredit.setVisibility(View.VISIBLE);
        }

    }

    public void formatData2View(GameUserInfo gameUserInfo) {
        mGameUserInfo = gameUserInfo;
        int isfriend = gameUserInfo.getFriendstatus();
        // The second argument is true when the viewer is the host.
        showOrHidenBtn(isfriend,LoginManager.isCurrentUser(mHostUid));
        String[] head = new String[]{gameUserInfo.getHead()};
        mIvHead.setHeadAndWidget(false, head);
        mTvName.setText(gameUserInfo.getNickname());
        // Lv 5 with credit 100 gives 等级:Lv5  游戏信誉:100.
        mTvLevelCredit.setText("等级:Lv" + gameUserInfo.getLv() + "  游戏信誉:" + gameUserInfo.getCredit());
        mTvNumGame.setText(String.valueOf(gameUserInfo.getGame_record().play));
        // A sex value of 1 gets the male icon, and any other value, including 0, gets the female
        // one.
        DialogUtils.setDrawable(mTvName, gameUserInfo.getSex() == 1 ? R.drawable.male_animal : R.drawable.female_animal);

        // Codes other than these four leave the labels and the win text as the layout sets them.
        if (ValueFormatUtils.equalsAny(mGamecode, "nhwc")) {
            mTvTypeLeft.setText("胜利");
            mTvTypeRight.setText("猜中");
            mTvWinProp.setText(gameUserInfo.getGame_record().win + "");
        } else if (ValueFormatUtils.equalsAny(mGamecode, "sswd")) {
            mTvTypeLeft.setText("卧底胜");
            mTvTypeRight.setText("平民胜");
            mTvWinProp.setText(gameUserInfo.getGame_record().win + "");
        } else if (ValueFormatUtils.equalsAny(mGamecode, "cyjl", "cyjl2")) {
            mTvTypeLeft.setText("局数");
            mTvTypeRight.setText("胜率");
            // Only these codes add a percent sign, so win 60 reads 60%; the others show win as a
            // bare number.
            mTvWinProp.setText(gameUserInfo.getGame_record().win + "%");
        }

        if ("nhwc".equals(mGamecode)) {
            //画谁猜
            mTvLevelDraw.setText("画猜等级:Lv" + gameUserInfo.getGame_record().lv);
            // The bar spans exp plus next, so exp 30 with next 70 gives max 100, progress 30 and
            // the text 30/100.
            mProgress.setMax(gameUserInfo.getGame_record().exp + gameUserInfo.getGame_record().next);
            mProgress.setProgress(gameUserInfo.getGame_record().exp);
            mTvProgress.setText(gameUserInfo.getGame_record().exp + "/" + (gameUserInfo.getGame_record().next + gameUserInfo.getGame_record().exp));
        }


    }

    /**
     * Sets the button row from the friend flag and the host flag. The four branches cover every
     * pair, and any friend status other than 1 counts as not a friend. Status 0 with the viewer as
     * host shows both add and kick, while status 1 for a non-host hides the whole row.
     */
    private void showOrHidenBtn(int isfriend, boolean ishost){
        // On the viewer's own card there are no action buttons at all, whatever the friend and
        // host flags.
        if (LoginManager.isCurrentUser(mUid)){
            mBtnsLayout.setVisibility(View.GONE);

        }else {
            //1是好友，0不是
            if (isfriend != 1 && ishost){
                mBtnsLayout.setVisibility(View.VISIBLE);
                mLlAddfriend.setVisibility(View.VISIBLE);
                mLlKickout.setVisibility(View.VISIBLE);

            }else if (isfriend == 1 && !ishost){
                mBtnsLayout.setVisibility(View.GONE);
                mLlAddfriend.setVisibility(View.GONE);
                mLlKickout.setVisibility(View.GONE);

            }else if (isfriend != 1 && !ishost){
                mBtnsLayout.setVisibility(View.VISIBLE);
                mLlAddfriend.setVisibility(View.VISIBLE);
                mLlKickout.setVisibility(View.GONE);

            }else if (isfriend == 1 && ishost){
                mBtnsLayout.setVisibility(View.VISIBLE);
                mLlAddfriend.setVisibility(View.GONE);
                mLlKickout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_head, R.id.btn_dp_kickout, R.id.btn_do_add, R.id.iv_do_candy, R.id.iv_do_egg, R.id.iv_report})
    public void onClick(View view) {
        // Until formatData2View has run there is no user to act on, so taps are ignored and the
        // card stays open.
        if (mGameUserInfo == null){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the full profile, passing the user id as text.
                UserInfoActivity.startUserInfo(mContext,String.valueOf(mGameUserInfo.getId()));
                break;
            case R.id.btn_dp_kickout:
                //踢出游戏
                PSKitOut packet = new PSKitOut(mGameUserInfo.getId());
                // Sent over the shared public chat connection, addressed by the shown user's id.
                PublicChatConnection.getInstance().sendPackets(packet);

                break;
            case R.id.btn_do_add:
                //加为好友
                addFriend();
                break;
            case R.id.iv_do_candy:
                //糖果
                PublicChatConnection.getInstance().sendPackets(PSSendGift.suggarGift(1, mGameUserInfo.getId(), mGamecode));
                break;
            case R.id.iv_do_egg:
                //鸡蛋
                PublicChatConnection.getInstance().sendPackets(PSSendGift.eggGift(1, mGameUserInfo.getId(), mGamecode));
                break;
            case R.id.iv_report:
                //举报
                showReportDialog();
                break;
        }
        // Closes the card after every handled tap. The report dialog opened above is a separate
        // dialog and is not closed by this call.
        dismiss();
    }

    private void addFriend(){
        UserModel model = new UserModel();
        model.setId(mGameUserInfo.getId());
        model.setHead(mGameUserInfo.getHead());
        model.setNickname(mGameUserInfo.getNickname());
        // The controller is built from this model on each call, so it targets the user shown now,
        // and its success listener is set again.
        mAddFriendController = new FriendGiftController((Activity) mContext,model);
        mAddFriendController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                // Redraws the buttons as for a friend, which hides the add option.
                showOrHidenBtn(1,LoginManager.isCurrentUser(mHostUid));
                ToastUtils.showToast("恭喜你，你们已经成为好友了");
            }
        });
        // Starts the controller's friend-status check. The add-success listener set above is how
        // its result comes back to this dialog.
        mAddFriendController.checkFriendStatus();
    }

    private void showReportDialog(){
        if (mReportDialog == null){
            mReportDialog = new ReportDialog(mContext);
        }
        // Refreshed on every show, so a reused dialog reports the user on this card.
        mReportDialog.setUserData(mGameUserInfo.getId(),mGameUserInfo.getNickname());
        mReportDialog.show();
    }

    @Override
    public View getView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_user_info, null);
        ButterKnife.bind(this, root);
        return root;
    }
}
