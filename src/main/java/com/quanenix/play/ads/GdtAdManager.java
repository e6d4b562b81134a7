/*
 * Wraps the GDT ad SDK behind AdHelper with two ads: a rewarded video that must be loaded and
 * cached before it can play, and a splash that is fetched now and shown later. When
 * showInterstitial finds no usable video, it sets pendingShow and reloads. The cached callback
 * then calls showInterstitial again with the stored activity and listener; if the load fails while
 * pendingShow is set, onClosed is reported instead. A shown video reports onOpened and
 * onTencentSign and then starts loading the next video, and a reward reports onTencentAward before
 * onReward. For the splash, showBanner only fetches the ad and release draws it into the
 * container.
 */
package com.quanenix.play.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanenix.play.ads2.AdHelper;
import com.quanenix.play.ads2.AdListener;
import com.quanenix.play.utils.DownloadConfirmHelper;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class GdtAdManager implements AdHelper {
    private AdListener callback;
    private ViewGroup splashContainer;
    private SplashAD splashAd;
    private long splashLoadTime;
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by onADLoad and cleared by init; showInterstitial needs both this and videoCached before
     * it plays.
     */
    private boolean rewardLoaded;
    private boolean videoCached;

    private Activity activity;
    /**
     * True while a show request waits on a reload. It is cleared once the cached callback retries
     * or an error reports onClosed.
     */
    private boolean pendingShow = false;

    private SplashADListener splashListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.d("=mmc=", "===========SplashADDismissed");
            notifyClosed();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d("=mmc=", "===========加载失败" + error.getErrorMsg() + ",code=" + error.getErrorCode());
            notifyClosed();
        }

        @Override
        public void onADPresent() {
            Log.d("=mmc=", "===========splash 成功展示");
        }

        @Override
        public void onADClicked() {
            Log.d("=mmc=", "SplashADClicked " + "clickUrl: " + splashAd.getApkInfoUrl());
        }

        @Override
        public void onADTick(long l) {
            Log.d("=mmc=", "===========SplashADTick " + l + "ms");
        }

        @Override
        public void onADExposure() {
            Log.d("=mmc=", "===========splash 曝光");
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            splashAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            Log.d("=mmc=", "===========SplashADFetch expireTimestamp:" + expireTimestamp);
            // Turns the time left into minutes and seconds. An expiry 125000 ms ahead gives diff
            // 125 and minute 2, so the log shows 2 minutes 5 seconds.
            long diff = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000;
            long minute = diff / 60;
            Log.d("=mmc=", "===========加载成功" + ",广告将在:" + minute + "分" + (diff - 60 * minute) + "秒后过期，请在此之前展示(showAd)");
        }
    };

    private RewardVideoADListener rewardListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            rewardVideoAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            rewardLoaded = true;
            String log = "加载成功 过期时间" + new Date(System.currentTimeMillis() + rewardVideoAd.getVideoDuration() - SystemClock.elapsedRealtime());
            Log.d("=mmc=", "===========video " + log);
            Log.d("=mmc=", "eCPM = " + rewardVideoAd.getECPM() + " , eCPMLevel = " + rewardVideoAd.getECPMLevel());
        }

        @Override
        public void onVideoCached() {
            videoCached = true;
            Log.d("=mmc=", "===========onvideocCached");
            // Retries only when a show is pending and the activity and listener from that request
            // are still held.
            if (pendingShow && activity != null && callback != null) {
                showInterstitial(activity, callback);
                pendingShow = false;
            }
        }

        @Override
        public void onADShow() {
            if (callback != null) {
                callback.onOpened();
                // Requests the sign here so that it can arrive before onReward calls
                // onTencentAward, which sends it.
                callback.onTencentSign();
            }
            Log.d("=mmc=", "===========video  show");
            // Loads the next video as soon as this one shows, so the same object is refilled for a
            // later showInterstitial.
            rewardVideoAd.loadAD();
        }

        @Override
        public void onADExpose() {
            Log.d("=mmc=", "===========video onAdExpose");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            Log.d("=mmc=", "===========video  onReward");
            if (callback != null) {
                // Award first, then onReward; in AdReporter the award sends the sign fetched when
                // the video showed.
                callback.onTencentAward();
                callback.onReward();
            }
        }

        @Override
        public void onADClick() {
            Log.d("=mmc=", "=========video==onADClick " + "clickUrl: " + rewardVideoAd.getApkInfoUrl());
        }

        @Override
        public void onVideoComplete() {
            Log.d("=mmc=", "=========video==onVideoComplete");
        }

        @Override
        public void onADClose() {
            Log.d("=mmc=", "=========video==onAdClose");
            if (callback != null) {
                callback.onClosed();
            }
        }

        @Override
        public void onError(AdError adError) {
            Log.d("=mmc=", "==========video广告错误 " + String.format(Locale.getDefault(),
                    "onError, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg()));
            // Only a pending show gets onClosed; a failed background preload stays silent.
            if (pendingShow) {
                pendingShow = false;
                notifyClosed();
            }
        }
    };

    @Override
    public void initSdk(Context context) {
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");
    }

    @Override
    public void init(Activity activity) {
        //激励视频准备
        rewardVideoAd = new RewardVideoAD(activity, "YOUR_GDT_REWARD_POS_ID", rewardListener, true);
        // Resets both flags so that showInterstitial waits for this new load and cache.
        rewardLoaded = false;
        videoCached = false;
        rewardVideoAd.loadAD();
    }

    @Override
    public void showInterstitial(Activity activity, AdListener callback) {
        this.activity = activity;
        this.callback = callback;
        if (rewardLoaded && videoCached && rewardVideoAd != null) {
            // A video that was already shown or has expired is not replayed; a new load is
            // requested, and it plays once cached.
            if (rewardVideoAd.hasShown()) {
                requestReward(activity);
                Log.d("=mmc=", "===========此条广告已经展示过，请再次请求广告后进行广告展示！");
                return;
            }
            if (!rewardVideoAd.isValid()) {
                requestReward(activity);
                Log.d("=mmc=", "===========激励视频广告已过期，请再次请求广告后进行广告展示！");
                return;
            }
            rewardVideoAd.showAD(activity);
        } else {
            requestReward(activity);
            Log.d("=mmc=", "===========成功加载广告后再进行广告展示！");
        }
    }

    private void requestReward(Activity activity) {
        pendingShow = true;
        init(activity);
    }

    @Override
    public void showBanner(final Activity activity, final FrameLayout splashContainer, AdListener callback) {
        Log.d("=mmc=", "===========load开屏");
        this.callback = callback;
        this.splashContainer = splashContainer;
        splashLoadTime = System.currentTimeMillis();
        // Creates the splash and fetches it without displaying it; display waits for release.
        splashAd = new SplashAD(activity, "YOUR_GDT_SPLASH_POS_ID", splashListener, 0);
        splashAd.fetchAdOnly();
    }

    @Override
    public void release() {
        // release needs both the ad and a container from showBanner; otherwise it only logs and
        // sends no onClosed.
        if (splashAd != null && splashContainer != null) {
            splashAd.showAd(splashContainer);
            return;
        }
        Log.d("=mmc=", "===========请先加载开屏广告");
    }

    private void notifyClosed() {
        if (callback != null) {
            callback.onClosed();
        }
    }
}
