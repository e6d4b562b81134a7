/*
 * Runs the layer of controls drawn over a live room: it binds its views with ButterKnife, joins
 * the event bus in onCreateView, and builds a LiveActivityPresenter that reports back through the
 * LiveActivityView methods. Room data comes in through setAnchorInfo and updateRoomInfo, which
 * fill the anchor, garden, grade and follow state that the click handler, popups and timers read
 * later. Most traffic with other parts of the app uses numbered Event codes handled on the main
 * thread in onEvent, while socket chat arrives in onEventSocketMessage on a background thread. A
 * one-second Timer posts message 101 to fill the sun progress ring, CountDownTimers drive the
 * follow prompt, the lucky money expiry and the world banner clock, and onDestroyView cancels
 * these timers and leaves the bus.
 */
package com.sylera.ishow.main.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.boot.bean.UserInfoBean;
import com.sylera.ishow.main.find.activity.NewWebActivity;
import com.sylera.ishow.main.find.activity.RechargeActivity;
import com.sylera.ishow.main.home.activity.MainActivity;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.IconClickRequest;
import com.sylera.ishow.main.live.activity.ActActivity;
import com.sylera.ishow.main.live.activity.GiftShopWebActivity;
import com.sylera.ishow.main.live.activity.LiveRoomActivity2;
import com.sylera.ishow.main.live.activity.ScoketActActivity;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.main.live.bean.Garden;
import com.sylera.ishow.main.live.bean.GiftAnimModel;
import com.sylera.ishow.main.live.bean.GradeBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.main.live.bean.LuckyMoneySocketModel;
import com.sylera.ishow.main.live.bean.RankTypeBean;
import com.sylera.ishow.main.live.bean.SocketChatBean;
import com.sylera.ishow.main.live.bean.SunConfigBean;
import com.sylera.ishow.main.live.bean.SunFlowerResultBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.presenter.LiveActivityPresenter;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.main.live.view.LiveActivityView;
import com.sylera.ishow.model.AsyncEvent;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.uitls.ActivityStack;
import com.sylera.ishow.uitls.AppLauncher;
import com.sylera.ishow.uitls.ChatMessageDispatcher;
import com.sylera.ishow.uitls.CommonUtil;
import com.sylera.ishow.uitls.DateUtil;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.GiftBannerManager;
import com.sylera.ishow.uitls.InputMethodUtils;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.MarketUtil;
import com.sylera.ishow.uitls.ParamUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;
import com.sylera.ishow.uitls.SpannableUtils;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.AnchorInfoCardDialog;
import com.sylera.ishow.view.BridgeView;
import com.sylera.ishow.view.BuyGuardPopup;
import com.sylera.ishow.view.ConfirmBuyGuardDialog;
import com.sylera.ishow.view.FlowerDialog;
import com.sylera.ishow.view.GiftAnimalMiddleView;
import com.sylera.ishow.view.GiftPopupWindow;
import com.sylera.ishow.view.GiftSVGAView;
import com.sylera.ishow.view.HeartPanel;
import com.sylera.ishow.view.LiveOperatePpw;
import com.sylera.ishow.view.LiveRoomInputView;
import com.sylera.ishow.view.LuckyMoneyPpw;
import com.sylera.ishow.view.PrivateChatPopup;
import com.sylera.ishow.view.RoundProgressView;
import com.sylera.ishow.view.SmallGiftShowView;
import com.sylera.ishow.view.UserOptPpw;
import com.sylera.ishow.view.WorldGiftView;
import com.sylera.ishow.view.WorldTitleView;
import com.sylera.ishow.view.CommonDialog2.ButtonClickListener;
import com.sylera.ishow.view.CommonDialog2;
import com.sylera.ishow.view.dialogs.FollowDialog;
import com.sylera.ishow.view.dialogs.GuessWordDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播间操作面板
 */
public class LiveOperateFragment extends BaseFragment implements LiveActivityView, GiftSVGAView.GiftPositionListener, WorldGiftView.OnAnimEndListener, GiftPopupWindow.OtherNumberListener {
    /**
     * Root container of the layout. Child panels are added into R.id.root, the lucky money overlay
     * is added to it directly, and the guard and follow popups are anchored to it.
     */
    @BindView(R.id.root)
    FrameLayout flRoot;
    @BindView(R.id.iv_flower_live)
    ImageView ivFlowerLive;    //直播间小花
    @BindView(R.id.iv_viewer_list)
    ImageView ivViewer;
    @BindView(R.id.iv_fans_rank_live)
    ImageView ivFansRank;
    @BindView(R.id.iv_quit_live)
    ImageView ivClose;         //退出直播间
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    /**
     * Receives hearts from playHeartAnim, which posts the call to this view's queue. Events 1035
     * and 1028 trigger it.
     */
    @BindView(R.id.heartpanel)
    HeartPanel mHeartPanel;
    /**
     * Chat input and message list. Events 1008, 1009 and 1081 add messages to it, and events 1032,
     * 1039, 1059 and 1060 set its list width.
     */
    @BindView(R.id.input_view)
    LiveRoomInputView mInputView;
    /**
     * Plays world messages whose id is 9533, one at a time from worldGiftQueue. This fragment is
     * its end listener, so onAnimEnd moves the queue on.
     */
    @BindView(R.id.word_gift_view)
    WorldGiftView worldGiftView;
    /**
     * Shows the other world messages. Its clock text is driven by worldTitleTimer.
     */
    @BindView(R.id.word_title_view)
    WorldTitleView worldTitleView;
    /**
     * Its state is 1 while the gift popup is open, 2 while the emoji panel is shown, and 0 when
     * either closes. Its child views are handed to GiftBannerManager when that manager is first
     * built.
     */
    @BindView(R.id.small_gift_view)
    SmallGiftShowView mSmallGiftView;

    @BindView(R.id.iv_sunshine)
    ImageView ivSunshine;
    /**
     * Shows the sun count. showTimeAndCount caps the text at "99+".
     */
    @BindView(R.id.tv_sun_num)
    TextView tvSunnum;

    @BindView(R.id.gift_animal_middle)
    GiftAnimalMiddleView giftAnimalMiddleView;
    /**
     * Reports its position through onPositionChanged, and adjustGiftLayout then moves it.
     */
    @BindView(R.id.svga_giftview)
    GiftSVGAView giftSVGAView;

    /**
     * Unread badge for private chat. Event 1047 raises it, and opening the private chat popup
     * clears it.
     */
    @BindView(R.id.iv_private_chat)
    BridgeView mPrivateChatBtn;                    //私聊按钮

    @BindView(R.id.civ_head_live)
    CircleImageView civHead;                       //直播间照片

    @BindView(R.id.tv_viewer_count)
    TextView tvViewerCount;                        //观众人数

    @BindView(R.id.ll_concern)
    LinearLayout llConcern;                        //关注主播

    @BindView(R.id.tv_nickname_live)
    TextView tvNickname;                           //直播间房主昵称

    @BindView(R.id.iv_ads_text)
    ImageView ivAdsText;                           //广告文字
    @BindView(R.id.rl_ads)
    RelativeLayout rlAds;                          //中间的广告

    @BindView(R.id.iv_act)
    ImageView ivAct;                               //活动图标

    @BindView(R.id.ll_sunshine_tips)
    LinearLayout llSunshineTips;

    @BindView(R.id.tv_sunshine_tips)
    TextView tvSunshimeTips;

    /**
     * Its max is the sun interval parsed in updateRoomInfo. Message 101 advances it by one each
     * second.
     */
    @BindView(R.id.rpv_progress)
    RoundProgressView rpvSunProgress;

    /**
     * Shown together with ivWxMark by setRoomNumVisibility, which updateRoomInfo calls only while
     * the room is online.
     */
    @BindView(R.id.tv_room_num)      //房间号
            TextView tvRoomNum;

    @BindView(R.id.iv_wx_mark)
            ImageView ivWxMark;

    @BindView(R.id.gift_send_num)        //赠送礼物数量布局
            LinearLayout llGiftSendNum;

    @BindView(R.id.rl_gift_send_num)      //赠送背景
            RelativeLayout rlGiftSendNum;

    /**
     * Custom gift quantity. onOtherNumberRequested reveals it, and the tv_send_num click reads it
     * and then clears it.
     */
    @BindView(R.id.et_gift_num)
    EditText edtGiftNum;                 //礼物数量

    @BindView(R.id.tv_send_num)
    TextView tvGiftNum;

    @BindView(R.id.iv_operate_setting)
    ImageView ivOtherOperate;

    /**
     * Visibility is set by showSunFlowerGift from sunshineCount, and the iv_gift_close click hides
     * it.
     */
    @BindView(R.id.rl_gift_card)          //首送背景
            RelativeLayout rlGiftCard;

    @BindView(R.id.iv_gift_card)
    ImageView ivGiftCard;

    @BindView(R.id.iv_gift_close)
    ImageView ivGiftClosed;             //首礼包X号

    /**
     * Shows a guide image loaded by Glide in setupViews. Its click either launches an installed
     * app or opens a market page.
     */
    @BindView(R.id.ivSolnotorDownload)
    ImageView ivSolnotorDownload;

