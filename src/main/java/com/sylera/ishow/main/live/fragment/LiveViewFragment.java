/*
 * Shows a live room's video: onCreateView either reattaches a VideoPlayer held in AppSession or
 * binds a fresh one to the main TextureView, and anchor arguments or onJoinRoom then supply the
 * online state, host and token. selectStream picks one of three stream kinds and reads its URL
 * template from AppSession or preferences. It then starts a background thread whose runPlay builds
 * the address through IpUrlBuilder and plays it. For "dnget" and "wsget" main streams a Timer
 * checks every three seconds whether playback started and steps to another candidate or host. A
 * second player shows a co-host stream in a small view, player errors reach the UI through the
 * handler, and the main player is stored in AppSession once playing so that onDestroy can leave it
 * alive when overlay permission was granted.
 */
package com.sylera.ishow.main.live.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.main.live.bean.SubAuthorBean;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.ClientInfoUtils;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.FloatVideoWindow;
import com.sylera.ishow.uitls.IpUrlBuilder;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.uitls.VideoPlayer;
import com.sylera.ishow.view.BlurBitmapLoader;
import com.sylera.ishow.view.LiveLoadView;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveViewFragment extends BaseFragment implements VideoPlayer.VideoPlayerListener {

    /**
     * Last URL handed to subPlayer; resumePlayback plays it again.
     */
    private String subStreamUrl;
    /**
     * Last URL handed to the main player; while it is empty, resumePlayback does nothing.
     */
    private String currentUrl;
    private View rootView;
    /**
     * True when onCreateView reattached the session's player; it keeps the loading view hidden and
     * stops selectStream from choosing a new main stream.
     */
    private boolean isPlayerRestored;
    private FloatVideoWindow floatWindow;
    /**
     * Only the most recent thread from startPlayThread is kept here; onDestroy interrupts and
     * joins it.
     */
    private Thread playThread;
    /**
     * Set by prepareWsStream when no configured host exists; it makes the URL come from
     * IpUrlBuilder.buildUrl instead of resolveUrl.
     */
    private boolean wsHostIsFallback;
    /**
     * Copied from isSubStream in selectStream and captured by startPlayThread; true sends the play
     * to subPlayer with subHost and subToken.
     */
    private boolean useBackupIp;
    /**
     * Guard checked by both timer tasks; stopRetryTimers clears it, and retryWsFallback clears it
     * after its single fallback attempt.
     */
    private boolean retryActive;
    /**
     * subToken, subHost and subIpm describe the co-host stream and are filled in showSubStream.
     */
    private String subToken;
    private String subHost;
    private String subIpm;
    /**
     * Main player; it is null after releasePlayers, which is why the retry tasks and handler test
     * for null.
     */
    private VideoPlayer player;
    private HomeAnchor anchor;
    @BindView(R.id.fl_nolive)
    LinearLayout flNolive;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.sfv_live)
    TextureView sfvLive;
    @BindView(R.id.sfv_sub_live)
    TextureView sfvSubLive;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.view_load)
    LiveLoadView mLoadView;
    /**
     * "1" selects display mode 1 over the full screen and hides the mask; any other value uses
     * mode 5 over a shorter area.
     */
    private String isPhone;
    /**
     * One of "dnget", "wsget" or "wxget"; while it is non-empty, updateStreamInfo does not select
     * again, and resetAnchor clears it.
     */
    private String streamType;
    /**
     * Passed to BlurBitmapLoader together with the cover image URL.
     */
    private int thumbSize = 5;
    private String roomImage;
    /**
     * URL template given to IpUrlBuilder; its source depends on the stream kind chosen in
     * selectStream.
     */
    private String rtmpUrl;
    /**
     * Candidate URLs for the main "dnget" stream; ipIndex points at the one being tried and
     * ipCount holds the list size.
     */
    private List<String> ipList;
    private LayoutInflater inflater;
    /**
     * Only loadIpList sets this, so it stays 0 until a "dnget" list has been built.
     */
    private int ipCount;
    private IPBean ipBean;
    private int ipIndex = 0;
    /**
     * One Timer is reused, while retryTask is replaced on each startRetryTimer call.
     */
    private Timer retryTimer;
    private TimerTask retryTask;
    private WindowManager windowManager;
    private View overlayView;
    /**
     * True after reattaching or after a granted permission result; it lets onStop show the
     * floating window and lets onDestroy keep the player.
     */
    private boolean overlayGranted = false;
    /**
     * Set while a co-host stream is shown; showLiveView, resumePlayback and onDestroy consult it.
     */
    private boolean hasSubAuthor = false;
    private VideoPlayer subPlayer;
    private String wsHost;
    private String host;
    private String token;
    /**
     * Set by resetAnchor so that the next onJoinRoom applies the online state even if the value is
     * unchanged.
     */
    private boolean anchorReset = false;
    private String photoUrl;
    private String online;
    /**
     * Time of the last "poor network" toast from retryNextIp, which allows one toast per 20
     * seconds.
     */
    private long lastToastTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is kept in a field, and ButterKnife binds the views before any of them are
        // used below.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_live_view_solnotor, container, false);
        ButterKnife.bind(this, rootView);
        initHandler();

        // The audio flag in the session marks a player that should be reattached; it is cleared at
        // the end of this branch so that the next creation takes the fresh path.
        isPlayerRestored = AppSession.getInstance().isAudioEnabled();
        player = AppSession.getInstance().getPanel();
        if (isPlayerRestored && player != null) {
            overlayGranted = true;
            // On the reattached path the views are shown and the main view is sized from the
            // player's aspect ratio at once, before the new TextureView and listener are set.
            showLiveView();
            adjustVideoSize();
            player.setTextureView(sfvLive);
            player.setListener(this);
            AppSession.getInstance().setAudioEnabled(false);
        } else {
            // On the fresh path a held player is released and the session reference is cleared.
            // onPrepared puts the player back into the session once it is playing.
            if (player == null) {
                player = new VideoPlayer(getActivity());
            } else {
                player.release();
            }
            AppSession.getInstance().setPanel(null);
            player.setTextureView(sfvLive);
            player.setListener(this);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The anchor is only read here; applyAnchorInfo applies it once the activity exists.
            anchor = arguments.getParcelable("homeanchor");
        }
        return rootView;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Sizes the main view so its height is the width divided by the player's aspect ratio, unless
     * that would exceed the available height. For example, a width of 1080 px with a ratio of
     * 1.778 gives a height of 607 px.
     */
    private void adjustVideoSize() {
        int i;
        int screenHeight;
        int screenWidth;
        // The chat flag is stored by onPrepared as whether isPhone was "1", so a non-phone stream
        // takes the first branch with the area reduced by dp_386 and a top margin of dp_92.
        boolean isChatEnabled = AppSession.getInstance().isChatEnabled();
        double aspectRatio = player.getAspectRatio();
        if (!isChatEnabled) {
            screenHeight = (ScreenUtils.getScreenHeight(getActivity())) - getResources().getDimensionPixelOffset(R.dimen.dp_386);
            screenWidth = ScreenUtils.getScreenWidth(getActivity());
            // A video wider than the available area fits the width; otherwise it fits the height
            // and the width is scaled down, so 1000 px of height with ratio 0.75 gives a width of
            // 750.
            if (aspectRatio > (double) screenWidth / screenHeight) {
                i = (int) (screenWidth / aspectRatio);
            } else {
                i = screenHeight;
                screenWidth = (int) (screenHeight * aspectRatio);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sfvLive.getLayoutParams();
            layoutParams.height = i;
            layoutParams.width = screenWidth;
            layoutParams.topMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_92);
            sfvLive.setLayoutParams(layoutParams);
        } else if (aspectRatio < 1) {
            return;
        } else {
            screenHeight = ScreenUtils.getScreenHeight(getActivity());
            screenWidth = ScreenUtils.getScreenWidth(getActivity());
            if (aspectRatio > (double) screenWidth / screenHeight) {
                i = (int) (screenWidth / aspectRatio);
            } else {
                i = screenWidth;
                screenWidth = screenHeight;
            }
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) sfvLive.getLayoutParams();
            layoutParams2.height = i;
            layoutParams2.width = screenWidth;
            // In this branch the view is centred in its parent, and no top margin is set.
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            sfvLive.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyAnchorInfo();
    }

    /**
     * 是否允许在Activity上覆盖绘制
     */
    private boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 is the system alert window app op
            return checkAppOp(context, 24);
        } else {
            // Before KitKat the result comes only from this bit test on the application flags.
            if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                return true;
            }
        }
        return false;
    }


    private boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class appOpsClass = Class.forName(appOpsManager.getClass().getName());
                // checkOp(op, uid, package) is looked up by reflection; any exception, including a
                // missing method, ends in a false result.
                Method checkOpMethod = appOpsClass.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                int mode = (Integer) (checkOpMethod.invoke(appOpsManager, new Object[]{op, Binder.getCallingUid(), context.getPackageName()}));
                // Only MODE_ALLOWED counts as granted, so ignored, errored or default modes all
                // give false.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void setPhoneMode(String isPhone) {
        this.isPhone = isPhone;
        if (player != null) {
            // Display mode 1 gets the full screen size; mode 5 gets the height minus dp_386, the
            // same area adjustVideoSize uses when the chat flag is off.
            if ("1".equals(isPhone)) {
                player.setDisplayMode(1, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()));
            } else {
                player.setDisplayMode(5, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()) - getResources().getDimensionPixelOffset(R.dimen.dp_386));
            }
        }
    }

    private void applyAnchorInfo() {
        if (anchor != null) {
            // The online value is also copied to LiveRoomActivity's static field, and a null value
            // returns before the cover image or stream is handled.
            online = anchor.online;
            LiveRoomActivity.mOnlINE = online;
            if (online == null) {
                return;
            }
            updateOnlineState(online);
            // Stream fields are taken from the anchor only when it is online ("1").
            if (online.equals("1")) {
                isPhone = anchor.is_phone;
                setPhoneMode(isPhone);
                streamType = anchor.ipm;
                host = anchor.host;
                token = anchor.token;
            }
            roomImage = anchor.room_img;
            photoUrl = anchor.photo;
            loadRoomImage(roomImage);
        }

        // streamType may also have been set earlier by updateStreamInfo, and in that case it is
        // played here too.
        if (!TextUtils.isEmpty(streamType)) {
            selectStream(streamType, false);
        }
    }

    public void updateOnlineState(String online) {
        // Only "0" counts as offline; null and any other value take the online path.
        if ("0".equals(online)) {
            showOfflineState();
            return;
        }

        flNolive.setVisibility(View.INVISIBLE);
        // A reattached player is already showing video, so the loading view stays hidden.
        if (isPlayerRestored) {
            mLoadView.setVisibility(View.INVISIBLE);
        } else if (mLoadView.getVisibility() != View.VISIBLE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * "1" when the live has ended (the offline panel), "0" when it has started again.
     */
    public void setLiveStatus(String status) {
        updateOnlineState("1".equals(status) ? "0" : "1");
    }

    private void showOfflineState() {
        // An alpha of 178 out of 255 makes the panel background about 70% opaque.
        flNolive.getBackground().setAlpha(178);
        flNolive.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.INVISIBLE);
        ivMask.setVisibility(View.INVISIBLE);
        sfvLive.setVisibility(View.INVISIBLE);
        sfvSubLive.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void handlerMsg(Message msg) {
        super.handlerMsg(msg);
        switch (msg.what) {
            case 1:
                // Message 1 carries the blurred cover that loadBitmapAsync built on its own
                // thread.
                Bitmap bitmap = (Bitmap) msg.obj;
                ivLoading.setImageBitmap(bitmap);
                break;
            case 104:
                // Message 104 comes from onError, with the player's error code in obj.
                int error = (int) msg.obj;
                if (ClientInfoUtils.isOnline(AppSession.getInstance().getApplication())) {
                    // With the network up, a toast appears only after the last "dnget" candidate
                    // has been tried and nothing plays; since ipCount stays 0 for other kinds,
                    // their errors show nothing here.
                    if (ipCount > 0 && ipIndex >= ipCount - 1) {
                        if (player != null && !player.isPlaying()) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (mLoadView != null) {
                                    mLoadView.setVisibility(View.INVISIBLE);
                                    mLoadView.release();
                                }
                                String errorMsg = "视频加载失败，请稍后重试(" + error + ")";
                                ToastUtil.showToast(getActivity(), errorMsg);
                            }
                        }
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLoadView != null) {
                            mLoadView.setVisibility(View.INVISIBLE);
                            mLoadView.release();
                        }
                        ToastUtil.showToast(getActivity(), "网络连接出错");
                    }
                    // With no network, both players are released and the loading view is stopped.
                    releasePlayers();
                }
                break;
        }
    }

    private void selectStream(String streamType, boolean isSubStream) {
        // A reattached player keeps its current stream, so while it is in use only the secondary
        // stream can be selected. useBackupIp passes the secondary-stream choice on to
        // startPlayThread.
        if (isSubStream || !isPlayerRestored) {
            this.streamType = streamType;
            useBackupIp = isSubStream;

            // A type outside the three cases selects nothing, although streamType and useBackupIp
            // have already been updated.
            switch (streamType) {
                case "dnget":
                    // Each kind prefers the session value and falls back to its stored preference.
                    String dnRtmp = AppSession.getInstance().getDnRtmp();
                    if (TextUtils.isEmpty(dnRtmp)) {
                        dnRtmp = PreferenceUtils.getString("wx_dn_rtmp");
                    }
                    rtmpUrl = dnRtmp;
                    prepareDnStream(isSubStream);
                    break;
                case "wsget":
                    String wsRtmp = AppSession.getInstance().getWsRtmp();
                    if (TextUtils.isEmpty(wsRtmp)) {
                        wsRtmp = PreferenceUtils.getString("wx_ws_rtmp");
                    }
                    rtmpUrl = wsRtmp;
                    prepareWsStream(isSubStream);
                    break;
                case "wxget":
                    // For "wxget" the template comes from getRoomTitle, with the "wx_rtmp"
                    // preference as fallback, and no host list is prepared.
                    String roomTitle = AppSession.getInstance().getRoomTitle();
                    if (TextUtils.isEmpty(roomTitle)) {
                        roomTitle = PreferenceUtils.getString("wx_rtmp");
                    }
                    rtmpUrl = roomTitle;
                    tryPlay(isSubStream);
                    break;
            }
        }
    }

    /**
     * If the secondary address is missing, this falls through to the main address check.
     * The play thread still follows useBackupIp.
     */
    private void tryPlay(boolean isSubStream) {
        if (isSubStream && hasStreamAddress(subHost, subToken)) {
            startPlayThread();
        } else if (hasStreamAddress(host, token)) {
            startPlayThread();
        }
    }

    public void playStream(boolean isSubStream) {
        if (isSubStream) {
            // The URL is filled from host, token and rtmpUrl; subPlayer must already exist, as
            // showSubStream ensures before it selects a sub stream.
            subStreamUrl = IpUrlBuilder.fillTemplate(subHost, subToken, rtmpUrl);
            subPlayer.play(subStreamUrl);
        } else {
            currentUrl = IpUrlBuilder.fillTemplate(host, token, rtmpUrl);
            player.play(currentUrl);
        }
    }

    private void prepareDnStream(boolean isSubStream) {
        // ipBean is taken from the session first, then from JSON saved in preferences, and finally
        // a bean with a single built-in suggested host is used.
        ipBean = AppSession.getInstance().getIpBean();

        if (ipBean == null) {
            String ipJson = PreferenceUtils.getString("wx_dn_ip");
            ipBean = JsonUtils.fromJson(ipJson, IPBean.class);
        }

        if (ipBean == null) {
            String[] sugServers = new String[1];
            sugServers[0] = "dplay.stream.example";
            ipBean = new IPBean();
            ipBean.setSug(sugServers);
        }

        // The same address check as in tryPlay; when neither pair has a value, hasStreamAddress
        // shows the offline state and no thread starts.
        if (isSubStream && hasStreamAddress(subHost, subToken)) {
            startPlayThread();
        } else if (hasStreamAddress(host, token)) {
            startPlayThread();
        }
    }

    public void startPlayThread() {
        // The fields are copied into finals so that a later selectStream cannot change what this
        // thread plays.
        final String type = streamType;
        final boolean isSub = useBackupIp;
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runPlay(type, isSub);
            }
        });
        playThread.start();
    }

    /**
     * streamType and useBackupIp are those current when startPlayThread started this thread.
     */
    private void runPlay(String streamType, boolean useBackupIp) {
        // This runs on the play thread; resetAnchor can leave streamType null, and then nothing is
        // played.
        if (streamType == null) {
            return;
        }

        switch (streamType) {
            case "dnget":
                if (useBackupIp) {
                    loadSubIpList(ipBean, subHost, subToken);
                } else {
                    loadIpList(ipBean, host, token);
                }
                break;
            case "wsget":
                if (useBackupIp) {
                    playSubStream(wsHostIsFallback, wsHost, subHost, subToken);
                } else {
                    playSubscribedStream(wsHostIsFallback, wsHost, host, token);
                }
                break;
            case "wxget":
                if (useBackupIp) {
                    playStream(true);
                } else {
                    playStream(false);
                }
                break;
        }
    }

    private void prepareWsStream(boolean isSubStream) {
        wsHost = AppSession.getInstance().getStreamUrl();
        if (TextUtils.isEmpty(wsHost)) {
            wsHost = PreferenceUtils.getString("wx_WS_IP");
        }
        // The flag is reset on each call so that an earlier fallback does not carry over once a
        // host is configured.
        wsHostIsFallback = false;
        if (TextUtils.isEmpty(wsHost)) {
            wsHost = "wplay.stream.example";
            wsHostIsFallback = true;
        }

        if (isSubStream && hasStreamAddress(subHost, subToken)) {
            startPlayThread();
        } else if (hasStreamAddress(host, token)) {
            startPlayThread();
        }
    }

    public boolean hasStreamAddress(String ip, String token) {
        // False only when both host and token are empty; a single value is enough, and the false
        // case also switches the views to the offline state.
        if (TextUtils.isEmpty(ip) && TextUtils.isEmpty(token)) {
            showOfflineState();
            return false;
        }
        return true;
    }

    public void loadIpList(IPBean ipBean, String mip, String token) {
        // Playback starts at ipIndex, which begins at 0 and is advanced only by retryNextIp, so a
        // later call resumes where retries stopped.
        ipList = IpUrlBuilder.buildUrls(ipBean, mip, token, rtmpUrl);
        ipCount = ipList.size();
        if (player != null && ipList != null && ipList.size() > 0) {
            currentUrl = ipList.get(ipIndex);
            player.play(ipList.get(ipIndex));
            // Each main "dnget" play starts the three-second check that walks through the list.
            startRetryTimer("dnget");
        }
    }

    /**
     * Runs on the Timer thread; for example, with three candidates the ticks at 3 s and 6 s move
     * to indices 1 and 2, and the tick at 9 s stops the timer if nothing plays.
     */
    private void retryNextIp() {
        if (!retryActive) {
            return;
        }

        if (player == null) {
            stopRetryTimers();
            return;
        }

        if (!player.isPlaying()) {
            if (ipIndex + 1 < ipCount) {
                ipIndex++;
                currentUrl = ipList.get(ipIndex);
                player.play(currentUrl);
            } else {
                stopRetryTimers();
            }

            // The toast is posted to the UI thread once the third candidate is reached, or at the
            // last entry of a list of ten or more.
            if (ipIndex >= 2 || (ipCount >= 10 && ipIndex == (ipCount - 1))) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
                        if (currentTimeInMillis - lastToastTime >= 20000) {
                            lastToastTime = currentTimeInMillis;
                            ToastUtil.showToast(getActivity(), "你当前网络不太好哦~");
                        }
                    }
                });
            }
        } else {
            // Once playback runs, a working non-first host is promoted before the checks stop.
            replaceBadHost();
            stopRetryTimers();
        }

        // Final guard so that an index past the list end never leaves the timer running.
        if (ipIndex > ipCount - 1) {
            stopRetryTimers();
        }
    }

    private void stopRetryTimers() {
        retryActive = false;
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
    }

    private void replaceBadHost() {
        // When the first URL works, the host order already suits it and nothing changes.
        if (ipIndex == 0) {
            return;
        }
        String[] urlSplit = ipList.get(ipIndex).split("//");
        String[] hostSplit = urlSplit[1].split("/");
        String[] sugServers = new String[1];
        sugServers[0] = hostSplit[0];
        String[] sugIps = ipBean.getSug();
        String[] bakIps = ipBean.getBak();
        // The working host's backup slot takes the previous first suggested host, so sug [h1] and
        // bak [h2, h3] become sug [h2] and bak [h1, h3].
        for (int i = 0; i < bakIps.length; i++) {
            if (bakIps[i].equals(hostSplit[0])) {
                bakIps[i] = bakIps[i].replace(bakIps[i], sugIps[0]);
            }
        }
        ipBean.setSug(sugServers);
        ipBean.setBak(bakIps);
        // Saved to the session, so the next prepareDnStream starts its list with the working host.
        AppSession.getInstance().setIpBean(ipBean);
    }

    public void playSubscribedStream(boolean isFallback, String wsHost, String mhost, String mToken) {
        String wsUrl;
        if (isFallback) {
            wsUrl = IpUrlBuilder.buildUrl(wsHost, mhost, mToken, rtmpUrl);
        } else {
            wsUrl = IpUrlBuilder.resolveUrl(wsHost, mhost, mToken, rtmpUrl);
        }

        // An empty URL plays nothing and starts no retry check.
        if (!TextUtils.isEmpty(wsUrl)) {
            if (player != null) {
                currentUrl = wsUrl;
                player.play(wsUrl);
                startRetryTimer("wsget");
            }
        }
    }

    private void startRetryTimer(final String streamType) {
        // One Timer is created and reused; cancelling the old task means only one check runs at a
        // time.
        if (retryTimer == null) {
            retryTimer = new Timer();
        }

        retryActive = true;
        if (retryTask != null) {
            retryTask.cancel();
        }
        retryTask = new TimerTask() {
            @Override
            public void run() {
                if (streamType.equals("wsget")) {
                    retryWsFallback();
                } else if (streamType.equals("dnget")) {
                    retryNextIp();
                }
            }
        };
        // The first check comes 3 seconds after the play call, then repeats every 3 seconds.
        retryTimer.schedule(retryTask, 3000, 3000);
    }

    private void retryWsFallback() {
        if (!retryActive) {
            return;
        }

        if (player == null) {
            stopRetryTimers();
            return;
        }

        // Only one fallback is tried: the built-in host with the main host and token, after which
        // retryActive is false and later ticks return at the guard.
        if (!player.isPlaying()) {
            String fallbackHost = "wplay.stream.example";
            String fallbackUrl = IpUrlBuilder.buildUrl(fallbackHost, host, token, rtmpUrl);
            player.play(fallbackUrl);
            retryActive = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(getActivity(), "您当前网络不太好哦~");
                }
            });
        } else {
            stopRetryTimers();
        }
    }

    /**
     * Builds the co-host URL in the same way as playSubscribedStream, but plays it on subPlayer
     * and starts no retry check.
     */
    public void playSubStream(boolean isFallback, String wsHost, String mhost, String mToken) {
        String wsUrl;
        if (isFallback) {
            wsUrl = IpUrlBuilder.buildUrl(wsHost, mhost, mToken, rtmpUrl);
        } else {
            wsUrl = IpUrlBuilder.resolveUrl(wsHost, mhost, mToken, rtmpUrl);
        }

        if (!TextUtils.isEmpty(wsUrl) && subPlayer != null) {
            subStreamUrl = wsUrl;
            subPlayer.play(wsUrl);
        }
    }

    public void showSubStream(SubAuthorBean subAuthorBean, boolean isInitialize) {
        // A call while the fragment is detached is ignored, since resources and views are used
        // below.
        if (!isAdded()) {
            return;
        }

        // An empty user id means no co-host; only the flag is cleared, and subPlayer is left as it
        // is.
        if (TextUtils.isEmpty(subAuthorBean.getUser_id())) {
            hasSubAuthor = false;
            return;
        }

        hasSubAuthor = true;
        // Event 1059 is posted here and event 1060 in stopSubStream, bracketing the co-host
        // display.
        EventUtil.postEvent(Event.obtainEvent(1059));
        subIpm = subAuthorBean.getIpm();
        subHost = subAuthorBean.getHost();
        subToken = subAuthorBean.getToken();

        // subPlayer is created once and shares this fragment as its listener with the main player.
        if (subPlayer == null) {
            subPlayer = new VideoPlayer(getHostActivity());
            subPlayer.setTextureView(sfvSubLive);
            subPlayer.setListener(this);
        }

        RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) sfvSubLive.getLayoutParams();
        int width;
        int height;
        // The first show uses a fixed dp_141 × dp_106 box; a phone co-host later gets 1.7 × dp_106
        // in height and a width from its ratio, so 318 px and 0.5625 give 540 × 303.
        if (isInitialize) {
            width = getResources().getDimensionPixelOffset(R.dimen.dp_141);
            height = getResources().getDimensionPixelOffset(R.dimen.dp_106);
        } else {
            if ("1".equals(subAuthorBean.getIsPhone())) {
                double ratio = subPlayer.getAspectRatio();
                double adjustedHeight = getResources().getDimensionPixelOffset(R.dimen.dp_106) * 1.7;
                height = (int) adjustedHeight;
                adjustedHeight = height * ratio;
                width = (int) adjustedHeight;
            } else {
                width = getResources().getDimensionPixelOffset(R.dimen.dp_141);
                height = getResources().getDimensionPixelOffset(R.dimen.dp_106);
            }
        }
        subLayoutParams.width = width;
        subLayoutParams.height = height;
        sfvSubLive.setLayoutParams(subLayoutParams);
        sfvSubLive.invalidate();
        sfvSubLive.requestLayout();
        subPlayer.setDisplayMode(6, width, height);
        // isSubStream is true, so the sub stream is selected even while a reattached main player
        // is in use.
        selectStream(subIpm, true);
    }

    private void loadSubIpList(IPBean ipBean, String mhost, String token) {
        // Only the first candidate is played, and no retry timer is started for the sub stream.
        List<String> urlList = IpUrlBuilder.buildUrls(ipBean, mhost, token, rtmpUrl);
        if (urlList != null && urlList.size() > 0) {
            subStreamUrl = urlList.get(0);
            subPlayer.play(urlList.get(0));
        }
    }

    public void stopSubStream() {
        // The player is released only if it is playing, but the view is hidden and the event is
        // posted in every case.
        if (subPlayer != null && subPlayer.isPlaying()) {
            subPlayer.release();
        }
        hasSubAuthor = false;
        sfvSubLive.setVisibility(View.INVISIBLE);
        EventUtil.postEvent(Event.obtainEvent(1060));
    }

    public void updateStreamInfo(String room_img, String is_phone, String ipm, String host, String token) {
        this.host = host;
        this.token = token;
        // The display mode is reapplied only when the phone flag is new or has changed.
        if (TextUtils.isEmpty(isPhone) || !isPhone.equals(is_phone)) {
            setPhoneMode(is_phone);
        }
        // A stream is selected only while none is set, that is, once per anchor until resetAnchor
        // clears streamType.
        if (TextUtils.isEmpty(streamType)) {
            selectStream(ipm, false);
        }
    }

    public void loadRoomImage(final String roomimgUrl) {
        // Falls back to photoUrl when there is no room image or the fragment is detached.
        if (TextUtils.isEmpty(roomimgUrl) || getContext() == null) {
            loadBitmapAsync(photoUrl);
        } else {
            loadBitmapAsync(roomimgUrl);
        }
    }

    private void loadBitmapAsync(final String url) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The load runs on a new thread, and the bitmap is sent as message 1 so that
                    // handlerMsg sets the ImageView.
                    Bitmap blurBitmap = BlurBitmapLoader.loadBlurredBitmap(url, thumbSize);
                    Message msg = handler.obtainMessage(1, blurBitmap);
                    handler.sendMessage(msg);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLiveView() {
        if (hasSubAuthor) {
            sfvSubLive.setVisibility(View.VISIBLE);
        }
        sfvLive.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.INVISIBLE);
        // The mask is shown only for streams that are not phone streams.
        if ("1".equals(isPhone)) {
            ivMask.setVisibility(View.INVISIBLE);
        } else {
            ivMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepared() {
        showLiveView();
        // The player goes into the session only once it is playing; the chat flag records the
        // phone layout that adjustVideoSize reads when it is reattached.
        if (player != null && player.isPlaying()) {
            AppSession.getInstance().setPanel(player);
            AppSession.getInstance().setChatEnabled("1".equals(isPhone));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            // Request 102 is checked with Settings.canDrawOverlays on Marshmallow and above; on
            // older releases this result leaves overlayGranted unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    ToastUtil.showToast(getActivity(), "开启权限失败!");
                    overlayGranted = false;
                } else {
                    overlayGranted = true;
                }
            }
        }
        if (requestCode == 103) {
            // Request 103 is checked with the app-op test instead.
            if (checkOverlayPermission(getActivity())) {
                overlayGranted = true;
            } else {
                ToastUtil.showToast(getActivity(), "开启权限失败!");
                overlayGranted = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the floating window is removed and the follow flag is cleared, so that onStop
        // can show the window again.
        AppSession.getInstance().setGiftEnabled(true);
        removeOverlayView();
        AppSession.getInstance().setFollowEnabled(false);
    }

    public void removeOverlayView() {
        overlayView = AppSession.getInstance().getOverlayView();
        windowManager = (WindowManager) getHostActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (overlayView != null) {
            try {
                // A failed removal is ignored, and the session then keeps its reference while the
                // field is cleared anyway.
                windowManager.removeView(overlayView);
                overlayView = null;
                AppSession.getInstance().setOverlayView(null);
            } catch (Exception e) {
            }
            overlayView = null;
        }
    }

    public void resetAnchor(HomeAnchor anchor) {
        // Clearing the stream fields lets the next onJoinRoom select and load again; a null anchor
        // keeps the previous one.
        roomImage = null;
        isPhone = null;
        streamType = null;
        anchorReset = true;
        if (anchor != null) {
            this.anchor = anchor;
        }
        AppSession.getInstance().setPanel(null);
    }

    public void onJoinRoom(JoinRoomBean joinRoomBean) {
        if (!TextUtils.isEmpty(online)) {
            // A known online value is replaced only when it differs or after resetAnchor; an empty
            // value is always replaced.
            if ((online == null || online.equals(joinRoomBean.getOnline())) && !anchorReset) {
            } else {
                online = joinRoomBean.getOnline();
                LiveRoomActivity.mOnlINE = online;
                updateOnlineState(joinRoomBean.getOnline());
            }
        } else {
            online = joinRoomBean.getOnline();
            LiveRoomActivity.mOnlINE = online;
            updateOnlineState(joinRoomBean.getOnline());
        }
        photoUrl = joinRoomBean.getRoom_photo();
        // The join data supplies the cover only when the anchor gave no room image.
        if (TextUtils.isEmpty(roomImage)) {
            loadRoomImage(joinRoomBean.getRoom_img());
        }
        // An offline join releases both players; otherwise the stream info is applied and the
        // co-host is shown at its initial size.
        if ("0".equals(joinRoomBean.getOnline())) {
            releasePlayers();
        } else {
            updateStreamInfo(joinRoomBean.getRoom_img(), joinRoomBean.getIs_phone(), joinRoomBean.getIpm(), joinRoomBean.getHost(), joinRoomBean.getToken());
            showSubStream(joinRoomBean.getFubo_info(), true);
        }
    }

    private void showFloatWindow() {
        // One FloatVideoWindow is kept and reused across stops.
        if (floatWindow == null) {
            floatWindow = new FloatVideoWindow();
        }
        floatWindow.show(getHostActivity(), anchor, isPhone);
    }

    @Override
    public void onError(int error) {
        // The error is passed through the handler so that the UI work in handlerMsg runs on the
        // handler's thread.
        handler.sendMessage(handler.obtainMessage(104, error));
    }

    @Override
    public void onCompletion() {
        Log.d("mmc", "------comp");
    }

    @Override
    public void onInfo(int info) {
        Log.d("mmc", "----doInfo--");
    }

    @Override
    public void onSeekComplete() {
        Log.d("mmc", "--doSeekComplete----");
    }

    @Override
    public void onBufferingUpdate(int percent) {
        Log.d("mmc", "----doBufferingUpdate--");
    }

    @Override
    public void onSurfaceReady() {
        Log.d("mmc", "----doSurfaceCreated--");
        // Both players reapply their surfaces whenever a surface becomes ready.
        if (player != null) {
            player.applySurface();
        }
        if (subPlayer != null) {
            subPlayer.applySurface();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The floating window needs the follow flag off, overlay permission granted and the
        // preference unset.
        if (!AppSession.getInstance().isFollowEnabled() && overlayGranted
                && TextUtils.isEmpty(PreferenceUtils.getString("wx_WORLD_GIFT_SCOKET_CLOSED"))) {
            showFloatWindow();
        }
    }

    public void releasePlayers() {
        if (player != null) {
            player.release();
            // Setting player to null makes any pending retry task stop at its null check.
            player = null;
            AppSession.getInstance().setPanel(null);
        }
        if (subPlayer != null) {
            subPlayer.release();
            subPlayer = null;
        }
    }

    public void resumePlayback() {
        // Nothing happens until a main URL has been played; the main player replays, and the
        // co-host resumes from its last URL.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        if (player != null) {
            player.replay();
            if (hasSubAuthor && subPlayer != null) {
                subPlayer.play(subStreamUrl);
            }
        }
    }

    public void pausePlayers() {
        // The main player is released only if it is playing, while subPlayer is always released.
        if (player != null && player.isPlaying()) {
            player.release();
        }
        if (subPlayer != null) {
            subPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timers are stopped first so that no task touches a released player, and join then
        // waits for the play thread to end.
        stopRetryTimers();

        if (playThread != null) {
            try {
                playThread.interrupt();
                playThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The players are kept only when the session still holds a panel and overlay permission
        // was granted.
        if (AppSession.getInstance().getPanel() == null || !overlayGranted) {
            releasePlayers();
        }

        // If releasePlayers already ran, subPlayer is null and this step is skipped.
        if (hasSubAuthor && subPlayer != null) {
            subPlayer.release();
        }
        AppSession.getInstance().setGiftEnabled(false);
        if (mLoadView != null) {
            mLoadView.setVisibility(View.INVISIBLE);
            mLoadView.release();
        }
    }

    public void toggleSubStream(boolean isMini) {
        // Mini mode releases the main player and shows the anchor as the sub stream with size
        // based on its phone flag; leaving mini mode stops the sub stream and replays the main
        // player.
        if (isMini) {
            if (player != null) {
                player.release();
            }
            showSubStream(SubAuthorBean.switchSubAuthorBean(anchor), false);
        } else {
            stopSubStream();
            player.replay();
        }
    }
}
