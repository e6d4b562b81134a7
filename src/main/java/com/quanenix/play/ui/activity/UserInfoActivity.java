/*
 * Shows the profile of the user whose id arrives in the intent extra "user.id". onCreate binds the
 * views, registers for bus events and runs initData, which decides whether the page is the
 * viewer's own and sizes the banner. Every onResume posts a UserPage request, and userInfoListener
 * feeds the result to bindUser and updateFriendButton. The fields userModel, isSelf and
 * friendStatus are then shared by the click handler and the dialogs. Deleting a friend passes
 * through the menu dialog and a confirmation, then DelFriendRequest; on success an event is posted
 * and the activity finishes.
 */
package com.quanenix.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.PhotoBannerHolder;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.DelFriendRequest;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.controller.request.ReportFriend;
import com.quanenix.play.controller.request.UserPage;
import com.quanenix.play.model.Credit;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.view.FlowLayout;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.DelectSelDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * showLoadingDialog, isLoading, dismissLoading and startActivity(Class) are not defined here and
 * come through BaseActivity.
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.return_back_iv)
    ImageView returnBackIv;
    @BindView(R.id.delete_menu_iv)
    ImageView deleteMenuIv;
    @BindView(R.id.userinfo_addfriend_tv)
    TextView userinfoAddfriendTv;
    @BindView(R.id.userinfo_nickname_tv)
    TextView userinfoNicknameTv;
    @BindView(R.id.userinfo_lv_id_tv)
    TextView userinfoLvIdTv;
    @BindView(R.id.userinfo_sign_tv)
    TextView userinfoSignTv;
    @BindView(R.id.tv_hobby)
    TextView mTvHobby;
    @BindView(R.id.flow_tag)
    FlowLayout mFlowTag;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.rl_hobby)
    RelativeLayout mRlHobby;
    @BindView(R.id.star_one)
    ImageView mStarOne;
    @BindView(R.id.star_two)
    ImageView mStarTwo;
    @BindView(R.id.star_three)
    ImageView mStarThree;
    @BindView(R.id.tv_fen)
    TextView mTvFen;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_user_status)
    TextView mTvUserStatus;
    @BindView(R.id.tv_user_addr)
    TextView mTvUserAddr;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.line_sign)
    View mLineSign;
    @BindView(R.id.scrollViewUserInfo)
    ScrollView mScrollViewUserInfo;
    @BindView(R.id.rl_honor)
    RelativeLayout mRlHonor;
    @BindView(R.id.tv_follower_num)
    TextView mTvFollowerNum;
    @BindView(R.id.iv_follower_3)
    CircleImageView mIvFollower3;
    @BindView(R.id.iv_follower_2)
    CircleImageView mIvFollower2;
    @BindView(R.id.iv_follower_1)
    CircleImageView mIvFollower1;
    @BindView(R.id.rl_follower)
    RelativeLayout mRlFollower;

    /**
     * Kept as a string from the "user.id" extra, compared as text with the login user's id, and
     * posted as-is to every request.
     */
    private String userId;
    /**
     * Last status given to updateFriendButton; it stays 0 until the first load, and the delete
     * menu shows its delete button only when it is 1.
     */
    private int friendStatus;
    /**
     * Built once, on the first add-friend tap, with the userModel current at that moment, and not
     * rebuilt after later reloads.
     */
    private FriendGiftController addFriendController;
    /**
     * True only when the shown id equals the login user's id; it sends the main button to the
     * editor and stops updateFriendButton from relabelling it.
     */
    private boolean isSelf = false;
    /**
     * Created on the first load and reused by every later onResume.
     */
    private UserPage userInfoRequest;
    private UserModel loginUser;
    /**
     * Profile from the latest successful load; while it is null the delete, add-friend and
     * follower clicks do nothing.
     */
    private UserModel userModel;
    /**
     * Created on the first delete-menu tap and reused.
     */
    private DelectSelDialog deleteDialog;
    /**
     * Tag backgrounds are picked by index modulo 3, so the fourth tag reuses the first drawable.
     */
    private int tagDrawables[] = new int[]{R.drawable.tag_1, R.drawable.tag_2, R.drawable.tag_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so onEvent receives events for the whole lifetime.
        EventBusHelper.register(this);
        initData();
    }

    private void initData() {
        // The key must match the one written by startUserInfo and startUserInfoHidingAll.
        userId = getIntent().getStringExtra("user.id");
        // The hiding runs before the login check, so it applies even when no user is logged in.
        if (getIntent().getBooleanExtra("hiden_all", false)) {
            hideDeleteMenu();
            hideAddFriendButton();
        }
        loginUser = QuaneNixApplication.getInstance().getUserModel();
        // With no logged-in user it returns early: isSelf stays false, the button keeps its layout
        // text and the banner is not resized.
        if (loginUser == null) {
            return;
        }
        // Compared as strings, so a numeric id 42 matches the extra "42" but not "042".
        if (String.valueOf(loginUser.getId()).equals(userId)) {
            userinfoAddfriendTv.setText("编辑资料");
            hideDeleteMenu();
            isSelf = true;
        } else {
            userinfoAddfriendTv.setText("+加好友");
            isSelf = false;

        }
        // The banner is made square at full screen width; for example a 1080-pixel-wide screen
        // gives 1080 by 1080.
        ScreenUtils.init(this);
        int w = ScreenUtils.screenWidth;
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(w, w);
        mConvenientBanner.setLayoutParams(bannerParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refetches the profile.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // An empty or missing id shows no loading dialog and sends no request.
        if (TextUtils.isEmpty(userId))
            return;
        if (userInfoRequest == null) {
            userInfoRequest = new UserPage(userInfoListener);
        }
        // Back during loading finishes the activity; returning false leaves the key unconsumed so
        // the dialog's own handling still runs.
        showLoadingDialog("加载中...", new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        });

        // The result arrives in userInfoListener.
        userInfoRequest.post(userId);
    }

    /**
     * For the ids "1" and "2" it returns without starting anything.
     */
    public static void startUserInfo(Context context, String userId) {
        if ("1".equals(userId) || "2".equals(userId)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user.id", userId);
        context.startActivity(intent);
    }

    /**
     * Like startUserInfo, but also passes "hiden_all", which makes initData hide the delete menu
     * and the add button.
     */
    public static void startUserInfoHidingAll(Context context, String userId, boolean hidingAll) {
        if ("1".equals(userId) || "2".equals(userId)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user.id", userId);
        intent.putExtra("hiden_all", hidingAll);
        context.startActivity(intent);
    }

    public void hideDeleteMenu() {
        // INVISIBLE keeps the icon's space in the layout, and disabling clicks stops taps on the
        // hidden icon.
        deleteMenuIv.setVisibility(View.INVISIBLE);
        deleteMenuIv.setClickable(false);
    }

    public void showDeleteMenu() {
        deleteMenuIv.setVisibility(View.VISIBLE);
        deleteMenuIv.setClickable(true);
    }

    public void hideAddFriendButton() {
        // GONE collapses the button's space, unlike the delete icon, which is only made invisible.
        userinfoAddfriendTv.setVisibility(View.GONE);
        userinfoAddfriendTv.setClickable(false);
    }

    /**
     * Confirmation before deletion: only the sure button calls deleteFriend, and cancel just
     * closes the alert.
     */
    private void showDeleteDialog() {
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(this);
        builder.setCanBack(true).setMsg("   确定删除该好友？  ").sure("确定", new CustomAlert.OnAlertDialogClick() {
            @Override
            public void onClick(View view, Dialog dialog) {
                deleteFriend();
                dialog.dismiss();
            }
        });
        builder.cancle("取消");
        builder.create().show();
    }

    private void deleteFriend() {
        // A new request is made per deletion, and deleteListener handles its result.
        DelFriendRequest request = new DelFriendRequest(deleteListener);

        request.post(userId);
    }

    /**
     * Fills every profile view and can run again on each resume, which is why the tag layout is
     * cleared before tags are added.
     */
    public void bindUser(UserModel userModel) {
        mFlowTag.removeAllViews();
        // The candy count comes from the application's flower count, not from the profile being
        // shown.
        int unReadTotalCount = QuaneNixApplication.getInstance().getFlowerCount();
        userinfoNicknameTv.setText(userModel.getNickname());
        mIvSex.setImageResource(userModel.getSex() == 1 ? R.drawable.man_ico : R.drawable.women_ico);
        mTvLevel.setText("Lv:" + userModel.getLv());
        // A nonzero room id shows the playing text; otherwise the status line is shown only when
        // online equals 1. The game name and room in the text come from the field userModel, which
        // userInfoListener sets to the same object before calling.
        if (userModel.getPlaying_room_id() != 0) {
            mTvUserStatus.setText("正在玩" + this.userModel.getPlaying_game_name() + "/" + this.userModel.getPlaying_room_id() + "房间");
            mTvUserStatus.setVisibility(View.VISIBLE);
        } else {
            mTvUserStatus.setVisibility(userModel.getOnline() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        mTvUserAddr.setText(userModel.getAddress());
        // For example, id 1024 and count 5 give "ID: 1024    糖果: 5个".
        userinfoLvIdTv.setText("ID: " + userModel.getId() + "    糖果: " + unReadTotalCount + "个");
        userinfoSignTv.setText(userModel.getUser_sign());

        //set image
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new PhotoBannerHolder();
            }
        }, this.userModel.getPhotos()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        //set star level
        Credit credit = this.userModel.getCredit();
        if (credit != null) {
            mTvFen.setText(credit.getFen() + "分" + "(" + credit.getRate() + ")");
            setStarLevel(credit.getStar());
        }
        List<String> hobbies = userModel.getTags();
        if (hobbies != null && hobbies.size() > 0) {
            // Five tags get tag_1, tag_2, tag_3, tag_1, tag_2 in order.
            for (int i = 0; i < hobbies.size(); i++) {
                TextView childView = new TextView(this);
                childView.setTextAppearance(this, R.style.text_flag_02);
                childView.setText(hobbies.get(i));
                childView.setBackgroundResource(tagDrawables[i % 3]);
                mFlowTag.addView(childView);
            }
        } else {
            // No branch here makes these visible again, so once a load has no tags the section
            // stays hidden for later loads.
            mFlowTag.setVisibility(View.GONE);
            mRlHobby.setVisibility(View.GONE);
        }
        mTvFollowerNum.setText("(" + userModel.total_follow + "人)");
        // A total of zero or less hides all three avatars. Otherwise avatars fill from
        // iv_follower_3 downward: item 0 goes to 3, item 1 to 2 and item 2 to 1, and items past
        // the third are ignored.
        if (userModel.total_follow <= 0) {
            mIvFollower1.setVisibility(View.GONE);
            mIvFollower2.setVisibility(View.GONE);
            mIvFollower3.setVisibility(View.GONE);
        } else {
            // If the total is positive but the list is empty, no branch runs and the avatars keep
            // their previous state.
            if (userModel.recent_list.size() == 1) {
                mIvFollower3.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(0).head).into(mIvFollower3);
                mIvFollower2.setVisibility(View.GONE);
                mIvFollower1.setVisibility(View.GONE);
            }
            if (userModel.recent_list.size() == 2) {
                mIvFollower3.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(0).head).into(mIvFollower3);
                mIvFollower2.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(1).head).into(mIvFollower2);
                mIvFollower1.setVisibility(View.GONE);
            }
            if (userModel.recent_list.size() >= 3) {
                mIvFollower3.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(0).head).into(mIvFollower3);
                mIvFollower2.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(1).head).into(mIvFollower2);
                mIvFollower1.setVisibility(View.VISIBLE);
                Glide.with(this).load(userModel.recent_list.get(2).head).into(mIvFollower1);
            }
        }
    }

    /**
     * Level 1 gives one golden star, 2 gives two and 3 gives three; any other value leaves the
     * images unchanged.
     */
    public void setStarLevel(int level) {
        switch (level) {
            case 1:
                setStars(false);
                mStarOne.setImageResource(R.drawable.star_golden);
                break;
            case 2:
                // All three are set golden first, then the third is turned grey, leaving two
                // golden.
                setStars(true);
                mStarThree.setImageResource(R.drawable.star_grey);
                break;
            case 3:
                setStars(true);
                break;
        }
    }

    private void setStars(boolean golden) {

        // Sets all three stars alike: golden when true, grey when false.
        mStarOne.setImageResource(golden ? R.drawable.star_golden : R.drawable.star_grey);
        mStarTwo.setImageResource(golden ? R.drawable.star_golden : R.drawable.star_grey);
        mStarThree.setImageResource(golden ? R.drawable.star_golden : R.drawable.star_grey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while loading finishes directly and consumes the key instead of passing it on.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLoading()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ButterKnife wires these five ids to this method with debounced listeners.
     */
    @OnClick({R.id.return_back_iv, R.id.delete_menu_iv, R.id.userinfo_addfriend_tv, R.id.rl_honor, R.id.rl_follower})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back_iv:
                finish();
                break;
            case R.id.rl_honor:
                HonorRecodeActivity.start(this, userId);
                break;
            case R.id.delete_menu_iv:
                // The menu does nothing until a profile has loaded, because the dialog needs the
                // user id.
                if (userModel == null)
                    break;
                if (deleteDialog == null) {
                    deleteDialog = new DelectSelDialog(this, dialogListener);
                }
                // Only friendStatus 1 shows all buttons; any other value calls hidenDelete.
                if (friendStatus != 1) {
                    deleteDialog.hidenDelete();
                } else {
                    deleteDialog.showAllBtn();
                }
                deleteDialog.setUid(userModel.getId());
                deleteDialog.show();
                break;
            case R.id.userinfo_addfriend_tv:
                // Self opens the editor. Otherwise a loaded profile with is_friend 1 opens chat,
                // and any other value starts the add-friend flow.
                if (isSelf) {
                    startActivity(EditInfoActivity_new.class);
                } else if (userModel != null) {
                    if (userModel.getIs_friend() == 1) {
                        ChatRoomActivity.start(this, Long.valueOf(userModel.getId()), userModel.getHead(), userModel.getNickname());
                    } else {
                        showAddFriendDialog();
                    }
                }
                break;
            case R.id.rl_follower:
                if (userModel != null)
                    FollowerListActivity.launch(this,userModel.getId());
                break;
        }
    }

    /**
     * 显示添加好友对话框
     */
    private void showAddFriendDialog() {
        if (addFriendController == null) {
            addFriendController = new FriendGiftController(this, userModel);
        }
        // The listener is set again on every call. On success the button goes grey and disabled,
        // the delete menu appears and event 16 is posted with the id.
        addFriendController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                userinfoAddfriendTv.setBackgroundColor(getResources().getColor(R.color.color_gray));
                userinfoAddfriendTv.setEnabled(false);
                userinfoAddfriendTv.setText("已是好友");
                showDeleteMenu();
                EventBusHelper.post(Event.obtainEvent(16, userId));
            }
        });
        // The controller carries on from here; this class only reacts through onAddSuc.
        addFriendController.checkFriendStatus();
    }

    /**
     * Delete goes on to the confirmation alert. Report posts ReportFriend with userId and toasts
     * either the server's info or the error message.
     */
    private DelectSelDialog.OnDialogClickListener dialogListener = new DelectSelDialog.OnDialogClickListener() {
        @Override
        public void onDelete() {
            showDeleteDialog();
        }

        @Override
        public void onReport() {
            ReportFriend reportFriend = new ReportFriend(new ResultListener() {
                @Override
                public void onSuccess(Response response) {
                    ToastUtils.showToast(response.getInfo());
                }

                @Override
                public void onFailure(int code, String errmsg) {
                    ToastUtils.showToast(errmsg);
                }
            });
            reportFriend.post(userId);
        }
    };

    /**
     * Own page returns early, so the button keeps its edit text. Status 3 shows an enabled add
     * button, status 1 an enabled chat button, and status 2 a grey disabled one. Other values only
     * update friendStatus.
     */
    private void updateFriendButton(int status) {
        if (isSelf)
            return;
        this.friendStatus = status;
        if (status == 3) {
            userinfoAddfriendTv.setBackgroundColor(getResources().getColor(R.color.color_ffd301));
            userinfoAddfriendTv.setEnabled(true);
            userinfoAddfriendTv.setText("+加好友");
        } else if (status == 1) {
            userinfoAddfriendTv.setBackgroundColor(getResources().getColor(R.color.color_ffd301));
            userinfoAddfriendTv.setEnabled(true);
            userinfoAddfriendTv.setText("开始聊天");
        } else if (status == 2) {
            userinfoAddfriendTv.setBackgroundColor(getResources().getColor(R.color.color_gray));
            userinfoAddfriendTv.setEnabled(false);
            userinfoAddfriendTv.setText("已申请好友");
        }
    }

    /**
     * Success toasts the server info, posts event 15 with the id and closes the page; failure only
     * toasts and the page stays open.
     */
    public ResultListener<Response> deleteListener = new ResultListener<Response>() {
        @Override
        public void onSuccess(Response<Response> response) {
            String info = response.getInfo();
            ToastUtils.showToast(getApplicationContext(), info);
            EventBusHelper.post(Event.obtainEvent(15, userId));
            finish();
        }

        @Override
        public void onFailure(int code, String errmsg) {
            ToastUtils.showToast(getApplicationContext(), errmsg);
        }
    };

    /**
     * Handles the profile load started by loadUserInfo.
     */
    private ResultListener<UserModel> userInfoListener = new ResultListener<UserModel>() {
        @Override
        public void onSuccess(Response<UserModel> response) {
            // A finishing activity skips all binding and does not dismiss the loading dialog.
            if (isFinishing())
                return;
            dismissLoading();
            userModel = response.getData();
            // Null data leaves the earlier views untouched, with loading already dismissed.
            if (userModel == null) {
                return;
            }
            // When the page shows the logged-in user, the fresh profile replaces the application's
            // stored user.
            if (LoginManager.isCurrentUser(userModel.getId())) {
                QuaneNixApplication.getInstance().setUser(userModel);
            }
            // Binding comes first, then the friend status from is_friend sets the button.
            bindUser(userModel);
            updateFriendButton(userModel.getIs_friend());
        }

        @Override
        public void onFailure(int code, String errmsg) {
            dismissLoading();
            ToastUtils.showToast(UserInfoActivity.this, errmsg);
        }
    };

    /**
     * Delivered on the main thread so it can change views; code 3003 switches the button to status
     * 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.code == 3003) {
            updateFriendButton(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onEvent after destroy.
        EventBusHelper.unregister(this);
    }
}