    /**
     * initLiveView makes this visible only when the host is LiveRoomActivity2.
     */
    @BindView(R.id.iv_moreAnchor)
    ImageView ivMoreAnchor;
    /**
     * Filled from joinRoomBean in updateRoomInfo and passed into each new FanRankFragment.
     */
    private List<RankTypeBean> rankTypes;   //分区贡献榜类型列表
    /**
     * BuyGuardPopup built lazily by showWorldDialog on event 1023 and reused after that. Its
     * callback closes it and opens the confirmation dialog.
     */
    BuyGuardPopup activityDialog;
    /**
     * Holds the result of AppLauncher.findInstalledApp. The download icon click uses it to choose
     * between launching that app and opening the market page.
     */
    private boolean isWifi = false;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the result follows installs made while the user was away
        // from the room.
        this.isWifi = AppLauncher.findInstalledApp(getContext());
    }

    /**
     * The two arguments are read back in initLiveView, not in onCreate, so they take effect after
     * onActivityCreated.
     */
    public static LiveOperateFragment newInstance(String liveType, String roomUserId) {
        LiveOperateFragment fragment = new LiveOperateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_type", liveType);
        bundle.putString("room_user_id", roomUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int defaultCode = 15;
    private String liveType;
    /**
     * Starts as the argument value but is replaced by setRoomId and by the room id in
     * updateRoomInfo. It is the room key for presenter calls, child panels, the store query and
     * the room number text.
     */
    private String roomUserId;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the fragment joins the bus, so events that arrive later find the
        // bound fields set. initHandler runs before setupViews and before any event handling.
        rootView = inflater.inflate(R.layout.fragment_operate_live_solnotor, container, false);
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        initHandler();
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // Resets the follow-prompt flag on each view creation. The check in updateRoomInfo
        // therefore passes on the first room load, and the follow timer starts even for an anchor
        // the user already follows.
        PreferenceUtils.putBoolean("wx_ANCHOR_FOLLOW_PPW", false);
        worldGiftView.setGiftAnimalEndListener(this);
        giftSVGAView.setGiftPositionListener(this);
        Glide.with(getContext()).load(Integer.valueOf(R.drawable.solnotor_guide_live)).into(ivSolnotorDownload);
    }

    /**
     * Dropping the two panel references makes handleBackPressed and the chat actions stop popping
     * the child back stack for panels built for the old room, until a panel is opened again with
     * the new id.
     */
    public void setRoomId(String roomId) {
        this.roomUserId = roomId;
        guardFragment = null;
        fanRankFragment = null;
    }

    private List<GiftCatory> giftCategories; //礼物列表
    private HomeAnchor anchor;               //主播对象
    private UserOptInfo targetUserInfo;      //用户操作面板点击的目标用户信息

    /**
     * 设置礼物列表 和 主播信息
     */
    public void setAnchorInfo(List<GiftCatory> data, HomeAnchor anchor) {
        // A null anchor leaves the gift list, the anchor and the default target from an earlier
        // call unchanged.
        if (anchor == null)
            return;
        this.giftCategories = data;
        this.anchor = anchor;
        // The anchor becomes the default target of the user option panel. Events 1011 and 1030
        // later replace it with the user that was tapped.
        targetUserInfo = new UserOptInfo();
        targetUserInfo.setId(anchor.user_id);
        targetUserInfo.setNickname(anchor.nickname);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLiveView();
    }

    /**
     * Runs from onActivityCreated, after binding. Because the arguments are read here, a room id
     * passed to setRoomId before this point is replaced by the argument value.
     */
    private void initLiveView() {
        tvSunshimeTips.setText(Html.fromHtml("<font color='#ffffff'>送满5个还能获得</font><font color='#ffef9c'>新手礼包</font><font color='#ffffff'>哦~</font>"));
        liveType = getArguments().getString("live_type");
        roomUserId = getArguments().getString("room_user_id");

        // updateRoomInfo also builds a presenter when this field is still null, so either path can
        // come first.
        presenter = new LiveActivityPresenter();
        presenter.setModel(this);

        // The emoji panel moves the small gift view to state 2 while shown and back to 0 when
        // hidden.
        mInputView.setmIEmojiViewListener(new LiveRoomInputView.OnEmojiViewListener() {
            @Override
            public void onEmojiToggled(boolean shown) {
                if (shown) {
                    mSmallGiftView.setState(2);
                } else {
                    mSmallGiftView.setState(0);
                }
            }
        });

        // Uses the room id from the arguments. The presenter returns the count through the view
        // callbacks.
        presenter.fetchSunFlowerNum(roomUserId);  //获取当前太阳花数量
        if (getActivity() instanceof LiveRoomActivity2) {
            ivMoreAnchor.setVisibility(View.VISIBLE);
        } else {
            ivMoreAnchor.setVisibility(View.GONE);
        }
    }

    /**
     * A single handler for every bound click, dispatched on the view id. Cases that return early
     * skip the rest of their branch.
     */
    @Nullable
    @OnClick({R.id.root, R.id.iv_flower_live, R.id.iv_viewer_list, R.id.iv_fans_rank_live, R.id.iv_quit_live, R.id.iv_chat, R.id.iv_sunshine, R.id.tv_send_num, R.id.rl_gift_send_num,
            R.id.iv_gift_pop, R.id.iv_gift_close, R.id.iv_operate_setting, R.id.iv_private_chat, R.id.civ_head_live, R.id.ll_concern, R.id.rl_ads, R.id.iv_act,R.id.ivSolnotorDownload,R.id.iv_moreAnchor})
    public void onClick(View view) {
        switch (view.getId()) {
            // Either way the click is then reported through one IconClickRequest with the
            // parameter "room". The request object is created on the first click and reused.
            case R.id.ivSolnotorDownload:
                if (isWifi) {
                    AppLauncher.launchFoundApp(getContext());
                } else {
                    MarketUtil.openAppDetail(getContext());
                }
                if (homeActionDialog == null) {
                    homeActionDialog = new IconClickRequest(null);
                }
                homeActionDialog.executeWithParams(new String[]{"room"});
                break;
            // Posts event 1062 and closes the gift popup if it is showing.
            case R.id.root:
                EventUtil.postEvent(Event.obtainEvent(1062));
                if (giftDialog != null && giftDialog.isShowing())
                    giftDialog.dismiss();
                break;
            // When socketActActive is set by showActivityFromSocket, the socket payload is used.
            // Otherwise the ActivityBean from showActivity is used, and it needs a non-empty
            // webview. In both cases a ScoketActActivity or ActActivity already on top is finished
            // first, so only one event page is open.
            case R.id.iv_act:
                if (socketActActive) {
                    if (socketActData != null) {
                        if (ActivityStack.getInstance().getCurrentActivity() instanceof ScoketActActivity || ActivityStack.getInstance().getCurrentActivity() instanceof ActActivity) {
                            ActivityStack.getInstance().getCurrentActivity().finish();
                        }
                        ScoketActActivity.start(getHostActivity(), activityWebview, socketActData);
                    }
                } else {
                    if (ActivityStack.getInstance().getCurrentActivity() instanceof ScoketActActivity || ActivityStack.getInstance().getCurrentActivity() instanceof ActActivity) {
                        ActivityStack.getInstance().getCurrentActivity().finish();
                    }
                    if (activityBean != null && !TextUtils.isEmpty(activityBean.getWebview())) {
                        ActActivity.start(getHostActivity(), activityBean);
                    }
                }
                break;
            case R.id.rl_ads:
                if (isLoggedIn()) {
                    // 暂无操作
                }
                break;
            case R.id.civ_head_live:
                showAnchorCard();
                break;
            // Sends follow type "1". Success comes back through showFollowed, which hides this
            // button.
            case R.id.ll_concern:
                if (isLoggedIn()) {
                    if (anchor != null)
                        presenter.followUser(anchor.user_id, "1");
                }
                break;
            case R.id.iv_flower_live:
                showFlowerDialog();
                break;
            // Builds a new panel on every click, adds it over the root with the tag "guard" and
            // pushes it onto the child back stack. A back press or events 1012, 1013 and 1023 pop
            // it.
            case R.id.iv_viewer_list:
                guardFragment = GuardAndWatchcerFragment.newInstance(roomUserId);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.solnotor_slide_right_side_in, R.anim.solnotor_slide_left_out);
                transaction.add(R.id.root, guardFragment, "guard");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            // Needs joinRoomBean, which updateRoomInfo sets, and does nothing before that.
            // commitAllowingStateLoss means the commit does not throw if the host state was
            // already saved, unlike the plain commit used for the viewer list.
            case R.id.iv_fans_rank_live:
                if (joinRoomBean == null)
                    return;
                boolean online = "1".equals(joinRoomBean.getOnline());
                fanRankFragment = FanRankFragment.newInstance(roomUserId, rankTypes, online);
                FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
                transaction1.setCustomAnimations(R.anim.solnotor_slide_right_side_in, R.anim.solnotor_slide_left_out);
                transaction1.add(R.id.root, fanRankFragment);
                transaction1.addToBackStack(null);
                transaction1.commitAllowingStateLoss();
                break;
            // Leaving the room is handled by whoever listens for event 1050.
            case R.id.iv_quit_live:
                EventUtil.postEvent(Event.obtainEvent(1050));
                break;
            case R.id.iv_chat:
                openChatInput();
                break;
            // Sends a sun flower to the anchor only when logged in and the anchor is known.
            case R.id.iv_sunshine:
                if (isLoggedIn()) {
                    if (anchor != null)
                        presenter.sendSunFlower(anchor.user_id);
                }
                break;
            case R.id.iv_operate_setting:
                showOperatePopup();
                break;
            // The popup is built once and reused. The badge is cleared before it is shown.
            case R.id.iv_private_chat:
                if (isLoggedIn()) {
                    if (privateChatPopup == null) {
                        privateChatPopup = new PrivateChatPopup(getActivity());
                    }
                    mPrivateChatBtn.clearCount();
                    privateChatPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_gift_close:    //首送背景关闭
                rlGiftCard.setVisibility(View.GONE);
                break;
            // Empty text or a value that parses to zero shows a toast and stops. For "5", the
            // input layout and keyboard are hidden, and 200 ms later the gift popup opens for
            // giftTarget with "5" and the field is cleared. The text is read inside the delayed
            // task.
            case R.id.tv_send_num:      //赠送数量 确定
                if (TextUtils.isEmpty(edtGiftNum.getText().toString()) || (Long.parseLong(edtGiftNum.getText().toString().trim()) == 0)) {
                    ToastUtil.showToast(getActivity(), "请输入赠送数量");
                    return;
                }
                rlGiftSendNum.setVisibility(View.GONE);
                InputMethodUtils.hideSoftInput(edtGiftNum);
                new FragmentHandler(this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftTarget != null && anchor != null) {
                            showGiftPopup(giftTarget, edtGiftNum.getText().toString());
                            edtGiftNum.setText("");
                        }
                    }
                }, 200);
                break;
            // Tapping the dimmed background cancels the custom quantity. The field is cleared at
            // once, and the layout is hidden 100 ms after the keyboard hide request.
            case R.id.rl_gift_send_num://赠送数量 背景
                InputMethodUtils.hideSoftInput(edtGiftNum);
                new FragmentHandler(this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlGiftSendNum.setVisibility(View.GONE);
                    }
                }, 100);
                edtGiftNum.setText("");
                break;
            // The gift button always targets the anchor with quantity "1". It builds a fresh
            // UserOptInfo and does not use targetUserInfo.
            case R.id.iv_gift_pop:
                if (anchor != null) {
                    UserOptInfo single = new UserOptInfo();
                    single.setId(anchor.user_id);
                    single.setNickname(anchor.nickname);
                    showGiftPopup(single, "1");
                }
                break;

            case R.id.iv_moreAnchor:
            startActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Reused request that reports clicks on the download icon.
     */
    private IconClickRequest homeActionDialog;

    /**
     * Posts event 1043 with no target, so the chat opens without an @ name. The public chat action
     * in the user panel posts the same code with the tapped user.
     */
    private void openChatInput() {
        if (LoginUtil.isLoggedIn()) {
            EventUtil.postEvent(Event.obtainEvent(1043, null));
            mInputView.showChatInput();
        }
    }

    /**
     * 设置房间号 显示
     *
     * @param visible
     */
    public void setRoomNumVisibility(int visible) {
        tvRoomNum.setVisibility(visible);
        ivWxMark.setVisibility(visible);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivWxMark.getLayoutParams();
        if ("1".equals(isPhone)) {
            layoutParams.topMargin = (int) (ScreenUtils.getDensity(getActivity()) / 2.0f * 104);
        } else {
            layoutParams.topMargin = (int) (ScreenUtils.getDensity(getActivity()) / 2.0f * 200);
        }
        ivWxMark.setLayoutParams(layoutParams);
        tvRoomNum.setText("直播间号：" + roomUserId);
    }

    /**
     * Popups and child panels are created lazily and reused. handleBackPressed, the event handlers
     * and setRoomId check or clear them.
     */
    private FlowerDialog flowerDialog;
    private UserOptPpw userOptPopup;  //用户操作popupWindow面板
    private GiftPopupWindow giftDialog;
    private GuardAndWatchcerFragment guardFragment;
    private FanRankFragment fanRankFragment;
    private PrivateChatPopup privateChatPopup; //私信对话框

    /**
     * The popup and its listener are built once. The listener reads the targetUserInfo field, not
     * this parameter, so each action applies to the most recent target. setUserInfo refreshes the
     * display on every show, and nothing is shown while the host activity is finishing.
     */
    private void showUserOptPopup(UserOptInfo targetUserInfo) {
        if (userOptPopup == null) {
            userOptPopup = new UserOptPpw(getHostActivity(), targetUserInfo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Index 0 sends a gift, 1 opens public chat, 2 opens private chat, 3 and 6 ask
                    // for confirmation, 4 and 5 call changeManager with "1" and "2", and 7 calls
                    // banChat with "2". Any other index does nothing.
                    switch (i) {
                        case 0:// 送礼
                            // Opens the gift popup for the target with quantity "1", closes this
                            // panel and posts event 1012, which pops any child panel.
                            showGiftPopup(LiveOperateFragment.this.targetUserInfo, "1");
                            LiveOperateFragment.this.userOptPopup.dismiss();
                            EventUtil.postEvent(Event.obtainEvent(1012));
                            break;
                        case 1:// 公聊(@ta)
                            if (!isLoggedIn())
                                return;
                            // If the viewer list panel was opened, it is popped first so the chat
                            // input is not covered.
                            if (guardFragment != null && getChildFragmentManager() != null) {
                                getChildFragmentManager().popBackStackImmediate();
                            }
                            String awNickname = getNickname();
                            // The self check compares nicknames, not ids. A target with the same
                            // nickname as the current user gets the toast and no chat.
                            if (!TextUtils.isEmpty(awNickname) && awNickname.equals(LiveOperateFragment.this.targetUserInfo.getNickname())) {
                                ToastUtil.showToast(getActivity(), "不能跟自己公聊");
                                return;
                            }
                            EventUtil.postEvent(Event.obtainEvent(1043, LiveOperateFragment.this.targetUserInfo));
                            LiveOperateFragment.this.userOptPopup.dismiss();
                            mInputView.showChatInput();
                            break;
                        case 2:// 私聊
                            if (!isLoggedIn())
                                return;
                            if (guardFragment != null && getChildFragmentManager() != null) {
                                getChildFragmentManager().popBackStackImmediate();
                            }
                            String prNickname = getNickname();
                            if (!TextUtils.isEmpty(prNickname) && prNickname.equals(LiveOperateFragment.this.targetUserInfo.getNickname())) {
                                ToastUtil.showToast(getActivity(), "不能跟自己私聊");
                                return;
                            }
                            // Posts 1044 and 1045 with the target around dismissing the panel,
                            // then 1048, which this fragment handles by showing the chat input.
                            EventUtil.postEvent(Event.obtainEvent(1044, LiveOperateFragment.this.targetUserInfo));
                            LiveOperateFragment.this.userOptPopup.dismiss();
                            EventUtil.postEvent(Event.obtainEvent(1045, LiveOperateFragment.this.targetUserInfo));
                            EventUtil.postEvent(Event.obtainEvent(1048));
                            break;
                        case 3:// 踢出房间
                            confirmUserAction(3, LiveOperateFragment.this.targetUserInfo);
                            break;
                        case 4:
                            // Null checks guard against running before the anchor or a target is
                            // known.
                            if (anchor != null && LiveOperateFragment.this.targetUserInfo != null) {
                                presenter.changeManager(anchor.user_id, LiveOperateFragment.this.targetUserInfo.getId(), "1");
                            }
                            break;
                        case 5:
                            if (anchor != null && LiveOperateFragment.this.targetUserInfo != null) {
                                presenter.changeManager(anchor.user_id, LiveOperateFragment.this.targetUserInfo.getId(), "2");
                            }
                            break;
                        case 6: //禁言
                            confirmUserAction(6, LiveOperateFragment.this.targetUserInfo);
                            break;
                        case 7:
                            // Calls banChat with "2" straight away, with no confirmation dialog.
                            presenter.banChat(anchor.user_id, LiveOperateFragment.this.targetUserInfo.getId(), "2");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        userOptPopup.setUserInfo(targetUserInfo);
        if (!getHostActivity().isFinishing())
            userOptPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取当前用户昵称，会话中没有时从本地缓存读取
     *
     * @return
     */
    private String getNickname() {
        String nickname = "";
        if (AppSession.getInstance().getUserInfo() != null && AppSession.getInstance().getUserInfo().getNickname() != null) {
            nickname = AppSession.getInstance().getUserInfo().getNickname();
        }
        if (TextUtils.isEmpty(nickname)) {
            String userInfo = PreferenceUtils.getString("wx_USER_INFO");
            if (TextUtils.isEmpty(userInfo)) {
                return "";
            }
            UserInfoBean userInfoBean = JsonUtils.fromJson(userInfo, UserInfoBean.class);
            if (userInfoBean != null && userInfoBean.getNickname() != null) {
                nickname = userInfoBean.getNickname();
            }
        }
        return nickname;
    }

    /**
     * 踢出房间(3) 或 禁言(6) 的确认框
     */
    private void confirmUserAction(final int action, final UserOptInfo user) {
        String kickText = action == 3 ? "确定要将".concat(user.getNickname()).concat("踢出房间?") : "";
        String rt = action == 6 ? "确定要将".concat(user.getNickname()).concat("禁言?") : kickText;
        CommonDialog2.Builder builder = new CommonDialog2.Builder(getHostActivity());
        builder.setCancelable(true).setTitle(rt).setShowCancel(true)
                .setConfirm("确定", new ButtonClickListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        // Kicking goes through kickOut with the anchor and user ids; muting
                        // goes through banChat with "1".
                        if (action == 3 && anchor != null && user != null) {
                            presenter.kickOut(anchor.user_id, user.getId());
                        }
                        if (action == 6) {
                            //禁言
                            presenter.banChat(anchor.user_id, user.getId(), "1");
                        }
                        // The dialog closes after the request is sent, whatever its result.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private LiveOperatePpw operatePopup;
    /**
     * Copied from the room data in updateRoomInfo, where "1" means true. It is handed to the
     * operate popup on creation and on each later show.
     */
    private boolean artqiyiOpen;

    /**
     * The popup is built once with the live type and flag. Later calls push the current values
     * through updateMode, so changes made after the first open still reach it.
     */
    private void showOperatePopup() {
        if (operatePopup == null) {
            operatePopup = new LiveOperatePpw(getHostActivity(), liveType, artqiyiOpen, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    switch (i) {
                        case 11:    //语音直播
                            EventUtil.postEvent(Event.obtainEvent(1003));
                            break;
                        case 12:    //口令红包
                            requestLuckyMoney();
                            break;
                        case 13:   //虚拟商店
                            // The store page gets a query string built from the current room id.
                            HashMap<String, String> param = new HashMap<>();
                            param.put("room_user_id", roomUserId);
                            String query = ParamUtils.buildQuery(param);
                            NewWebActivity.start(getHostActivity(), "http://www.liveshow.example/index.php?action=App/Room&do=ArtqiyiStore", query);
                            break;
                        case 14: //动作提示
                            EventUtil.postEvent(Event.obtainEvent(1006));
                            break;
                        case 17: //猜词
                            // A new guess-word dialog is built on every tap, with the current
                            // anchor and the shared presenter.
                            new GuessWordDialog(getHostActivity(), anchor, presenter).show();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            operatePopup.updateMode(liveType, artqiyiOpen);
        }

        operatePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    // 显示礼物面板
    private void showGiftPopup(UserOptInfo target, String number) {
        giftTarget = target;
        if (giftDialog == null)
            giftDialog = new GiftPopupWindow(rootView, getActivity(), giftCategories, new GiftPopupWindow.DismissListener() {
                @Override
                public void onDismiss() {
                    mSmallGiftView.setState(0);
                }
            });
        giftDialog.setNumberAndAnchor(number, anchor);
        giftDialog.setTargetUser(target);
        giftDialog.setOtherNumberListener(this);
        giftDialog.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        setSmallGiftState();

      /* 第一次获取  背包数量*/
        if (giftDialog.isBagVisible( )== 0) {
            giftDialog.getPresenter().loadGifts();
        }
    }

    /**
     * State 1 is the gift-popup state. The popup's dismiss listener sets 0.
     */
    private void setSmallGiftState() {
        mSmallGiftView.setState(1);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getHostActivity(), msg);
    }

    /**
     * The dialog is built once with the garden, and later calls pass in the current garden before
     * showing.
     */
    public void showFlowerDialog() {
        if (flowerDialog == null)
            flowerDialog = new FlowerDialog(getHostActivity(), garden);
        else
            flowerDialog.setGarden(garden);
        flowerDialog.show();
    }

    private LiveActivityPresenter presenter;

    private boolean concerned = false;

    /**
     * Hides the follow button, records the follow, updates the anchor card if it exists and closes
     * an open follow prompt.
     */
    @Override
    public void showFollowed() {
        llConcern.setVisibility(View.GONE);
        concerned = true;
        if (anchorCardDialog != null)
            anchorCardDialog.setFocused(concerned);
        if (followDialog != null && followDialog.isShowing())
            followDialog.dismiss();
    }

    /**
     * Shows the follow button again and updates the anchor card if it exists.
     */
    @Override
    public void showUnfollowed() {
        llConcern.setVisibility(View.VISIBLE);
        concerned = false;
        if (anchorCardDialog != null)
            anchorCardDialog.setFocused(concerned);
    }

    private AnchorInfoCardDialog anchorCardDialog;
    private GradeBean roomGrade;
    /**
     * Set by updateRoomInfo. Later checks of the online state read it, and events 1025, 1033 and
     * 1051 change its online flag in place.
     */
    private JoinRoomBean joinRoomBean;
    private long viewerCount;

    public void showAnchorCard() {
        if (anchorCardDialog == null) {
            // The card is built once with the anchor and follow state of that moment. The grade is
            // refreshed before every show, and the follow state is synced through showFollowed and
            // showUnfollowed.
            anchorCardDialog = new AnchorInfoCardDialog(getActivity(), roomGrade, anchor, concerned, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (anchor == null || TextUtils.isEmpty(anchor.user_id)) {
                        return;
                    }
                    // Index 15 is the follow toggle. The current state chooses "2" to unfollow or
                    // "1" to follow.
                    if (i == 15) {
                        if (concerned) {
                            presenter.followUser(anchor.user_id, "2");  //取消关注
                        } else {
                            presenter.followUser(anchor.user_id, "1");   //关注
                        }
                    }
                }
            });
        }
        anchorCardDialog.setGradeBean(roomGrade);
        anchorCardDialog.show();
    }

    /**
     * Returns at once when the bound views are gone. Otherwise it copies server room state into
     * the fields that the click handler, the popups and the timers read.
     */
    public void updateRoomInfo(JoinRoomBean joinRoomBean) {
        if (civHead == null)
            return;
        this.joinRoomBean = joinRoomBean;
        // A collect value of "1" counts as already following.
        concerned = "1".equals(joinRoomBean.getCollect());
        roomGrade = joinRoomBean.getRoom_grade_in();

        garden = joinRoomBean.getGarden();
        artqiyiOpen = joinRoomBean.getArtqiyi_open().equals("1");
        // The server room id replaces any id from the arguments or setRoomId.
        this.roomUserId = joinRoomBean.getRoom_id();
        isPhone = joinRoomBean.getIs_phone();
        // The room number is only ever made visible here, when the room is online and the id is
        // not empty.
        if ("1".equals(joinRoomBean.getOnline()) && !TextUtils.isEmpty(roomUserId)) {
            setRoomNumVisibility(View.VISIBLE);
        }
        updateFlowerIcon();
        if (presenter == null) {
            presenter = new LiveActivityPresenter();
            presenter.setModel(this);
        }

        // An anchor is built from the room data only when setAnchorInfo has not supplied one. An
        // existing anchor is kept as it is.
        if (anchor == null) {   //主播信息
            anchor = new HomeAnchor();
            anchor.room_id = joinRoomBean.getRoom_id();
            anchor.user_id = joinRoomBean.getRoom_user_id();
            anchor.nickname = joinRoomBean.getRoom_nickname();
            anchor.photo = joinRoomBean.getRoom_photo();
            anchor.count = joinRoomBean.getViewer_count();
            anchor.room_img = joinRoomBean.getRoom_img();
        }

        rankTypes = joinRoomBean.getRank_type();

        Glide.with(AppSession.getInstance().getApplication())
                .load(joinRoomBean.getRoom_photo())
                .into(civHead);  //头像
        tvNickname.setText(joinRoomBean.getRoom_nickname());

        // An empty count becomes 0. Event 1009 then adds one per incoming public message.
        viewerCount = Integer.parseInt((TextUtils.isEmpty(joinRoomBean.getViewer_count())) ? "0" : joinRoomBean.getViewer_count());
        tvViewerCount.setText(joinRoomBean.getViewer_count() + "人观看");


        if (!concerned) {
            llConcern.setVisibility(View.VISIBLE);
        } else {
            llConcern.setVisibility(View.GONE);
        }

        // A logged-out viewer sees a count of 3 with limit 1, so the sun timer is not started for
        // them.
        if (!isLoggedIn()) {
            showTimeAndCount(3, 1);
        } else {
            SunConfigBean sunConfig = joinRoomBean.getUser_sun();

            // interval and isLimit arrive as strings and are parsed here. The stored count comes
            // from the garden, which is set a few lines above.
            int interval = Integer.parseInt(sunConfig.interval);
            sunLimit = Integer.parseInt(sunConfig.isLimit);
            userStore = garden.getUserStore();
            showTimeAndCount(userStore, sunLimit);

            // An interval of 60 makes the ring hold 60 steps. The one-second timer then starts
            // only when the room is online and the limit is 0.
            rpvSunProgress.setMax(interval);
            if ("1".equals(joinRoomBean.getOnline())) {
                startSunTimerIfAllowed();
            }
        }

        // Any vip value other than "0" turns VIP mode on.
        if (!"0".equals(joinRoomBean.getUser_vip())) {
            mInputView.setVip(true);
        } else {
            mInputView.setVip(false);
        }

        // With the flag reset in setupViews, the first load always passes. Once the follow prompt
        // has been shown and the flag saved as true, a later load for a followed anchor skips the
        // timer.
        if (!concerned || !PreferenceUtils.getBooleanWithDefault("wx_ANCHOR_FOLLOW_PPW", false)) {
            // No follow prompt when the logged-in account is the anchor.
            if (!anchor.user_id.equals(LoginUtil.getAccountId())) {
                startFollowTimer();
            }
        }
    }

    private int sunLimit;
    private int userStore;  //小太阳个数

    /**
     * Only a limit of 0 allows the timer. showTimeAndCount and updateRoomInfo both update
     * sunLimit.
     */
    private void startSunTimerIfAllowed() {
        if (sunLimit == 0) {
            onSunFlowerStart();
        }
    }

    /**
     * 更新小花图标状态
     */
    public void updateFlowerIcon() {
        if (garden == null || ivFlowerLive == null)
            return;
        if (garden.getSunNum() >= garden.getSecondSunNum() && garden.getSunCardNum() >= garden.getSecondCardNum() && garden.getLiveTimeNum() >= garden.getSecondTimeNum()) { // 三朵
            ivFlowerLive.setBackgroundResource(R.drawable.solnotor_live_flower3);
        } else if (garden.getSunNum() >= garden.getFirstSunNum()
                && garden.getSunCardNum() >= garden.getFirstCardNum()
                && garden.getLiveTimeNum() >= garden.getFirstTimeNum()) {
            ivFlowerLive.setBackgroundResource(R.drawable.solnotor_live_flower2);
        } else {
            ivFlowerLive.setBackgroundResource(R.drawable.solnotor_live_flower1);
        }
    }

    /**
     * Each layer is checked on its own, so one back press can close the gift popup, the input
     * panel, a child panel and the private chat popup together. It returns true if any of them was
     * closed.
     */
    public boolean handleBackPressed() {
        boolean result = false;
        if (giftDialog != null && giftDialog.isShowing()) {

            giftDialog.dismiss();
            result = true;
        }
        if (mInputView != null) {
            result |= mInputView.hideInputPanel();
        }
        // The child back stack is popped only while a panel reference is held.
        // popBackStackImmediate returns false when the stack is already empty.
        if (guardFragment != null || fanRankFragment != null) {
            if (getChildFragmentManager() != null && getChildFragmentManager().popBackStackImmediate()) {
                result = true;
            }
        }

        if (privateChatPopup != null && privateChatPopup.isShowing()) {
            privateChatPopup.dismiss();
            result = true;
        }
        return result;
    }

    private Timer sunTimer;
    private Timer backupTimer;
    private TimerTask sunTimerTask;
    private TimerTask backupTimerTask;
    /**
     * Compared against RUNNING in onSunFlowerStart to avoid scheduling twice. refreshRank and
     * onDestroyView set it to STOP.
     */
    private String timerState;
    private String RUNNING = "running";
    private String STOP = "stop";
    /**
     * Server garden counts and thresholds. updateRoomInfo and events 1035 and 1028 replace it, and
     * the flower icon and dialog read it.
     */
    private Garden garden;
    /**
     * Room layout flag from the room data. It picks the room number margin.
     */
    private String isPhone = "0";

    /**
     * Starts the one-second sun tick only for an online room and only when not already running.
     */
    @Override
    public void onSunFlowerStart() {
        if (joinRoomBean == null)
            return;
        if (!"1".equals(joinRoomBean.getOnline()))
            return;


        if (timerState == RUNNING)
            return;

        // Timer and task are built only when both are null. refreshRank and onDestroyView null
        // them, so each restart after a stop gets new objects, because a cancelled java.util.Timer
        // cannot be scheduled again.
        if (sunTimer == null && sunTimerTask == null) {
            sunTimer = new Timer();
            sunTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own thread, so the tick is posted to the
                    // fragment handler, and case 101 in handlerMsg updates the ring on the main
                    // thread.
                    getHandler().sendMessage(getHandler().obtainMessage(101));
                }
            };
        }

        // First run happens at once, then every 1000 ms.
        sunTimer.schedule(sunTimerTask, 0, 1000);

        timerState = RUNNING;
    }

    private LuckyMoneyPpw luckyMoneyPopup;

    @Override
    public void onSunFlowerEnd() {
        // Built once with the config cached in the session and reused for later shows.
        if (luckyMoneyPopup == null) {
            luckyMoneyPopup = new LuckyMoneyPpw(getHostActivity(), AppSession.getInstance().getLuckyMoneyConfig());
        }
        luckyMoneyPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showLuckyMoneyConfig(LuckyMoneyConfig result) {
        luckyMoneyPopup = new LuckyMoneyPpw(getHostActivity(), result);
        // Caching the config in the session makes requestLuckyMoney send "0" on the next request
        // instead of "1".
        AppSession.getInstance().setLuckyMoneyConfig(result);
        luckyMoneyPopup = new LuckyMoneyPpw(getHostActivity(), result);
    }

    /**
     * 口令红包
     */
    public void requestLuckyMoney() {
        if (!isLoggedIn())
            return;
        if (AppSession.getInstance().getLuckyMoneyConfig() == null) {
            presenter.fetchLuckyMoney(roomUserId, "1");
        } else {
            presenter.fetchLuckyMoney(roomUserId, "0");
        }
    }

    public boolean isLoggedIn() {
        return LoginUtil.isLoggedIn();
    }

    /**
     * 公示秒数
     *
     * @param amount
     */
    @Override
    public void showLootedAmount(String amount) {
        removeLuckyMoneyView();
        String title = "手气不错哦，秒到" + amount + "豆";
        CommonDialog2.Builder builder = new CommonDialog2.Builder(getHostActivity());
        builder.setCancelable(true).setShowCancel(false).setTitle(title)
                .setConfirm("确定", new ButtonClickListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }


    /**
     * Last socket payload from event 1074. The activity icon click reads it while socketActActive
     * is set.
     */
    private JSONObject socketActData;

    /**
     * 推送私聊消息类
     *
     * @param name
     */
    private void broadcastChat(String data, UserOptInfo name) {
        if (anchor == null)
            return;
        if (TextUtils.isEmpty(data))
            return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableUtils.highlightNameSpan(anchor.nickname, getActivity(), name, R.color.c_f32376))
                .append("对你说:")
                .append(data);
        EventUtil.postEvent(Event.obtainEvent(1047, builder));
    }


    /**
     * ASYNC mode delivers on a background thread, so public chat dispatch does not run on the UI
     * thread. Only code 1007 is handled here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventSocketMessage(AsyncEvent socketEvent) {
        switch (socketEvent.getCode()) {
            case 1007:       //公聊消息
                ChatMessageDispatcher.dispatchMessage(socketEvent.getSubscribe(), getActivity(), roomUserId);
                break;
            default:
                break;
        }
    }

    /**
     * MAIN mode runs every case on the UI thread, so the cases can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 3001: // 私聊
                // Acts only while the private chat popup is open. It queues message 402, which
                // closes the popup, posts 1044 with the user and opens the chat input.
                if (privateChatPopup != null && privateChatPopup.isShowing()) {
                    Message msg = new Message();
                    msg.what = 402;
                    msg.obj = (UserOptInfo) event.subscribe;
                    handler.sendMessageAtTime(msg, 0);
                }
                break;
            case 1011:
                // Event 1011 checks for null before opening the panel. Event 1030 below opens it
                // without that check.
                targetUserInfo = (UserOptInfo) event.subscribe;
                if (targetUserInfo != null)
                    showUserOptPopup(targetUserInfo);
                break;

            // Marks the room offline. For a logged-in user, refreshRank stops the sun tick, the
            // follow timer and the world title timer, and the ring is reset to 0.
            case 1025:  //直播中断
                if (joinRoomBean != null) {
                    joinRoomBean.setOnline("0");
                }
                if (isLoggedIn()) {  //登陆后逻辑
                    refreshRank();
                    sunProgress = 0;
                    rpvSunProgress.setProgress(0);
                }
                break;

            // Marks the room online again, clears the ring and restarts the tick when the limit
            // allows it.
            case 1033:   //重连
                if (joinRoomBean != null) {
                    joinRoomBean.setOnline("1");
                }

                if (isLoggedIn()) {
                    rpvSunProgress.setProgress(0);
                    startSunTimerIfAllowed();
                }
                break;

            case 1035:
                // The new garden also gives the number of hearts to play.
                garden = (Garden) event.subscribe;
                updateFlowerIcon();
                playHeartAnim(garden.getCount());
                break;

            case 1036: //主播贡献等级
                // Stored only. showAnchorCard passes it to the card on its next show.
                roomGrade = (GradeBean) event.subscribe;
                break;

            case 1030: //私聊公聊
                targetUserInfo = (UserOptInfo) event.subscribe;
                showUserOptPopup(targetUserInfo);
                break;
            case 1071: { //@TA 私信
                // The private chat popup is built here if needed. When the anchor is still
                // unknown, the handler returns without broadcasting.
                String nameStr = (String) event.subscribe;
                if (privateChatPopup == null)
                    privateChatPopup = new PrivateChatPopup(getActivity());
                if (anchor == null)
                    return;
                UserOptInfo destInfo = new UserOptInfo();
                destInfo.setId(anchor.user_id);
                destInfo.setNickname(anchor.nickname);
                broadcastChat(nameStr, destInfo);    //广播私聊消息
                EventUtil.postEvent(Event.obtainEvent(1045, destInfo));
                break;
            }

            // The flag is true here and false for public chat (1009) and delayed private messages
            // (1081).
            case 1008: { //私聊公聊刷新
                SpannableStringBuilder str = (SpannableStringBuilder) event.subscribe;
                SocketChatBean bean = new SocketChatBean();
                bean.setmFlag(true);
                bean.setmText(str);
                mInputView.addChatMessage(bean);
                break;
            }

            case 1009: { //公聊刷新
                SpannableStringBuilder str = (SpannableStringBuilder) event.subscribe;
                SocketChatBean bean = new SocketChatBean();
                bean.setmFlag(false);
                bean.setmText(str);
                mInputView.addChatMessage(bean);
                // Each public chat message also adds one to the displayed viewer count.
                viewerCount = viewerCount + 1;
                tvViewerCount.setText(viewerCount + "人观看");
                break;
            }

            case 1010:     //开始送礼
                if (event.subscribe instanceof GiftAnimModel) {
                    GiftAnimModel sendData = (GiftAnimModel) event.subscribe;
                    // GiftBannerManager is built lazily from the small gift view's child views.
                    // Events 1010, 1080 and 1034 share it.
                    if (giftAnimHelper == null)
                        giftAnimHelper = new GiftBannerManager(getActivity(), mSmallGiftView.getGiftOne(), mSmallGiftView.getGiftTwo(),
                                mSmallGiftView.getmLenText(), mSmallGiftView.getmLenText1(), mSmallGiftView.getmLenContainer(), mSmallGiftView.getLlLlf());
                    giftAnimHelper.dispatchGiftAnim(sendData, giftDialog, giftAnimalMiddleView,giftSVGAView);
                }
                break;

            /**
             * 延时展示礼物特效，时长取自本地配置
             * */
            case 1080:
                // The delay is the "phonegifttimer" preference in seconds, default 27, so 27000 ms
                // when it is unset.
                if (event.subscribe instanceof GiftAnimModel) {
                    final GiftAnimModel sendDataPri = (GiftAnimModel) event.subscribe;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (giftAnimHelper == null)
                                giftAnimHelper = new GiftBannerManager(getActivity(), mSmallGiftView.getGiftOne(), mSmallGiftView.getGiftTwo(),
                                        mSmallGiftView.getmLenText(), mSmallGiftView.getmLenText1(), mSmallGiftView.getmLenContainer(), mSmallGiftView.getLlLlf());
                            giftAnimHelper.dispatchGiftAnim(sendDataPri, giftDialog, giftAnimalMiddleView, giftSVGAView);
                        }
                    }, PreferenceUtils.getIntWithDefault("phonegifttimer", 27) * 1000);

                }
                break;
          /*
            * 延时展示私信消息，时长取自本地配置
            * */
            case 1081: {
                // The message goes into the list after the same preference delay as event 1080.
                SpannableStringBuilder strpri = (SpannableStringBuilder) event.subscribe;
                SocketChatBean beanpri = new SocketChatBean();
                beanpri.setmFlag(false);
                beanpri.setmText(strpri);
                final SocketChatBean finalBeanpri = beanpri;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInputView.addChatMessage(finalBeanpri);
                    }
                }, PreferenceUtils.getIntWithDefault("phonegifttimer", 27) * 1000);
                break;
            }
            case 1034: {       //中部Banner
                // The payload is an Object array: index 0 is a boolean, index 1 the banner text,
                // and index 2 an optional gift id. A missing or null id becomes "".
                Object[] obj = (Object[]) event.subscribe;
                if (giftAnimHelper == null)
                    giftAnimHelper = new GiftBannerManager(getActivity(), mSmallGiftView.getGiftOne(), mSmallGiftView.getGiftTwo(),
                            mSmallGiftView.getmLenText(), mSmallGiftView.getmLenText1(), mSmallGiftView.getmLenContainer(), mSmallGiftView.getLlLlf());

                String giftId = "";
                if (obj.length > 2 && obj[2] != null) {

                    giftId = obj[2].toString();

                }

                giftAnimHelper.updateBanner((SpannableStringBuilder) obj[1], (boolean) obj[0],giftId);
                break;
            }
            case 1016:
                ChatSocketManager.getInstance().onNetworkChanged(getActivity());
                break;
            case 1064:
                // Clears the gift selection in the popup if it exists.
                if (giftDialog != null)
                    giftDialog.clearSelection();
                break;
            case 1078: {
                String s = (String) event.subscribe;
                // Closes an open gift popup only when the id in the event equals the current
                // account id.
                if (LoginUtil.getAccountId().equals(s)) {
                    if (giftDialog != null && giftDialog.isShowing()) {
                        giftDialog.dismiss();
                    }
                }
                break;
            }
            case 1012:
            case 1013:
                // Pops the top child panel. Any exception from the back stack is ignored.
                try {
                    getChildFragmentManager().popBackStack();
                } catch (Exception e) {
                    // 回退栈状态异常时忽略
                }
                break;

            case 1047:            //刷新私聊数量
                // The badge rises only while the popup is closed and the text does not start with
                // "你". Either way the text is forwarded as 1046, but only once the popup exists.
                if (privateChatPopup != null) {
                    if (!privateChatPopup.isShowing() && !((SpannableStringBuilder) event.subscribe).
                            toString().substring(0, 1).equals("你")) {
                        mPrivateChatBtn.increment();
                    }
                    EventUtil.postEvent(Event.obtainEvent(1046, (SpannableStringBuilder) event.subscribe));

                }
                break;

            case 1048:
                if (mInputView != null) {
                    mInputView.showChatInput();
                }
                break;
            case 1032:
            case 1039: {  // 小花  软件键盘弹出顶起
                // 1032 and 1039 set the list width to dp_315, 1059 to px_400 and 1060 to px_606.
                int keyboardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_315);
                mInputView.setWordListWidth(keyboardHeight);
                break;
            }
            case 1059: {
                int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.px_400);
                mInputView.setWordListWidth(dimensionPixelSize);
                break;
            }
            case 1060: {
                int dimensionPixelSizenew = getContext().getResources().getDimensionPixelSize(R.dimen.px_606);
                mInputView.setWordListWidth(dimensionPixelSizenew);
                break;
            }

            /*
            世界礼物
             */
            case 1088:
                // A 9533 message given here clears the head-playing flag before it is played. Any
                // other id plays straight away on the title view.
                if ("9533".equals(((JSONObject) event.subscribe).optString("id")))
                    worldQueueHeadPlaying = false;
                handleWorldMessage(((JSONObject) event.subscribe));
                break;
            case 1077: {
                // A 9533 message is stored in the queue as JSON text. It plays at once only when
                // the gift view is idle, and then it is marked as the playing head. Otherwise
                // onAnimEnd starts it later. A 9534 message plays on the title view immediately,
                // and other ids are ignored.
                JSONObject worldData = (JSONObject) event.subscribe;
                if (worldData != null) {
                    if ("9533".equals(worldData.optString("id"))) {
                        worldGiftQueue.add(worldData.toString());
                        if (!worldGiftView.isAnimating()) {
                            handleWorldMessage(worldData);
                            worldQueueHeadPlaying = true;
                        }
                        return;
                    }
                    if ("9534".equals(worldData.optString("id"))) {
                        handleWorldMessage(worldData);
                        return;
                    }
                }
                break;
            }
            case 1023:
                // Closes a child panel, then opens the guard purchase popup.
                try {
                    getChildFragmentManager().popBackStack();
                } catch (Exception e) {
                }
                showWorldDialog();
                break;

            case 1028:
                // Same as 1035, except that exactly one heart is played.
                garden = (Garden) event.subscribe;
                updateFlowerIcon();
                playHeartAnim(1);
                break;
            case 1018:
            case 1063:
                // Either code removes the lucky money overlay.
                removeLuckyMoneyView();
                break;

            case 1024:
                showToast((String) event.subscribe);
                break;
            case 1019: {    //添加礼物  点击
                Gift gift = (Gift) event.subscribe;
                openGiftShop(gift);
                break;
            }
            case 1017: {   //红包
                // Shows the packet overlay and starts the countdown that removes it after the
                // model's time.
                LuckyMoneySocketModel model = (LuckyMoneySocketModel) event.subscribe;
                showLuckyMoneyView(model);
                startLuckyCountdown(model);
                break;
            }
            case 1089:
                presenter.fetchDouBalance();
                break;

            case 1040:
                // Runs the same path as the presenter callback showActivity.
                showActivity((ActivityBean) event.subscribe);
                break;
            case 1041:
                if (activityBean != null && !TextUtils.isEmpty(activityBean.getWebview())) {
                    ActActivity.start(getHostActivity(), activityBean);
                }
                break;
            case 1051:
                // Marks the room online without touching the sun timer.
                if (joinRoomBean != null) {
                    joinRoomBean.setOnline("1");
                }
                break;
            case 1052:
                sendLuckyMoneyRequest((LuckyMoneyBean) event.subscribe);
                break;
            case  1074:   //显示活动icon
                // The payload is always kept, but the icon is updated only when the app is in the
                // foreground. A later icon click still uses the stored payload.
                socketActData = (JSONObject) event.subscribe;
                if (CommonUtil.isAppInForeground(getHostActivity())) {
                    showActivityFromSocket(socketActData);
                }
            break;
            case 1075: {    //关闭活动Icon
                JSONObject objData = (JSONObject) event.subscribe;
                // webview_close "1" finishes an open event page, and icon_close "1" hides the icon
                // while keeping its space.
                String webview_close = objData.optString("webview_close");
                String icon_close = objData.optString("icon_close");
                if("1".equals(webview_close)){
                    if (ActivityStack.getInstance().getCurrentActivity() instanceof ScoketActActivity || ActivityStack.getInstance().getCurrentActivity() instanceof ActActivity) {
                        ActivityStack.getInstance().getCurrentActivity().finish();
                    }
                }
                if("1".equals(icon_close)){
                    ivAct.setVisibility(View.INVISIBLE);
                }
                break;
            }

            case 1076:   //隐藏悬浮窗
                rlAds.setVisibility(View.GONE);
                break;


            default:
                break;
        }
    }

    /**
     * JSON texts of 9533 messages waiting to play. The element at index 0 is the one playing while
     * worldQueueHeadPlaying is true.
     */
    private List<String> worldGiftQueue=new ArrayList<>();
    private boolean worldQueueHeadPlaying;

    /*世界消息
 * */
    private void handleWorldMessage(JSONObject obj) {
        synchronized (this) {
            String lvlid = obj.optString("id");
            obj.optString("from_user_id");
            String lnickname = obj.optString(TextUtils.isEmpty(obj.optString("from_nick")) ? "send_nick" : "from_nick");
            String lrid = obj.optString("to_user_id");
            String lrnickname = obj.optString("to_nick");
            String lgift_name = obj.optString(TextUtils.isEmpty(obj.optString("gidname")) ? "gName" : "gidname");
            String lgift_num = obj.optString("amount");
            String lsecond = obj.optString("second");
            int lbeishu = obj.optInt("bei");
            HomeAnchor lrpusher = new HomeAnchor();
            lrpusher.user_id = lrid;
            lrpusher.nickname = lrnickname;
            // 世界礼物
            if ("9533".equals(lvlid)) {
                String lmessage = "<font color='#ea2a69'>" + lnickname + "</font>给<font color='#ea2a69'>" + lrnickname + "</font>送了" + lgift_num + "个" + lgift_name;

                worldGiftView.setTvText(lmessage);

                // The receiver's link is disabled when the receiver is this room's anchor. It is
                // also disabled when the current user is the anchor and the room is online.
                if (anchor != null && lrid.equals(anchor.user_id))
                    worldGiftView.setIvClick(false);
                else
                    worldGiftView.setIvClick(true);

                if (anchor != null && anchor.user_id.equals(LoginUtil.getAccountId()) && joinRoomBean != null && "1".equals(joinRoomBean.getOnline())) {
                    worldGiftView.setIvClick(false);
                }
                worldGiftView.setmAnchor(lrpusher);
                worldGiftView.playGiftAnimation();
            } else {
                String lmessage;
                // A positive "bei" multiplier gives the jackpot text. Otherwise the normal gift
                // line is shown.
                if (lbeishu > 0) {//中大奖
                    lmessage = "恭喜" + "<font color='#fce571'>" + lnickname + "</font>中得" + "<font color='#fce571'>" + lbeishu + "</font>倍幸运大奖";
                } else {
                    lmessage = "<font color='#fce571'>" + lnickname + "</font>给<font color='#fce571'>" + lrnickname + "</font>送了" + lgift_num + "个" + lgift_name;
                }
                // Any running countdown is cancelled first, so only the latest title message
                // ticks. An empty "second" gives 0 seconds.
                if (worldTitleTimer != null) {
                    worldTitleTimer.cancel();
                    worldTitleTimer = null;
                }
                long mill = 0;
                if (!TextUtils.isEmpty(lsecond)) {
                    mill = Long.parseLong(lsecond);
                }
                startWorldTitleTimer(mill);

                worldTitleView.setTvText(lmessage);

                if (anchor != null && lrid.equals(anchor.user_id))
                    worldTitleView.setIvClick(false);
                else
                    worldTitleView.setIvClick(true);

                if (anchor != null && anchor.user_id.equals(LoginUtil.getAccountId()) && joinRoomBean != null && "1".equals(joinRoomBean.getOnline())) {
                    worldTitleView.setIvClick(false);
                }

                worldTitleView.setmAnchor(lrpusher);
                worldTitleView.playTitleAnimation(lsecond);
            }
        }
    }

    private FollowDialog followDialog;

    @Override
    public void onAnimEnd() {
        try {
            if (worldQueueHeadPlaying && worldGiftQueue != null && worldGiftQueue.size() > 0) {
                // Removes the head once it has finished playing, and then starts the next
                // stored message if there is one. Queue entries are kept as JSON text and parsed
                // again here, and any parse error is only printed.
                worldGiftQueue.remove(0);	//移除播放完的那个消息
            }
            worldQueueHeadPlaying = false;
            if (worldGiftQueue != null && worldGiftQueue.size() > 0) {
                handleWorldMessage(new JSONObject(worldGiftQueue.get(0)));	//播放下一个消息
                worldQueueHeadPlaying = true;
            }
            worldTitleView.setTvText(worldTitleView.getTvText());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The popup is built once. Choosing a guard type closes it and opens a new confirmation
     * dialog.
     */
    private void showWorldDialog() {
        if (activityDialog == null) {
            activityDialog = new BuyGuardPopup(getActivity(), new BuyGuardPopup.GuardSelectListener() {
                @Override
                public void onGuardSelected(boolean isGod) {
                    activityDialog.dismiss();
                    showConfirmDialog(isGod);
                }
            });
        }

        activityDialog.showAtLocation(flRoot, Gravity.BOTTOM, 0, 0);
    }

    private ConfirmBuyGuardDialog confirmDialog;

    /**
     * A new dialog is built on every call. Confirming with true buys type "2" and with false type
     * "1", always for the current anchor and with count "1".
     */
    private void showConfirmDialog(boolean isGod) {
        confirmDialog = new ConfirmBuyGuardDialog(getActivity(), isGod, anchor.nickname, anchor.room_id, new ConfirmBuyGuardDialog.ConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                confirmDialog.dismiss();
                String guardType = isConfirm ? "2" : "1";
                presenter.buyGuard(anchor.user_id, guardType, "1");
            }
        });
        confirmDialog.show();
    }

    /**
     * The model's time is in seconds, so "30" gives a 30000 ms countdown. At the end it removes
     * whichever overlay is current at that moment.
     */
    private void startLuckyCountdown(LuckyMoneySocketModel model) {
        int limit = Integer.parseInt(model.getTime());
        new CountDownTimer(limit * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                removeLuckyMoneyView();
            }
        }.start();
    }

    private View luckyMoneyView;

    // 红包
    private void showLuckyMoneyView(final LuckyMoneySocketModel model) {
        luckyMoneyView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_lucky_money_solnotor, null);
        TextView tvName = (TextView) luckyMoneyView.findViewById(R.id.tv_name);
        tvName.setText(model.getSend_nickname());
        int w = getResources().getDimensionPixelOffset(R.dimen.dp_199);
        int h = getResources().getDimensionPixelOffset(R.dimen.dp_221);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER;
        flRoot.addView(luckyMoneyView, params);
        luckyMoneyView.bringToFront();
        ImageView ivClose = (ImageView) luckyMoneyView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the close button removes the overlay and clears the field, so
                // removeLuckyMoneyView then has nothing to remove.
                flRoot.removeView(luckyMoneyView);
                luckyMoneyView = null;
            }
        });
        final CheckBox checkBox = (CheckBox) luckyMoneyView.findViewById(R.id.chk_rob);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Once checked, the box can no longer be clicked, so a grab cannot be undone.
                // Every change still sends lootLuckyMoneyPack with the packet's month, id and token.
                if (isChecked) {
                    checkBox.setClickable(false);
                }
                checkBox.setChecked(isChecked);
                presenter.lootLuckyMoneyPack(roomUserId, model.getMonth(), model.getPack_id(), model.getPack_token());
            }
        });
    }

    /**
     * Safe to call more than once: the field is cleared after removal.
     */
    public void removeLuckyMoneyView() {
        if (luckyMoneyView != null) {
            flRoot.removeView(luckyMoneyView);
            luckyMoneyView = null;
        }
    }

    @Override
    public void showRechargeDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder(getHostActivity());
        builder.setCancelable(false).setShowCancel(true)
                .setCancel("取消", new ButtonClickListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirm("去充值", new ButtonClickListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        LiveOperateFragment.this.startActivity(RechargeActivity.class);
                    }
                }).create().show();
    }

    @Override
    public void showSunFlowerGift(SunFlowerResultBean.GiftBean giftBean) {
        // The gift card stays hidden until showSunshineCount has replaced the initial -1.
        if(sunshineCount==-1){
            rlGiftCard.setVisibility(View.GONE);
        }else {
            rlGiftCard.setVisibility(View.VISIBLE);
        }
    }


    private ActivityBean activityBean;
    private boolean socketActActive;

    @Override
    public void showActivity(ActivityBean bean) {
        this.activityBean = bean;
        if (bean != null) {
            ivAct.setVisibility(View.VISIBLE);
            String icon = bean.getIcon();
            activityWebview = bean.getWebview();
            if (!TextUtils.isEmpty(icon)) {
                ivAct.setClickable(true);
                Glide.with(AppSession.getInstance().getApplication())
                        .load(icon)
                        .into(ivAct);
            } else {
                ivAct.setClickable(false);
            }

            // webview_open "1" opens the event page right away, after finishing an event page
            // already on top.
            if (activityBean != null && "1".equals(activityBean.getWebview_open())) { //直接打开活动页面
                if (ActivityStack.getInstance().getCurrentActivity() instanceof ActActivity || ActivityStack.getInstance().getCurrentActivity() instanceof ScoketActActivity) {
                    ActivityStack.getInstance().getCurrentActivity().finish();
                }
                ActActivity.start(getActivity(), activityBean);
            }
        }
    }

    private String activityWebview;  //webview
    private String webviewOpen;  //webview


    /**
     * Sets socketActActive, and nothing here clears it. From then on the icon click opens the
     * socket page instead of the ActivityBean page.
     */
    public void showActivityFromSocket(JSONObject obj) {
        if (obj != null) {
            ivAct.setVisibility(View.VISIBLE);
            socketActActive=true;
            String icon = obj.optString("icon");
            activityWebview = obj.optString("webview");
            webviewOpen=obj.optString("webview_open");
            if (!TextUtils.isEmpty(icon)) {
                ivAct.setClickable(true);
                Glide.with(AppSession.getInstance().getApplication())
                        .load(icon)
                        .into(ivAct);
            } else {
                ivAct.setClickable(false);
            }

            if ("1".equals(webviewOpen)) {
                if (ActivityStack.getInstance().getCurrentActivity() instanceof ScoketActActivity || ActivityStack.getInstance().getCurrentActivity() instanceof ActActivity) {
                    ActivityStack.getInstance().getCurrentActivity().finish();
                }
                ScoketActActivity.start(getHostActivity(), activityWebview,obj);
            }
        }

    }

    @Override
    public void showSunshineCount(String count) {
        // An empty count becomes 0. The tip is shown only for a positive count, and it is hidden 5
        // seconds later in every case.
        sunshineCount = TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);
        if (sunshineCount > 0) {
            llSunshineTips.setVisibility(View.VISIBLE);
        }
        FragmentHandler fragmentHandler = new FragmentHandler(this);
        fragmentHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSunshineTips.setVisibility(View.GONE);
            }
        }, 5000);
    }

    private int sunshineCount = -1;

    /**
     * 口令红包
     */
    private void sendLuckyMoneyRequest(LuckyMoneyBean bean) {
        presenter.sendLuckyMoneyPack(roomUserId, bean.getLuckyNum(), bean.getLuckyValue());
    }

    private void openGiftShop(Gift gift) {
        GiftShopWebActivity.start(getHostActivity(), gift, roomUserId);
    }


    private int sunProgress = 0;

    @Override
    protected void handlerMsg(Message msg) {
        super.handlerMsg(msg);
        switch (msg.what) {
            case 101:   //太阳花计时
                sunProgress++;
                // Progress counts ticks from 0 up to the max set from the interval, and the reset
                // happens only when the count passes the max. With an interval of 60, ticks 1 to
                // 60 fill the ring, tick 61 resets it to 0 and calls addSunFlower, so a load
                // happens every 61 seconds.
                if (sunProgress > rpvSunProgress.getMax()) {
                    sunProgress = 0;
                    presenter.addSunFlower(roomUserId);
                }
                rpvSunProgress.setProgress(sunProgress);
                break;
            case 402:  //关闭私聊广播
                // Closes the private chat popup, posts 1044 with the user from the message and
                // opens the chat input.
                if (privateChatPopup != null) {
                    privateChatPopup.dismiss();
                    EventUtil.postEvent(Event.obtainEvent(1044, (UserOptInfo) msg.obj));
                    if (mInputView != null) {
                        mInputView.showChatInput();
                    }
                }
                break;

        }
    }

    @Override
    public void showTimeAndCount(int count, int limit) {
        sunLimit = limit;
        if (count > 99) {
            tvSunnum.setText("99+");
        } else {
            tvSunnum.setText("" + count);
        }
    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void showTip(String message) {
        // The balance also comes back after buying a guard, when the gift panel may never have
        // been opened.
        if (giftDialog != null)
            giftDialog.showGiftError(message);
    }

    @Override
    public void refreshRank() {
        timerState = STOP;
        if (sunTimer != null) {
            sunTimer.cancel();
            sunTimer = null;
        }
        if (sunTimerTask != null) {
            sunTimerTask.cancel();
            sunTimerTask = null;
        }
        if (concernTimer != null) {
            concernTimer.cancel();
            concernTimer = null;
        }
        if (worldTitleTimer != null) {
            worldTitleTimer.cancel();
            worldTitleTimer = null;
        }
    }

    public void playHeartAnim(final int heartCount) {
        // Posting to the panel's queue runs addHearts on the UI thread after any layout already
        // pending.
        mHeartPanel.post(new Runnable() {
            @Override
            public void run() {
                mHeartPanel.addHearts(heartCount);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
        if (privateChatPopup != null)
            privateChatPopup.unregister();
        if (mInputView != null) {
            mInputView.releaseEntryPlayer();
        }
        timerState = STOP;
        if (sunTimer != null) {
            sunTimer.cancel();
            sunTimer = null;
        }
        if (sunTimerTask != null) {
            sunTimerTask.cancel();
            sunTimerTask = null;
        }
        if (concernTimer != null) {
            concernTimer.cancel();
            concernTimer = null;
        }

        if (worldTitleTimer != null) {
            worldTitleTimer.cancel();
            worldTitleTimer = null;
        }
        if (backupTimer != null) {
            backupTimer.cancel();
            backupTimer = null;
        }
        if (backupTimerTask != null) {
            backupTimerTask.cancel();
            backupTimerTask = null;
        }

        if (operatePopup != null && operatePopup.isShowing()) {
            operatePopup.dismiss();
        }
    }

    private GiftBannerManager giftAnimHelper;  //礼物动画

    // 显示礼物数量输入框
    @Override
    public void onOtherNumberRequested() {
        giftDialog.dismiss();
        edtGiftNum.requestFocus();
        new FragmentHandler(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                rlGiftSendNum.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    private CountDownTimer concernTimer;         // 关注主播定时

    /**
     * A single five-minute countdown with no ticks. The timer object is created once and restarted
     * on each call. When it finishes it shows the follow prompt, unless the anchor is unknown or
     * already followed.
     */
    private void startFollowTimer() {
        if (concernTimer == null) {
            concernTimer = new CountDownTimer(300000, 300000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {   //5分钟弹一次
                    if (anchor == null)
                        return;
                    if (concerned)
                        return;
                    try {
                        if (followDialog == null) {
                            followDialog = new FollowDialog(getActivity(), anchor, presenter);
                        }
                        followDialog.showAtLocation(flRoot, Gravity.BOTTOM, 0, 0);
                        // Saving the flag after the prompt is shown lets updateRoomInfo skip the
                        // timer for a followed anchor later.
                        PreferenceUtils.putBoolean("wx_ANCHOR_FOLLOW_PPW", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        concernTimer.start();
    }

    private CountDownTimer worldTitleTimer;         // 世界消息倒计时
    private UserOptInfo giftTarget;  //选中目标

    /**
     * 世界消息倒计时
     *
     * @param time 秒数
     */
    private void startWorldTitleTimer(long time) {
        worldTitleTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long l) {
                worldTitleView.setTime(DateUtil.formatDuration(l / 1000));
            }

            @Override
            public void onFinish() {

            }
        };
        worldTitleTimer.start();
    }


    // 调整大礼物显示位置
    public void adjustGiftLayout(boolean isShowSigle) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftSVGAView.getLayoutParams();
        if (isShowSigle) {  //出现底部
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  //与父布局底部对齐
            layoutParams.bottomMargin = (int) (ScreenUtils.getDensity(getActivity()) / 2.0f * 1);
            giftSVGAView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = (int) (ScreenUtils.getDensity(getActivity()) / 2.0f * 200);
            giftSVGAView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPositionChanged(boolean isTop) {
        adjustGiftLayout(isTop);
    }
}
