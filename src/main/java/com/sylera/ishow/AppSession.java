/*
 * Holds the process-wide session that the rest of the app reads and writes through getters and
 * setters. init creates the single instance, starts the HTTP client holder and crash handler, and
 * stores the Application. login sends the stored login account through a LoginRequest. On success
 * it saves the login info, posts event 2002, bumps a per-user counter in preferences and starts a
 * BootManager, whose onFinished/onFailed callbacks reach the listener stored by login. Call init
 * before getInstance, and setLoginAccount before login; openMainActivity and openLiveRoom flip the
 * active flag.
 */
package com.sylera.ishow;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.sylera.ishow.main.boot.request.LoginRequest;
import com.sylera.ishow.main.boot.bean.InitAppBean;
import com.sylera.ishow.main.boot.bean.Ipm;
import com.sylera.ishow.main.boot.bean.LoginInfo;
import com.sylera.ishow.main.boot.bean.UserInfoBean;
import com.sylera.ishow.main.boot.startup.BootManager;
import com.sylera.ishow.main.home.activity.MainActivity;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.ShareConfig;
import com.sylera.ishow.main.live.activity.LiveRoomActivity2;
import com.sylera.ishow.main.live.bean.GiftNumBean;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.HttpClientHolder;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.VideoPlayer;
import com.sylera.ishow.crash.CrashHandler;

import java.util.List;

/**
 * 应用会话管理
 */
public class AppSession implements BootManager.BootCallback {
    /**
     * Null until the first init call, so getInstance returns null before then.
     */
    private static AppSession instance;
    private Application application;
    private BootStateListener stateListener;
    /**
     * Starts true; openMainActivity sets it true, openLiveRoom sets it false, and setActive can
     * override either.
     */
    private boolean active = true;
    private String roomId;
    private List<String> lelefanGiftIds;
    private List<GiftNumBean> giftNums;
    private UserInfoBean userInfo;
    private int tabIndex;
    private Ipm ipmInfo;
    private List<GiftCatory> giftCategories;
    private LuckyMoneyConfig luckyMoneyConfig;//抢红包配置
    private ShareConfig shareConfig;//分享配置
    private String streamUrl;//播放地址
    private IPBean ipBean;//ip对象
    private String dnRtmp;//dn rtmp地址模板
    private String wsRtmp;//ws rtmp地址模板
    private String roomTitle;//房间主题标题
    private String headerUrl;
    private String nickname;
    private String ticket;
    private String deviceId;
    /**
     * Player and overlay view are only held here for other code to share; nothing in this class
     * creates or releases them.
     */
    private VideoPlayer panel;
    private View overlayView;
    private boolean audioEnabled;
    private String loginAccount;
    /**
     * Created once with the instance and only ever handed out by reference, so every caller of
     * getLayoutParams mutates the same object.
     */
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private boolean chatEnabled;
    private boolean giftEnabled;
    private boolean shareEnabled;
    private boolean followEnabled;
    private RoomLauncher roomLauncher;
    private List<InitAppBean.PayBean> payOptions;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    /**
     * Repeated calls reuse the existing instance but still rerun initServices, so
     * HttpClientHolder.init and CrashHandler.install run once per init call; the application field
     * is replaced with the latest argument.
     */
    public static AppSession init(Application application) {
        if (null == instance) {
            instance = new AppSession();
        }
        instance.initServices(application);
        instance.application = application;
        return instance;
    }

