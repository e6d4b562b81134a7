/*
 * Shows the signed-in user's profile page and sends taps on its menu rows to other screens,
 * dialogs and external apps. onResume calls refreshUserInfo each time the page becomes visible.
 * That method re-reads the user, version and counters from the application object and writes them
 * into the views ButterKnife bound in onCreate. onClick reads login and config state at tap time,
 * so a row whose data is still null does nothing. The candy dialog is created on first use and
 * kept in a field, so its listener can keep updating the same row label.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.model.Version;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.ui.view.dialog.CandyFriendDialog;
import com.quanenix.play.utils.MarketUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.WechatHelper;

public class MineActivity extends BaseActivity {
    @BindView(R.id.mine_header_iv)
    WidgetHeadView mineHeaderIv;
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R.id.mine_lv_tv)
    TextView mineLvTv;
    @BindView(R.id.mine_id_tv)
    TextView mineIdTv;
    @BindView(R.id.mine_set_item)
    MineItemView mineSetItem;
    @BindView(R.id.mine_invite_item)
    MineItemView mineInviteItem;
    @BindView(R.id.mine_appComment_item)
    MineItemView mineAppCommentItem;
    @BindView(R.id.rl_edit_info)
    RelativeLayout mRlEditInfo;
    @BindView(R.id.mine_suggestion_item)
    MineItemView mMineSugItem;
    @BindView(R.id.mine_credit_item)
    MineItemView mMineCreditItem;

    @BindView(R.id.star_one)
    ImageView mStarOne;

    @BindView(R.id.star_two)
    ImageView mStarTwo;

    @BindView(R.id.star_three)
    ImageView mStarThree;
    @BindView(R.id.mine_qqgroup_item)
    MineItemView mMineQqgroupItem;
    @BindView(R.id.mine_wchatmp_item)
    MineItemView mMineWchatmpItem;
    @BindView(R.id.mine_friend_add_item)
    MineItemView mMineFriendAddItem;
    private UserModel userModel;
    private CandyFriendDialog friendDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set; every bound field is null until this runs.
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("我");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate means edits made on screens opened from
        // this page appear when the user comes back.
        refreshUserInfo();
    }

    /**
     * 刷新用户界面
     */
    private void refreshUserInfo() {
        userModel = QuaneNixApplication.getInstance().getUserModel();
        Version version = QuaneNixApplication.getInstance().getVersion();

        // The update badge is set before the user null check, so it can appear even when no user
        // is loaded; a show_update other than 1 leaves the row unchanged.
        if (version != null && version.show_update == 1) {
            mineSetItem.setRightText("发现新版本", R.drawable.shape_red_circle);
        }

        // Without a user, the profile labels keep whatever text they already had.
        if (userModel == null) return;
        // An empty background selects the single-image form: for head "a.png" and no background,
        // the widget gets false and an array holding only "a.png"; with a background it gets true
        // plus both values.
        if (TextUtils.isEmpty(userModel.getHead_bg())) {
            mineHeaderIv.setHeadAndWidget(false, new String[]{userModel.getHead()});
        } else mineHeaderIv.setHeadAndWidget(true, userModel.getHead(), userModel.getHead_bg());
        mineNameTv.setText(userModel.getNickname());
        mineIdTv.setText("ID:" + userModel.getId());
        mineLvTv.setText("LV:" + userModel.getLv());
        mineInviteItem.setRightText("已邀请:" + QuaneNixApplication.getInstance().getInviteCount());
        // The score and the star count both come from the same credit object; for example, fen 85
        // shows "85分".
        mMineCreditItem.setRightText(userModel.getCredit().getFen() + "分");
        setStarLevel(userModel.getCredit().getStar());
        // This is the stored rule value; later picks in the candy dialog overwrite the label
        // directly without going back to the application object.
        int score = QuaneNixApplication.getInstance().getFriendRuleCandy();
        mMineFriendAddItem.setRightText(score + " 个糖果");
    }

    /**
     * Maps a star count of 1 to 3 onto the three images: 3 fills all of them, 2 fills all and then
     * greys the third, and 1 greys all and then gilds the first. Any other value leaves the images
     * untouched.
     */
    public void setStarLevel(int star) {
        switch (star) {
            case 3:
                setStars(true);
                break;
            case 2:
                setStars(true);
                mStarThree.setImageResource(R.drawable.star_grey);
                break;
            case 1:
                setStars(false);
                mStarOne.setImageResource(R.drawable.star_golden);
                break;
        }
    }

    /**
     * Uses the golden drawable for all three stars when fill is true, otherwise grey.
     */
    public void setStars(boolean fill) {
        mStarOne.setImageResource(fill ? R.drawable.star_golden : R.drawable.star_grey);
        mStarTwo.setImageResource(fill ? R.drawable.star_golden : R.drawable.star_grey);
        mStarThree.setImageResource(fill ? R.drawable.star_golden : R.drawable.star_grey);
    }


    /**
     * The user model can be passed as an extra only because UserModel is a Parcelable or
     * Serializable type, as the putExtra overloads require.
     */
    public static void launch(Context context, UserModel userModel) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("exta.userinfo", userModel);

        context.startActivity(intent);
    }

    @OnClick({R.id.mine_set_item, R.id.mine_invite_item, R.id.mine_friend_add_item, R.id.mine_appComment_item,
            R.id.rl_edit_info, R.id.mine_suggestion_item, R.id.mine_credit_item,
            R.id.mine_qqgroup_item,R.id.mine_wchatmp_item, R.id.mine_record_item, R.id.mine_bag_item})
    public void onClick(View view) {
        // Fetched once per tap; only the edit-info and suggestion rows use it, and both do nothing
        // while it is null.
        LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        switch (view.getId()) {
            case R.id.mine_set_item:
                startActivity(SettingActivity.class);
                break;
            case R.id.mine_invite_item:
                WebViewActivity.startWebViewActivity(this, "http://www.play-invite.example/app/event/invite_2018", false);
                break;
            case R.id.mine_friend_add_item:
                // Created once and reused, so its listener keeps writing the chosen count into the
                // same row; a pick of 5 gives "5 个糖果".
                if (friendDialog == null)
                    friendDialog = new CandyFriendDialog(this, new CandyFriendDialog.OnChooseRuleListener() {
                        @Override
                        public void choose(int data) {
                            mMineFriendAddItem.setRightText(data + " 个糖果");
                        }
                    });
                DialogUtils.showDialog(friendDialog);
                break;
            case R.id.mine_appComment_item:
                Config config = QuaneNixApplication.getInstance().getConfig();
                // Returning here ends the handler just as break would, so a missing config turns
                // the tap into a no-op.
                if (config == null) return;
                MarketUtils.openMarketOrWeb(this, config.getFeedback_url());
                break;
            case R.id.mine_credit_item:
                if (userModel != null) CreditActivity.start(this, userModel.getCredit());
                break;
            case R.id.rl_edit_info:
                if (loginInfo != null) UserInfoActivity.startUserInfo(this, String.valueOf(loginInfo.getUid()));
                break;
            case R.id.mine_suggestion_item:
                if (loginInfo != null) startActivity(FeedbackActivity.class);
                break;
            case R.id.mine_qqgroup_item:
                Config appConfig = QuaneNixApplication.getInstance().getConfig();
                if (appConfig == null) return;
                String key = appConfig.getQq_group_key();
                // An empty or null key does nothing; otherwise a false result from joinQqGroup,
                // meaning the intent could not be started, shows the toast.
                if (!TextUtils.isEmpty(key))
                    if (!joinQqGroup(key))
                        ToastUtils.showToast("未安装手Q或安装的版本不支持");
                break;
            case R.id.mine_wchatmp_item:
                // Both arguments are fixed values passed straight through to WechatHelper.
                WechatHelper.getInstance().open(this, 4000, "丸子App");
                break;
            case R.id.mine_record_item:
                startActivity(ConsumeRecordActivity.class);
                break;
            case R.id.mine_bag_item:
                startActivity(BackPackActivity.class);
                break;
        }
    }

    /**
     * 通过手Q加入QQ交流群，成功呼起时返回true
     */
    public boolean joinQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to the end of a fixed URI, so the whole request travels in the data
        // URI that the handling app receives.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // NEW_TASK lets the target app open in its own task rather than inside this activity's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException,
            // which the catch turns into false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
}
