/*
 * Wraps the TT ad SDK for two flows that share one callback field: a rewarded video that is
 * preloaded and shown on demand, and a splash ad that is fetched first and attached to a container
 * later. initSdk must run first, because it picks the app id, code ids and app name from the
 * package name and starts the SDK with device-data access turned off. For rewards, init preloads a
 * video into rewardVideoAd. showInterstitial plays that video and drops it, or, when none is
 * cached, loads one that plays as soon as it arrives; each close preloads the next video. For
 * splash, showBanner starts the load with a 3000 ms limit, and release later puts the loaded view
 * into the container or reports onClosed.
 */
package com.quanenix.play.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quanenix.play.ads2.AdHelper;
import com.quanenix.play.ads2.AdListener;
import com.quanenix.play.app.QuaneNixApplication;
import com.sylera.ishow.base.WeakHandler;

public class CsjAdManager implements AdHelper {
    /**
     * Holds this manager for the delayed message posted by startSplashTimeout; a loaded splash
     * removes all of its pending messages.
     */
    private final WeakHandler handler = new WeakHandler<>(this);
    /**
     * Listener for whichever flow started last. showBanner and showInterstitial both overwrite it,
     * so when the two flows overlap, splash and reward events reach the same listener.
     */
    private AdListener callback;
    private FrameLayout splashContainer;
    private TTSplashAd splashAd;
    private boolean splashDone;

    /**
     * Reward video held by a manual preload. Null means nothing is ready, and every show clears
     * it, so one ad is never played twice.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTAdNative adNative;
    /**
     * Lets the reward download listener log the active state once per run; onIdle resets it.
     */
    private boolean downloadActive;

    private String appId;
    private String splashCodeId;
    private String rewardCodeId;
    private String appName;

