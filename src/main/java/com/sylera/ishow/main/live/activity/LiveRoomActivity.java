/*
 * Runs one live room screen in one of two modes, picked by the live-type extra: "view" plays an
 * anchor's stream in LiveViewFragment, and "live" broadcasts from VideoRecordFragment. The screen
 * reads the anchor and mode from its intent, builds fragments and a LiveRoomInitPresenter, then
 * joins the room (view) or fetches broadcast settings (live). The presenter answers through the
 * LiveRoomView callbacks, which fill the anchor, resolve a publish URL and open the chat socket.
 * EventBus events handled on the main thread then drive starting and stopping, kicks, mutes, sub
 * streams and sharing. The methods share mLiveType, mAnchor and mRoomUserId with each other and
 * with the AppSession singleton.
 */
package com.sylera.ishow.main.live.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.sylera.ishow.R;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.base.BaseFragmentActivity;
import com.sylera.ishow.broadcast.ConnectionChangeReceiver;
import com.sylera.ishow.config.UmEvent;
import com.sylera.ishow.main.boot.bean.UserInfoBean;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.ShareConfig;
import com.sylera.ishow.main.live.adapter.FragmentListPagerAdapter;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.main.live.view.LiveRoomView;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.main.live.bean.SubAuthorBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.presenter.LiveRoomInitPresenter;
import com.sylera.ishow.main.live.fragment.BlankFragment;
import com.sylera.ishow.main.live.fragment.LiveOperateFragment;
import com.sylera.ishow.main.live.fragment.LiveSettingFragment;
import com.sylera.ishow.main.live.fragment.LiveViewFragment;
import com.sylera.ishow.main.live.fragment.VideoOverFragment;
import com.sylera.ishow.main.live.fragment.VideoRecordFragment;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.ShareBean;
import com.sylera.ishow.uitls.ErrorReporter;
import com.sylera.ishow.uitls.IpUrlBuilder;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.VideoPlayer;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.TimeFormatUtils;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ShareListener;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.view.MyFrameLayout;
import com.sylera.ishow.view.NoScrollViewpager;
import com.sylera.ishow.view.SharePopup;
import com.sylera.ishow.view.CommonDialog2;
import com.solnotor.live.interfaces.IjkLiveInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many methods call mLiveType.equals(...) directly, so the live-type extra must be present before
 * any of them runs, or they throw NullPointerException.
 */
public class LiveRoomActivity extends BaseFragmentActivity implements LiveRoomView {

    /**
     * Intent extra keys. Both start overloads write them, and initialUI and onNewIntent read them
     * back.
     */
    protected static final String HOMEANCHOR = "homeanchor";
    protected static final String LIVE_TYPE = "live_type";
    /**
     * Holds "view" for a viewer or "live" for a broadcaster. Any other value makes most mode
     * branches do nothing.
     */
    protected String mLiveType;
    @BindView(R.id.fl_live_setting)
    FrameLayout flLiveSetting;
    protected LiveViewFragment mViewFragment;
    /**
     * Static, so every instance shares it. It is passed with the chat message sent for event 1072,
     * and onDestroy puts it back to "1".
     */
    public static String mOnlINE = "1";
    private LiveSettingFragment mLiveSettingFragment;
    private VideoRecordFragment mVideoRecordFragment;
    private VideoOverFragment mVideoOverFragment;
    @BindView(R.id.fl_over_video)
    FrameLayout flOverVideo;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    private CommonDialog2 mDialog;
    protected LiveRoomInitPresenter mLiveRoomPresenter;
    /**
     * Message code that tells mHandler to show the settings fragment once a publish URL has been
     * resolved asynchronously.
     */
    private static final int PUBLISH_URL = 101;
    @BindView(R.id.media_play_layout)
    MyFrameLayout mMyFrameLayout;
    @BindView(R.id.live_pager)
    NoScrollViewpager vpLive;
    private FragmentListPagerAdapter mAdapter;
    /**
     * The order here sets the pager pages: index 0 is the blank fragment and index 1 the operate
     * fragment. This is why setCurrentItem(1) opens on the operate overlay.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private BlankFragment mBlankFragment;
    protected LiveOperateFragment mLiveOperateFragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. The call also marks the
     * session active.
     */
    public static void start(Context context, HomeAnchor anchor,
                             String liveType) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(HOMEANCHOR, anchor);
        intent.putExtra(LIVE_TYPE, liveType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        AppSession.getInstance().setActive(true);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * When isSame is true, onNewIntent returns at once, so a running instance that gets this
     * intent keeps its current room.
     */
    public static void start(Context context, HomeAnchor anchor,
                             String liveType, boolean isSame) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(HOMEANCHOR, anchor);
        intent.putExtra(LIVE_TYPE, liveType);
        intent.putExtra("isSame", isSame);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        AppSession.getInstance().setActive(true);
    }