    /**
     * Returns null if init has not run yet.
     */
    public static AppSession getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Sets active back to true after launching the main screen, undoing openLiveRoom.
     */
    public void openMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
        active = true;
    }

    public boolean isActive(){
        return active;
    }

    /**
     * The room is started from the stored Application rather than a caller's activity, with mode
     * "view", so init must have run; the session is then marked inactive.
     */
    public void openLiveRoom(HomeAnchor data) {
        LiveRoomActivity2.start(application, data, "view");
        active = false;
    }

    /**
     * The listener is kept for the boot callbacks and replaced on each call. A login error goes
     * straight to the given listener; a boot error reaches it through onFailed.
     */
    public void login(final BootStateListener listener) {
        stateListener = listener;
        ResponseListener<LoginInfo> responseListener = new ResponseListener<LoginInfo>() {
            @Override
            public void onSuccess(ApiResponse<LoginInfo> apiResponse) {
                LoginInfo info = apiResponse.getData();
                // Stores the user hex, user id and account before anything else, so listeners of
                // the posted event and the boot steps can already read them.
                LoginUtil.saveLoginInfo(info.getUser_hex(), info.getUser_id(), info.getAccount());
                EventUtil.postEvent(Event.obtainEvent(2002, info));
                // The preference key is the user id and the value counts successful logins: first
                // login reads the default 0 and stores 1, the next stores 2.
                PreferenceUtils.putInt(info.getUser_id(), PreferenceUtils.getIntWithDefault(info.getUser_id(), 0) + 1);
                // Boot runs only after a successful login; a login error reports to the listener
                // and never starts it.
                startBootFlow();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onBootError(errorMsg);
            }
        };

        LoginRequest request = new LoginRequest(responseListener);
        // Sends the account set by setLoginAccount as the only parameter; if none was set the
        // field is still null when sent.
        request.executeWithParams(new String[]{loginAccount});
    }

    /**
     * 引导流程
     */
    private void startBootFlow() {
        // A new BootManager is made for each boot, and its listener is set before either load
        // starts so no callback can be missed.
        BootManager bootManager = new BootManager();
        bootManager.setListener(this);
        bootManager.loadInitData();
        bootManager.loadConfig();
    }

    @Override
    public void onFinished() {
        // stateListener holds whatever login received last, so only the most recent caller hears
        // the boot result.
        if (null != stateListener) {
            stateListener.onBootDone();
        }
    }

    @Override
    public void onFailed(String errMsg) {
        if (null != stateListener) {
            stateListener.onBootError(errMsg);
        }
    }

    /**
     * Posts event 1089 with no payload for whoever listens for room refreshes.
     */
    public void notifyRoomRefresh() {
        EventUtil.postEvent(Event.obtainEvent(1089));
    }

    /**
     * Runs on every init call, before the application field is assigned.
     */
    private void initServices(Application application) {
        HttpClientHolder.init(application);
        CrashHandler.install();
    }

    /**
     * 引导状态监听接口,在login时设置
     */
    public interface BootStateListener {
        void onBootDone();

        void onBootError(String errMsg);
    }

    /**
     * 房间ID
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getLelefanGiftIds() {
        return lelefanGiftIds;
    }

    public void setLelefanGiftIds(List<String> lelefanGiftIds) {
        this.lelefanGiftIds = lelefanGiftIds;
    }

    public List<GiftNumBean> getGiftNums() {
        return giftNums;
    }

    public void setGiftNums(List<GiftNumBean> giftNums) {
        this.giftNums = giftNums;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setIpmInfo(Ipm ipmInfo) {
        this.ipmInfo = ipmInfo;
    }

    public void setGiftCategories(List<GiftCatory> giftCategories) {
        this.giftCategories = giftCategories;
    }

    public LuckyMoneyConfig getLuckyMoneyConfig() {
        return luckyMoneyConfig;
    }

    public void setLuckyMoneyConfig(LuckyMoneyConfig luckyMoneyConfig) {
        this.luckyMoneyConfig = luckyMoneyConfig;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public IPBean getIpBean() {
        return ipBean;
    }

    public void setIpBean(IPBean ipBean) {
        this.ipBean = ipBean;
    }

    public String getDnRtmp() {
        return dnRtmp;
    }

    public void setDnRtmp(String dnRtmp) {
        this.dnRtmp = dnRtmp;
    }

    public String getWsRtmp() {
        return wsRtmp;
    }

    public void setWsRtmp(String wsRtmp) {
        this.wsRtmp = wsRtmp;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public VideoPlayer getPanel() {
        return panel;
    }

    public void setPanel(VideoPlayer panel) {
        this.panel = panel;
    }

    public View getOverlayView() {
        return overlayView;
    }

    public void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * Returns the shared instance itself, not a copy, so changes made by one caller are seen by
     * all.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isGiftEnabled() {
        return giftEnabled;
    }

    public void setGiftEnabled(boolean giftEnabled) {
        this.giftEnabled = giftEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public boolean isFollowEnabled() {
        return followEnabled;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    public RoomLauncher getRoomLauncher() {
        return roomLauncher;
    }

    public void setRoomLauncher(RoomLauncher roomLauncher) {
        this.roomLauncher = roomLauncher;
    }

    public List<InitAppBean.PayBean> getPayOptions() {
        return payOptions;
    }

    public void setPayOptions(List<InitAppBean.PayBean> payOptions) {
        this.payOptions = payOptions;
    }

    /**
     * Only stored and returned by this class; whoever sets it decides how a room id is opened.
     */
    public interface RoomLauncher {
        void launch(Context context,String roomId);
    }
}