    @Override
    public void initSdk(Context context) {
        // If the package name matches none of the three, the ids and name keep their earlier
        // values (null on the first call), and the SDK is started with them.
        if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.nhwc")) {
            appId = "YOUR_CSJ_APP_ID_NHWC";
            splashCodeId = "YOUR_CSJ_SPLASH_CODE_ID_NHWC";
            rewardCodeId = "YOUR_CSJ_REWARD_CODE_ID_NHWC";
            appName = "你画我猜";
        } else if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.play")) {
            appId = "YOUR_CSJ_APP_ID_PLAY";
            splashCodeId = "YOUR_CSJ_SPLASH_CODE_ID_PLAY";
            rewardCodeId = "YOUR_CSJ_REWARD_CODE_ID_PLAY";
            appName = "丸子";
        } else if (QuaneNixApplication.getInstance().getPackageName().equals("com.quanenix.cyjl")) {
            appId = "YOUR_CSJ_APP_ID_CYJL";
            splashCodeId = "YOUR_CSJ_SPLASH_CODE_ID_CYJL";
            rewardCodeId = "YOUR_CSJ_REWARD_CODE_ID_CYJL";
            appName = "成语接龙";
        }
        //穿山甲初始化
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .customController(new TTCustomController() {
                            // Every permission query returns false, so the SDK is told not to read
                            // Wi-Fi state, write external storage, use location, read phone state
                            // or read the Android ID.
                            @Override
                            public boolean isCanUseWifiState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return false;
                            }
                        })
                        .appId(appId)
                        .useTextureView(true)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType()
                        .supportMultiProcess(false)
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.d("CSJAdsHolder", "穿山甲初始化成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.d("CSJAdsHolder", "穿山甲初始化失败:" + msg);
                    }
                });
    }

    @Override
    public void init(final Activity activity) {
        // Preloads without showing; the video stays in rewardVideoAd until showInterstitial plays
        // it.
        prepareRewardAd(activity, false);
    }

    /**
     * Creates a new TTAdNative on every call before loading, so the load does not use the instance
     * that startSplashTimeout set up.
     */
    public void prepareRewardAd(final Activity activity, boolean autoShow) {
        createAdNative(activity);
        loadRewardVideo(activity, autoShow);
    }

    @Override
    public void showInterstitial(Activity activity, AdListener callback) {
        this.callback = callback;
        // Either plays the cached video or, when none is cached, starts a load with autoShow true;
        // in both cases reward events go to the callback just stored.
        showCachedReward(activity);
    }

    @Override
    public void showBanner(final Activity activity, FrameLayout container, AdListener callback) {
        this.splashContainer = container;
        this.callback = callback;
        // The timeout message is posted before the load starts, so it is pending while the request
        // runs; the load itself also uses a 3000 ms limit.
        startSplashTimeout();
        // Only loads the ad. The splash view is attached when release is called after
        // onSplashAdLoad has stored splashAd.
        loadSplashAd();
    }

    private void notifyClosed() {
        if (callback != null) {
            callback.onClosed();
        }
    }

    /**
     * The user id comes from the login info and the package name travels as media extra. A load
     * error is logged, and for an auto-shown load it also reports onClosed.
     */
    private void loadRewardVideo(final Activity activity, final boolean autoShow) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(QuaneNixApplication.getInstance().getLoginInfo().getUhex())
                .setMediaExtra(QuaneNixApplication.getInstance().getPackageName())
                .setOrientation(1)
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("=mmc=", message);
                // A failed manual preload stays silent, but a failed auto-show load reports
                // onClosed, which releases a caller waiting on showInterstitial.
                if (autoShow) {
                    notifyClosed();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("=mmc=", "----rewardVideoAd video cached----");

            }

            //视频广告加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("=mmc=", "rewardVideoAd loaded");
                rewardVideoAd = ad;
                // A null ad leaves rewardVideoAd null, so the next showInterstitial starts another
                // load.
                if (rewardVideoAd == null) {
                    return;
                }

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onOpened();
                        }
                        Log.d("=mmc=", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("=mmc=", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("=mmc=", "rewardVideoAd close");
                        // Starts preloading the next video before reporting onClosed, so a later
                        // showInterstitial can find one cached.
                        init(activity);
                        if (callback != null) {
                            callback.onClosed();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d("=mmc=", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d("=mmc=", "rewardVideoAd error");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d("=mmc==", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // onReward fires on every verify callback whatever the value of
                        // rewardVerify; that flag only goes to the log.
                        if (callback != null) {
                            callback.onReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("=mmc=", "rewardVideoAd has onSkippedVideo");
                    }


                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting on idle lets the next active download log its message again.
                        downloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs only on the first onDownloadActive after the flag was cleared.
                        if (!downloadActive) {
                            downloadActive = true;
                            Log.d("=mmc=", "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("=mmc=", "下载暂停，点击下载区域继续");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("=mmc=", "下载失败，点击下载区域重新下载");

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("=mmc=", "下载完成，点击下载区域重新下载");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("=mmc=", "安装完成，点击下载区域打开");

                    }
                });
                // An auto-shown ad is played once its listeners are set and the reference is
                // dropped, so the cache stays empty and the next showInterstitial triggers a new load.
                if (autoShow) {
                    rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    private void createAdNative(Context context) {
        //创建TTAdNative对象,用于调用SDK相关接口,在载入广告前完成
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Runs the SDK's permission check with this context before the native instance is created.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        adNative = (ttAdManager.createAdNative(context));
    }

    private void showCachedReward(Activity activity) {
        // Clearing the field after showing means a second call cannot replay the same ad; the
        // onAdClose handler set at load time preloads the replacement.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            rewardVideoAd = null;
        } else {
            // Loads with autoShow true, so the video plays from onRewardVideoAdLoad instead of
            // here.
            prepareRewardAd(activity, true);
            Log.d("=mmc=", "请先加载广告");
        }
    }

    private void startSplashTimeout() {
        // Splash loads use an instance bound to the application context rather than to an
        // activity.
        adNative = (TTAdSdk.getAdManager()).createAdNative(QuaneNixApplication.getInstance());
        WeakHandler localHandler = handler;
        // Message 1 fires after 3000 ms unless onSplashAdLoad clears the handler first; the error
        // and timeout paths leave it queued.
        localHandler.sendEmptyMessageDelayed(1, 3000);
    }

    private void loadSplashAd() {
        AdSlot localAdSlot = new AdSlot.Builder().setCodeId(splashCodeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        adNative.loadSplashAd(localAdSlot, new TTAdNative.SplashAdListener() {

            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("mmc=", message);
                splashDone = true;
                Log.d("=mmc=", "===========error code:" + code + "," + "message:" + message);
                // An error, like a timeout, ends the splash flow with onClosed, so the caller
                // moves on without a splash.
                notifyClosed();
            }

            @Override
            @MainThread
            public void onTimeout() {
                splashDone = true;
                Log.d("=mmc=", "===========开屏广告加载超时");
                notifyClosed();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ttSplashAdd) {
                Log.d("mmc=", "开屏广告请求成功");
                splashDone = true;
                // Cancels the pending timeout message now that a result has arrived, so only this
                // load result drives the flow.
                handler.removeCallbacksAndMessages(null);
                if (ttSplashAdd == null) {
                    return;
                }
                // Stored for release, which takes its view. A null ad returns before this line,
                // which leaves release to report onClosed.
                splashAd = ttSplashAdd;
                ttSplashAdd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("mmc=", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("mmc=", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("mmc=", "onAdSkip");
                        // A skip reports only onClosed, so AdReporter does not send its
                        // splash-complete report.
                        notifyClosed();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("mmc=", "onAdTimeOver");
                        if (callback != null) {
                            // When the countdown runs out, onCompleted is reported first and
                            // onClosed after it.
                            callback.onCompleted();
                        }
                        notifyClosed();
                    }
                });
                // The download listener is attached only for interaction type 4; other types get
                // none.
                if (ttSplashAdd.getInteractionType() == 4) {
                    ttSplashAdd.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // The flag belongs to each listener instance, so each loaded splash
                            // logs its first download progress once.
                            if (!started) {
                                Log.d("=mmc=", "===========下载中..");
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("=mmc=", "===========下载暂停...");
                        }

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("=mmc=", "===========下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    @Override
    public void release() {
        // With no splash loaded yet, or after an error, a timeout or a null ad, release only
        // reports onClosed.
        if(splashAd == null) {
            notifyClosed();
            return;
        }
        View splashView = splashAd.getSplashView();
        if (splashView != null) {
            // Clears the container first so the splash view is its only child.
            splashContainer.removeAllViews();
            splashContainer.addView(splashView);
        } else {
            // A loaded ad without a view also ends the flow with onClosed.
            notifyClosed();
        }
    }
}