    /**
     * Handles a new intent for a different anchor. It pauses players, removes any floating video,
     * reloads the anchor and mode, marks the view fragment offline and resets it, points the
     * operate fragment at the new room, and then joins it. joinRoomSuccess fills in the rest of
     * the anchor.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isSame = intent.getBooleanExtra("isSame", false);
        if (isSame)
            return;
        stopNow(true);
        clearSmallVideo();
        mAnchor = intent.getParcelableExtra(HOMEANCHOR);
        mLiveType = intent.getStringExtra(LIVE_TYPE);
        if (mViewFragment != null) {
            mViewFragment.setOnline("0");
            mViewFragment.resetAnchor(mAnchor);

        }
        if (mAnchor != null) {
            if (mLiveOperateFragment != null) {
                mLiveOperateFragment.setRoomId(mAnchor.user_id);
            }
            if (mAnchor != null) {
                mLiveRoomPresenter.joinRoom(mAnchor.user_id);
            }
        }
    }

    protected HomeAnchor mAnchor;

    /**
     * Binds the views and reads the extras. initFragments relies on the mode, the anchor and the
     * bound pager it sets up, so it has to run after this.
     */
    @Override
    protected void initialUI() {
        setContentView(R.layout.activity_live_room_solnotor);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mAnchor = intent.getParcelableExtra(HOMEANCHOR);
        mLiveType = intent.getStringExtra(LIVE_TYPE);
        if (LoginUtil.isLoggedIn()) {
            MobclickAgent.onEvent(this, UmEvent.ROOM_WATCH_LOGIN.getValue());
        } else {
            MobclickAgent.onEvent(this, UmEvent.ROOM_WATCH.getValue());
        }
    }

    /**
     * Formats "HH:mm" in GMT+8 (set in onCreate). It prefixes the system chat lines posted for
     * events 1025 and 1033.
     */
    private DateFormat mDf = new SimpleDateFormat("HH:mm");

    /**
     * Registers the connectivity receiver here. onDestroy unregisters it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        mDf.setTimeZone(tz);
        baseUiListener = new ShareListener(this);
        initialBroastCast();

    }

    private ConnectionChangeReceiver mNetworkStateReceiver;

    /**
     * Handles a network state value that arrives through event 1073. stopNow(true) first pauses
     * viewer playback; in live mode it does nothing. States 1 and 2 both resume playback, and any
     * other value only shows a toast.
     */
    public void onNetChange(int netWorkState) {
        if (mVideoRecordFragment != null) {
            if (!TextUtils.isEmpty(mVideoRecordFragment.getStreamUrl())) {
                IjkLiveInterface.startSimulator(mVideoRecordFragment.getStreamUrl(), true);
            }
        }
        stopNow(true);
        if (netWorkState == 1) {
            replay();
        } else if (netWorkState == 2) {
            replay();
        } else {
            showToast("当前无网络");
        }

    }

    /**
     * Only a viewer resumes. A broadcaster is not restarted here.
     */
    @Override
    protected void replay() {
        if (mLiveType.equals("view")) {
            if (mViewFragment != null) {
                mViewFragment.resumePlayback();
            }
        }

    }

    /**
     * With isNetWork true, only a viewer's players are paused. With false, a viewer is paused and
     * the method returns. A broadcaster who is on air has the live stopped on the server, which
     * later leads to stopLiveSunccess, and the camera released.
     */
    @Override
    public void stopNow(boolean isNetWork) {
        if (isNetWork) {
            if (mLiveType.equals("view")) {
                if (mViewFragment != null) {
                    mViewFragment.pausePlayers();
                }
            }
        } else {
            if (mLiveType.equals("view")) {
                if (mViewFragment != null) {
                    mViewFragment.pausePlayers();
                    return;
                }
            }
            if (mLiveType.equals("live")) {
                if (mVideoRecordFragment != null && mVideoRecordFragment.isLive()) {
                    if (mLiveRoomPresenter != null) {
                        mLiveRoomPresenter.stopLive(mRoomUserId);
                    }
                    mVideoRecordFragment.releaseCamera();
                }
            }
        }
    }

    /**
     * Starts as the anchor's id (view) or the user's own id (live). joinRoomSuccess then replaces
     * it with the server's room user id, which join, leave, stopLive and fetchFubo calls use.
     */
    protected String mRoomUserId;

    private void initialBroastCast() {
        mNetworkStateReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkStateReceiver, filter);
    }

    /**
     * Picks the room id, builds the pager fragments and presenter, and adds the playback or
     * recording fragment for the current mode.
     */
    @Override
    protected void initFragments() {
        // If the user info is null in live mode, mRoomUserId stays null and the operate fragment
        // is created with a null room id.
        UserInfoBean bean = AppSession.getInstance().getUserInfo();///获取用户数据

        if ("view".equals(mLiveType) && mAnchor != null) {
            mRoomUserId = mAnchor.user_id;
        } else if ("live".equals(mLiveType) && bean != null) {
            mRoomUserId = bean.getUser_id();
            AppSession.getInstance().setShareEnabled(true);
        }
        mAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        mBlankFragment = new BlankFragment();
        mLiveOperateFragment = LiveOperateFragment.newInstance(mLiveType, mRoomUserId);
        mFragmentList.add(mBlankFragment);
        mFragmentList.add(mLiveOperateFragment);
        // A viewer gets the pager at once. A broadcaster's pager is attached later in
        // prepareStartLive, so during setup only the settings fragment is shown.
        if ("view".equals(mLiveType)) {
            mAdapter.addFragments(mFragmentList);
            vpLive.setAdapter(mAdapter);
            vpLive.setCurrentItem(1);
        } else {
            mLiveSettingFragment = new LiveSettingFragment();
        }
        mLiveRoomPresenter = new LiveRoomInitPresenter();
        mLiveRoomPresenter.setModel(this);

        if ("view".equals(mLiveType)) {
            mViewFragment = new LiveViewFragment();
            addFragment(R.id.media_play_layout, mViewFragment);
            showFragment(mViewFragment);
            Bundle bundle = new Bundle();
            bundle.putParcelable(HOMEANCHOR, mAnchor);
            mViewFragment.setArguments(bundle);
            if (mAnchor != null) {
                // The presenter answers with joinRoomSuccess.
                mLiveRoomPresenter.joinRoom(mAnchor.user_id);
            }

        } else if ("live".equals(mLiveType)) {
            mVideoRecordFragment = new VideoRecordFragment();
            addFragment(R.id.media_play_layout, mVideoRecordFragment);
            showFragment(mVideoRecordFragment);
            // The presenter answers with setLiveInit, which resolves the publish URL.
            mLiveRoomPresenter.fetchLiveInit(LoginUtil.getAccountId());
        }
    }

    /**
     * Last join result. getShareBean reads its contro value. Local variables named bean in other
     * methods hide this field.
     */
    private JoinRoomBean bean;

    /**
     * Copies the room data into mAnchor, creating the anchor if it is null, as when a join is
     * driven by an event. It then fetches the gift list (answered by setGiftRoom) and connects the
     * chat socket with this activity as its context.
     */
    @Override
    public void joinRoomSuccess(JoinRoomBean bean) {
        this.bean = bean;
        mRoomUserId = bean.getRoom_user_id();
        if (mAnchor == null) {
            mAnchor = new HomeAnchor();
        }
        mAnchor.room_id = bean.getRoom_id();
        mAnchor.user_id = bean.getRoom_user_id();
        mAnchor.nickname = bean.getRoom_nickname();
        mAnchor.online = bean.getOnline();
        mAnchor.room_img = bean.getRoom_img();
        mAnchor.photo = bean.getRoom_photo();
        mAnchor.token = bean.getToken();
        mAnchor.host = bean.getHost();
        mAnchor.ipm = bean.getIpm();
        mAnchor.is_phone = bean.getIs_phone();
        AppSession.getInstance().setTicket(mAnchor.user_id);
        if (mLiveOperateFragment != null) {
            mLiveOperateFragment.updateRoomInfo(bean);
        }

        if (mLiveType.equals("view")) {
            // Once event 2002 has set mAfterLogin, later joins refresh the room data but do not
            // call onJoinRoom on the view fragment again.
            if (mViewFragment != null && !mAfterLogin) {
                mViewFragment.onJoinRoom(bean);
            }
        }

        mLiveRoomPresenter.fetchGiftRoom(mAnchor.user_id);
        ChatSocketManager.getInstance().connect(bean.getRoom_user_id(),
                bean.getUser_id(), bean.getSok(), bean.getE(),
                this);

    }

    /**
     * Broadcast setup from fetchLiveInit. These values are kept so that startAgainLive and
     * prepareStartLive can reuse the publish URL without fetching again.
     */
    private LiveInitBean mLiveInitBean;
    private String mPublishUrl;
    private String mRtmpRule;
    private String mHost;
    private String mToken;

    /**
     * Picks how to get the publish URL. For "wxpush" it fills the template at once, starts, and
     * shows settings in the same call. "dnpush" and "wspush" go through an extra lookup and
     * continue in setDnPublishIPData or setWsPublishIpData. For example, ipm "dnpush" with an
     * empty ipm_url fails the outer test, so nothing is fetched and settings never appear.
     */
    @Override
    public void setLiveInit(LiveInitBean initBean) {
        mLiveInitBean = initBean;
        String ipm = initBean.getIpm();
        String ipm_url = initBean.getIpm_url();
        mRtmpRule = initBean.getRtmp();
        mHost = initBean.getHost();
        mToken = initBean.getToken();
        if ("wxpush".equals(ipm) || !TextUtils.isEmpty(ipm_url)) {
            if ("wxpush".equals(ipm)) {
                mPublishUrl = IpUrlBuilder.fillTemplate(mHost, mToken, mRtmpRule);
                start(mPublishUrl);
                showSettingFragment();
            } else if ("dnpush".equals(ipm)) {
                mLiveRoomPresenter.fetchDnPublishIp(ipm_url);
            } else if ("wspush".equals(ipm)) {
                mLiveRoomPresenter.fetchWsPublishIp(ipm_url);
            }
        }
    }

    /**
     * Skips an empty URL. The false flag differs from the true passed in onNetChange.
     */
    public void start(String mPublishUrl) {
        if (!TextUtils.isEmpty(mPublishUrl)) {
            IjkLiveInterface.startSimulator(mPublishUrl, false);
        }
    }

    /**
     * Shows settings only when a publish URL exists, so a failed resolution leaves the broadcaster
     * without a settings screen. mLiveSettingFragment is only created outside view mode.
     */
    public void showSettingFragment() {
        if (!TextUtils.isEmpty(mPublishUrl)) {
            addFragment(R.id.fl_live_setting, mLiveSettingFragment);
            showFragment(mLiveSettingFragment);
        }
    }

    @Override
    public void setDnPublishIPData(IPBean bean) {
        // Uses the first built URL only.
        mPublishUrl = IpUrlBuilder.buildUrls(bean, mHost, mToken, mRtmpRule).get(0);
        // Showing settings goes through mHandler, while start runs directly in this callback.
        mHandler.sendEmptyMessage(PUBLISH_URL);
        start(mPublishUrl);
    }

    @Override
    public void setWsPublishIpData(String data) {
        mPublishUrl = IpUrlBuilder.resolveUrl(data, mHost, mToken, mRtmpRule);
        mHandler.sendEmptyMessage(PUBLISH_URL);
        start(mPublishUrl);
    }

    /**
     * Created with the default constructor while the activity is built, so messages are handled on
     * that thread's looper. The isFinishing test keeps a fragment from being added to a closing
     * activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PUBLISH_URL:
                    if (!isFinishing()) {
                        showSettingFragment();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The server gives the duration in seconds as a string. For example, "125" becomes 125000 ms
     * before formatting, and a non-numeric value makes Long.parseLong throw. The over fragment is
     * built once and shown again on later stops until event 1051 removes it.
     */
    @Override
    public void stopLiveSunccess(String time) {
        String timeFormat = TimeFormatUtils.formatDuration(Long.parseLong(time) * 1000L);
        if (mVideoOverFragment == null) {
            mVideoOverFragment = VideoOverFragment.newInstance(timeFormat);
            addFragment(R.id.fl_over_video, mVideoOverFragment);
        }
        showFragment(mVideoOverFragment);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Passes true, so confirming the dialog closes the screen.
     */
    @Override
    public void liveFailed(String msg) {
        showCommDialog(msg, true);
    }

    /**
     * Called after fetchFubo, which events 1031 and 1038 request.
     */
    @Override
    public void setFuboInfo(SubAuthorBean fuboInfo) {
        if (mViewFragment != null) {
            mViewFragment.showSubStream(fuboInfo, true);
        }
    }

    /**
     * Uses mLiveOperateFragment without a null check, so initFragments must have run.
     */
    @Override
    public void setGiftRoom(List<GiftCatory> catories) {
        mLiveOperateFragment.setAnchorInfo(catories, mAnchor);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    public Activity getAct() {
        return this;
    }

    /**
     * Runs on the main thread. The codes are matched as numbers, and each case depends on the type
     * the sender puts in event.subscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            // Removes any floating video, then moves from settings to broadcasting.
            case 1004:
                clearSmallVideo();
                prepareStartLive();
                break;
            // Drops the finished over fragment and feeds the recorder the cached URL and init
            // data, so a new broadcast needs no new fetch.
            case 1051:
                removeFragment(mVideoOverFragment);
                mVideoOverFragment = null;
                startAgainLive();
                break;
            case 2002:
                // Once set, this flag stays true for this instance.
                mAfterLogin = true;
                if (mLiveRoomPresenter == null) {
                    mLiveRoomPresenter = new LiveRoomInitPresenter();
                    mLiveRoomPresenter.setModel(this);
                }
                mLiveRoomPresenter.joinRoom(mRoomUserId);
                break;
            case 1050:
                // A broadcaster is asked to confirm. A viewer reports leaving the room and leaves
                // at once.
                if ("live".equals(mLiveType)) {
                    showQuitDialog();
                } else {
                    if (mLiveRoomPresenter != null) {
                        mLiveRoomPresenter.leaveRoom(mRoomUserId);
                    }
                    finish();
                }
                break;
            // Posts a timestamped system line as event 1009. A viewer's players are released and
            // the room is marked ended, with a dialog that keeps the screen open. A broadcaster
            // only reacts when the event carries a non-empty message. That dialog closes the
            // screen, and stopLive is called. The room number is hidden in both modes.
            case 1025: {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mDf.format(new Date()));
                builder.append("主播已断开，直播结束");
                EventUtil.postEvent(Event.obtainEvent(1009, builder));
                if ("view".equals(mLiveType)) {
                    if (mViewFragment != null) {
                        mViewFragment.releasePlayers();
                        mViewFragment.setOnline("0");
                        mViewFragment.setLiveStatus("1");
                    }
                    showCommDialog("直播已结束", false);
                } else if ("live".equals(mLiveType)) {
                    String message = (String) event.subscribe;
                    if (!TextUtils.isEmpty(message)) {
                        showCommDialog(message, true);
                        mLiveRoomPresenter.stopLive(mRoomUserId);
                        if (mVideoRecordFragment != null) {
                            mVideoRecordFragment.releaseCamera();
                        }
                    }
                }
                if (mLiveOperateFragment != null) {
                    mLiveOperateFragment.setRoomNumVisibility(View.GONE);
                }
                break;
            }
            // Works against 1025: the stream is marked live, the room number is shown again, and a
            // rejoin refreshes the anchor data before the start line is posted as event 1009.
            case 1033: {
                if (mLiveRoomPresenter == null) {
                    mLiveRoomPresenter = new LiveRoomInitPresenter();
                    mLiveRoomPresenter.setModel(this);
                }
                if (mViewFragment != null) {
                    mViewFragment.setLiveStatus("0");
                }
                if (mLiveOperateFragment != null) {
                    mLiveOperateFragment.setRoomNumVisibility(View.VISIBLE);
                }
                mLiveRoomPresenter.joinRoom(mRoomUserId);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mDf.format(new Date()));
                builder.append("直播开始");
                EventUtil.postEvent(Event.obtainEvent(1009,
                        builder));
                break;
            }
            case 1061:
                if (mLiveRoomPresenter != null) {
                    mLiveRoomPresenter.joinRoom(mRoomUserId);
                }
                break;
            case 1006:
                showShareDialog();
                break;
            case 1037:
                if ("live".equals(mLiveType)) {
                    String message = (String) event.subscribe;
                    showCommDialog(message, false);
                }
                break;
            // event.subscribe must be an Integer; a null would throw when unboxed.
            case 1073:
                int netWorkState = (Integer) event.subscribe;
                onNetChange(netWorkState);
                break;
            case 1072:
                // Sent only while recording is on air.
                if (mVideoRecordFragment != null && mVideoRecordFragment.isLive()) {
                    ChatSocketManager.getInstance().sendChatMessage(this, "主播离开一下，马上回来", "", true, LiveRoomActivity.mOnlINE);
                }
                break;
            // Both codes stop the sub stream, and the next pair fetches it.
            case 1032:
            case 1039:
                if (mViewFragment != null) {
                    mViewFragment.stopSubStream();
                }
                break;
            case 1031:
            case 1038:
                if (mLiveRoomPresenter != null) {
                    mLiveRoomPresenter.fetchFubo(mRoomUserId);
                }
                break;
            case 1079:
                ((Boolean) event.subscribe).booleanValue();
                break;
            case 1084:
                if (mViewFragment != null) {
                    mViewFragment.toggleSubStream(true);
                }
                break;
            case 1027:
                // Kick, mute and unmute all compare the target id with the current user's id. A
                // null target id would throw. Only a kick closes the screen.
                UserOptInfo opt = (UserOptInfo) event.subscribe;
                UserInfoBean bean = AppSession.getInstance().getUserInfo();
                if (bean != null && opt.getId().equals(bean.getUser_id())) {
                    showCommDialog("您被踢出房间了", true);
                }
                break;
            case 1026:
                UserOptInfo userOptInfo = (UserOptInfo) event.subscribe;
                UserInfoBean infoBean = AppSession.getInstance().getUserInfo();
                if (infoBean != null && userOptInfo.getId().equals(infoBean.getUser_id())) {
                    showCommDialog("您被禁言5分钟", false);
                }
                break;
            case 1057:
                UserOptInfo cancelUserOptInfo = (UserOptInfo) event.subscribe;
                UserInfoBean cancelInfoBean = AppSession.getInstance().getUserInfo();
                if (cancelInfoBean != null && cancelUserOptInfo.getId().equals(cancelInfoBean.getUser_id())) {
                    showCommDialog("您已被解除禁言", false);
                }
                break;
            // event.subscribe must be the String shown as the message.
            case 1063:
                showCommDialog((String) event.subscribe, false);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the floating window that AppSession keeps and clears it. Exceptions from removeView
     * are swallowed, so a view that is no longer attached does not crash. The player panel is
     * released and cleared only while it is playing, so a paused panel stays in AppSession.
     */
    protected void clearSmallVideo() {
        View v = AppSession.getInstance().getOverlayView();
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (v != null) {
            try {
                mWindowManager.removeView(v);
                AppSession.getInstance().setOverlayView(null);
            } catch (Exception e) {
            }
        }
        VideoPlayer panel = AppSession.getInstance().getPanel();
        if (panel != null) {
            if (panel.isPlaying()) {
                panel.release();
                AppSession.getInstance().setPanel(null);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with only a confirm button. When cloose is true, confirming
     * finishes the activity. mDialog keeps only the latest dialog, and it is the only one
     * onDestroy dismisses. Exceptions from building or showing are printed, not thrown.
     */
    private void showCommDialog(String str, final boolean cloose) {
        try {
            mDialog = new CommonDialog2.Builder(
                    this)
                    .setCancelable(false)
                    .setMessage(str)
                    .setShowCancel(false)
                    .setConfirm(
                            "确定",
                            new CommonDialog2.ButtonClickListener() {
                                @Override
                                public void onClick(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    if (cloose)
                                        finish();
                                }
                            }).create();

            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean mAfterLogin = false;

    /**
     * Restarts with the cached URL and init data.
     */
    private void startAgainLive() {
        if (mVideoRecordFragment != null) {
            mVideoRecordFragment.setStreamInfo(mPublishUrl, mLiveInitBean);
        }
    }

    /**
     * Cancelable. Confirming stops the live, which leads to stopLiveSunccess showing the over
     * fragment, and releases the camera.
     */
    private void showQuitDialog() {
        new CommonDialog2.Builder(this)
                .setCancelable(true)
                .setMessage("确认结束当前直播?")
                .setShowCancel(true)
                .setConfirm("确定", new CommonDialog2.ButtonClickListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        mLiveRoomPresenter.stopLive(mRoomUserId);
                        if (mVideoRecordFragment != null) {
                            mVideoRecordFragment.releaseCamera();
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Hides settings, then waits 500 ms before giving the recorder its stream info, attaching the
     * pager held back in initFragments, and joining the user's own room by account id. An
     * exception thrown while scheduling is reported with the nickname under the "userId" key.
     */
    private void prepareStartLive() {
        try {
            hidenFragment(mLiveSettingFragment);
            new FragmentActivityHandler(this).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoRecordFragment.setStreamInfo(mPublishUrl, mLiveInitBean);
                    mAdapter.addFragments(mFragmentList);
                    vpLive.setAdapter(mAdapter);
                    vpLive.setCurrentItem(1);
                    mLiveRoomPresenter.joinRoom(LoginUtil.getAccountId());
                }
            }, 500);
        } catch (Exception e) {
            HashMap<String, String> customMaps = new HashMap<>();
            String username = AppSession.getInstance().getNickname();
            customMaps.put("userId", username);
            ErrorReporter.report(customMaps, e);
        }

    }

    /**
     * The popup is built once and reused. The chosen option index goes to prepareLive together
     * with the share listener.
     */
    private void showShareDialog() {
        if (mSharePpw == null) {
            mSharePpw = new SharePopup(this,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mLiveRoomPresenter.prepareLive(LiveRoomActivity.this, which, baseUiListener);
                        }
                    });
        }
        mSharePpw.showAtLocation(flRoot, Gravity.BOTTOM, 0, 0);
    }

    private SharePopup mSharePpw;
    private ShareListener baseUiListener;

    /**
     * Posts event 1002 with true each time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventUtil.postEvent(Event.obtainEvent(1002, true));
    }

    /**
     * Fills share text from the share config. If the session has none, it falls back to JSON saved
     * in preferences. In view mode mAnchor must not be null.
     */
    public ShareBean getShareBean() {
        String username = null;
        String useterId = null;
        String photo = null;
        if (mLiveType.equals("live")) {
            UserInfoBean bean = AppSession.getInstance().getUserInfo();///获取用户数据
            if (bean != null) {
                username = bean.getNickname();
                useterId = bean.getRoom_id();
                photo = bean.getPhoto();
            }

        } else {
            username = mAnchor.nickname;
            useterId = mAnchor.room_id;
            photo = mAnchor.room_img;
        }

        String contor = "";
        if (bean != null && bean.getContro() != null) {
            contor = bean.getContro();
        }
        ShareConfig shareConfig = AppSession.getInstance().getShareConfig();
        String summary = "";//摘要
        String title = "";
        if (shareConfig == null) {
            String shareConfigStr = PreferenceUtils.getString("wx_share_config");
            shareConfig = JsonUtils.fromJson(shareConfigStr, ShareConfig.class);
            title = shareConfig != null ? shareConfig.getShare_room_title() : "";
        } else {
            title = shareConfig.getShare_room_title();
        }
        // Title and summary are filled in only when a username exists. For example, the title
        // "[NICKNAME] room [ROOM_ID]" with "Ann" and "88" becomes "Ann room 88".
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(username)) {
            title = title.replace("[NICKNAME]", username).replace("[ROOM_ID]", useterId == null ? "" : useterId);
        }
        summary = shareConfig != null ? shareConfig.getShare_room_content() : "";
        if (!TextUtils.isEmpty(summary) && !TextUtils.isEmpty(username)) {
            summary = summary.replace("[NICKNAME]", username).replace("[ROOM_ID]", useterId == null ? "" : useterId);
        }
        String targetUrl = shareConfig != null ? shareConfig.getShare_room_url() : "";
        // The URL is always filled in: null parts become "", and [CONTRO] comes from the last join
        // result.
        if (!TextUtils.isEmpty(targetUrl)) {
            targetUrl = targetUrl.replace("[NICKNAME]", username == null ? "" : username)
                    .replace("[ROOM_ID]", useterId == null ? "" : useterId).replace("[CONTRO]", contor);
        }

        ShareBean shareBean = new ShareBean();
        shareBean.setImgUrl(photo);
        shareBean.setSummary(summary);
        shareBean.setTitle(title);
        shareBean.setTargetUrl(targetUrl);
        return shareBean;
    }

    /**
     * Only live mode gets the exit animation. -1 is passed as the enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        if ("live".equals(mLiveType))
            overridePendingTransition(-1, R.anim.solnotor_unzoom_out);
    }

    /**
     * Broadcast options held here through the getters and setters below. Beauty starts on and
     * audio starts off.
     */
    private boolean beauty = true;
    private boolean audio = false;

    public boolean getBeauty() {
        return beauty;
    }

    public void setBeauty(boolean beauty) {
        this.beauty = beauty;
    }

    public boolean getAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    /**
     * While the over fragment is visible, back returns false without calling super, so this
     * activity does not handle the press. While on air, back opens the quit dialog. Otherwise the
     * operate fragment may consume the press first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mVideoOverFragment != null) {
                if (!mVideoOverFragment.isHidden()) {
                    return false;
                }
            }

            if (mVideoRecordFragment != null && mVideoRecordFragment.isLive()) {
                showQuitDialog();
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mLiveOperateFragment != null && mLiveOperateFragment.handleBackPressed()) {
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Puts the shared online flag back and clears the ticket, the last dialog and the receiver.
     * When the preference flag is set, the socket stays connected and the flag is cleared, so the
     * skip works once. Sharing is turned off.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnlINE = "1";
        AppSession.getInstance().setTicket("");
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mNetworkStateReceiver != null) {
            unregisterReceiver(mNetworkStateReceiver);
        }
        if (TextUtils.isEmpty(PreferenceUtils.getString("wx_WORLD_GIFT_SCOKET_CLOSED"))) {
            ChatSocketManager.getInstance().disconnect();
        } else {
            PreferenceUtils.putString("wx_WORLD_GIFT_SCOKET_CLOSED", "");
        }
        AppSession.getInstance().setShareEnabled(false);
    }

    /**
     * Passes matching results to the Tencent SDK with the same share listener. One test checks
     * requestCode or resultCode; the other checks requestCode together with resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103
                || resultCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode,
                    data, baseUiListener);
        }
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104)) {
            Tencent.handleResultData(data, baseUiListener);
        }
    }

}
