/*
 * Runs the launch sequence. On first launch a privacy-policy prompt comes first, then an app-list
 * prompt and a runtime permission request, and these lead into the splash ad. Separately, the
 * first window focus starts a boot animation and, two seconds later, shows either the first-use
 * guide pager or the network check. Once online, the activity posts a config request with itself
 * as listener. The reply fills shared constants, starts background voice-file syncing, and then
 * either shows a third-party ad or routes to the main or login screen. The flags splashClosed and
 * thirdAdsShowing decide where an ad's close callback leads. Voice syncing uses static state
 * shared by loadSoundFiles, downloadSound and clearSoundCache, so it outlives the activity
 * instance.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.ImagePagerAdapter;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.download.DownloadTask;
import com.quanenix.play.controller.request.AppConfigRequest;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.SoundInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.PrivatePolicyDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.NetworkUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SoundFileUtils;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.sylera.ishow.view.dialogs.CommonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseFragmentActivity implements ResultListener<Config> {
    /**
     * Holds the last config reply. It is static so that VoiceLoadTask, which runs on another
     * thread, reads the value set in onSuccess.
     */
    private static Config config;
    /**
     * With a single image the guide pager has one page, so showBootAnimation shows the start
     * button at once instead of waiting for onPageSelected.
     */
    private int[] guideImages = new int[]{
              R.drawable.guide_three
    };

    /**
     * 语音文件的目录
     */
    private static String soundDir =
              Environment.getExternalStorageDirectory().getAbsolutePath() + "/wanzi/_sound";

    /**
     * File names found in soundDir before renaming; clearSoundCache clears and nulls this once
     * every download of the batch has finished.
     */
    private static List<String> soundFileNames;
    /**
     * Maps the file name taken from each missing sound's URL to that sound's unid, so local files
     * that already carry that name can be renamed.
     */
    private static HashMap<String, String> soundUnids;
    private static List<SoundInfo> sounds;
    /**
     * Number of downloads started by loadSoundFiles; downloadSound compares downloadedCount with
     * it to detect the last completion.
     */
    static int soundCount;
    /**
     * Incremented by each finished download; reaching soundCount triggers path loading and cache
     * clearing.
     */
    static int downloadedCount = 0;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    private ImagePagerAdapter guideAdapter;
    /**
     * Makes the boot animation and the delayed guide check run only the first time the window
     * gains focus.
     */
    private boolean firstFocus = true;
    @BindView(R.id.iv_boot_ic)
    ImageView mIvBootIc;

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.viewpager_guide)
    ViewPager viewpager;
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Provider key passed to ProviderRegistry: 1 by default and 2 on API 30 and above.
     * showSplashAd sets it and showThirdPartyAd reuses it.
     */
    private int splashAdType;

    /**
     * Set when the splash ad closes while no third-party ad is showing, so onSuccess skips the
     * third-party ad and goes straight to main or login.
     */
    private boolean splashClosed ;
    /**
     * Set by showThirdPartyAd; it tells the ad close callback to leave for main or login instead
     * of running the network check again.
     */
    private boolean thirdAdsShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuaneNixApplication.appCount = 1;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        ScreenUtils.adaptScreen(this);
        // Starts the consent and permission chain; the splash ad begins only at the end of it.
        checkPrivacyPolicy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once per activity: the animation plays while a 2000 ms delay holds back the guide
        // or the network check.
        if (hasFocus && firstFocus) {
            showBootAnimation();
            MainThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideOrEnter();
                }
            }, 2000);
            firstFocus = false;
        }
    }

    /**
     * 开机动画
     */
    private void showBootAnimation() {

        if (QuaneNixApplication.getInstance().getPackageName().contains("")) {
            mIvBootIc.setImageResource(R.drawable.booticon_nhwc);
        } else if (QuaneNixApplication.getInstance().getPackageName().contains("")) {
            mIvBootIc.setImageResource(R.drawable.booticon_cyjl);
        }

        if (guideImages.length == 1) {
            ivStart.setVisibility(View.VISIBLE);
        }
        // The scaled tada takes 1500 ms, after which the boot icon bounces in over 500 ms.
        ViewAnimator.animate()
                  .scale(.3f, 1f)
                  .tada()
                  .interpolator(new AccelerateDecelerateInterpolator())
                  .duration(1500)
                  .thenAnimate(mIvBootIc)
                  .bounceIn()
                  .duration(500)
                  .start();
        // 播放动画
        Drawable splashDrawable = null;
        // Any failure here, including the drawable not being an AnimationDrawable, is swallowed so
        // the screen continues without the frame animation.
        try {
            splashDrawable = this.getResources().getDrawable(R.drawable.animation_welcome_splish);
            if (null != splashDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) splashDrawable;
                ivLoading.setBackgroundDrawable(animationDrawable);
                animationDrawable.start();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示引导页或者应用首页
     */
    private void showGuideOrEnter() {
        // Defaults to true, so a fresh install shows the guide; onClick stores false when the user
        // taps start.
        boolean firstUse = PrefsUtils.getBoolean("first.use.app", true);
        if (firstUse) {
            rlGuide.setVisibility(View.VISIBLE);
            rlSplash.setVisibility(View.GONE);
            guideAdapter = new ImagePagerAdapter(guideImages, this);
            viewpager.setAdapter(guideAdapter);
            viewpager.addOnPageChangeListener(pageChangeListener);
        } else {
            checkNetworkAndEnter();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The start button shows only on the last page. With three pages it appears at
            // position 2 and hides again when the user swipes back.
            if (position == guideAdapter.getCount() - 1) {
                ivStart.setVisibility(View.VISIBLE);
            } else {
                ivStart.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick(R.id.iv_start)
    public void onClick(View view) {
        // Starts the network check, then stores the flag so the next launch skips the guide.
        if (view.getId() == R.id.iv_start) {
            checkNetworkAndEnter();
            PrefsUtils.putBoolean("first.use.app", false);
        }
    }

    private void checkNetworkAndEnter() {
        // The delayed call from onWindowFocusChanged or an ad callback can arrive after the
        // activity has begun finishing; returning early avoids requests and dialogs on a closing
        // screen.
        if (isFinishing()) {
            return;
        }

        if (NetworkUtils.isNetworkAvailable()) {
            sendStartupRequest();
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * 网络未连接提示
     */
    private void showNoNetworkDialog() {
        // The alert has one button and ignores back, so the only way out is to retry: if online it
        // sends the request, and if still offline it closes the activity.
        CustomAlert.AlertBuilder.build(this)
                  .sure("", new CustomAlert.OnAlertDialogClick() {
                      @Override
                      public void onClick(View v, Dialog dialog) {
                          dialog.dismiss();
                          if (NetworkUtils.isNetworkAvailable()) {
                              sendStartupRequest();
                          } else {
                              finish();
                          }
                      }
                  })
                  .setMsg("无网络连接,请检查当前网络设置")
                  .setCanBack(false)
                  .setHasCancleBtn(false)
                  .create()
                  .show();
    }

    /**
     * Called by PermissionGen when request code 200 is reported granted; it continues with the
     * config request.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomethingAfterClick() {
        sendStartupRequest();
    }

    /**
     * Also bound to a granted result for request code 200; it continues with the config request.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomethingAfterClickFailed() {
        sendStartupRequest();
    }

    @Override
    protected void initViews() {
    }

    /**
     * The reply arrives in onSuccess or onFailure of this activity; the local start time is
     * recorded in whole seconds for the offset computed there.
     */
    private void sendStartupRequest() {
        new AppConfigRequest(this).post();
        Constants.localStartTime = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    public void onSuccess(Response<Config> response) {
        config = response.getData();
        showHeadTips(config.getHead_tips());
        QuaneNixApplication.getInstance().setConfig(config);
        Constants.serverStartTime = config.getServer_ts();
        Constants.aboutUrl = config.getAbout_url();
        Constants.agreementHelpUrl = config.getService_url();
        // Offset between the local and server start times; for example, local 1000 and server 990
        // give 10, which is saved to preferences.
        long interval = Constants.localStartTime - Constants.serverStartTime;
        PrefsUtils.putLong("server.time.interval", interval);
        // 处理语音文件
        TaskExecutor.execute(new VoiceLoadTask());
        // The third-party ad runs only if the splash ad has not already closed and the config
        // value is 1; otherwise navigation happens now.
        if (!splashClosed && config.getIs_show_thirdAds() == 1) {
            // 展示第三方广告
            showThirdPartyAd();
        } else {
            // 进入主界面或登录界面
            goToMainOrLogin();
        }
    }

    private void goToMainOrLogin() {
        // restoreLogin decides whether a saved login exists; even with one, a login older than 15
        // days sends the user to the login screen.
        boolean canLogin = LoginManager.restoreLogin();
        if (canLogin) {
            // The expired branch returns before finish(), so only on that path does this activity
            // stay open behind the login screen.
            if (isLoginExpired()) {
                startActivity(LoginActivity.class);
                return;
            } else {
                // Forwards four string extras from the launching intent to MainActivity.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("", getIntent().getStringExtra(""));
                intent.putExtra("", getIntent().getStringExtra(""));
                intent.putExtra("nickname", getIntent().getStringExtra("nickname"));
                intent.putExtra("icon", getIntent().getStringExtra("icon"));
                startActivity(intent);
            }
        } else {
            startActivity(LoginActivity.class);
        }
        // Closing here plays the fade-out set in finish() and removes the welcome screen from the
        // back stack.
        finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Any config failure ends the welcome screen and shows the returned message as a toast.
        finish();
        ToastUtils.showToast(this, msg);
    }

    /**
     * Runs on TaskExecutor so file listing, renaming and download setup stay off the UI thread; it
     * reads the static config set just before it was queued.
     */
    class VoiceLoadTask implements Runnable {
        @Override
        public void run() {
            // 处理语音
            loadSoundFiles(config.getVoice_list());
        }
    }

    /**
     * Picks the ad provider by API level and registers a close callback that drives the rest of
     * startup.
     */
    private void showSplashAd() {
        splashAdType = 1;
        if (Build.VERSION.SDK_INT >= 30) {
            splashAdType = 2;
        }
        ProviderRegistry.getProvider(splashAdType).show(this,mSplashContainer, new AdReporter(WelcomeActivity.this, Constants.splashAdUnitId) {
            @Override
            public void onClosed() {
                if(thirdAdsShowing){
                    goToMainOrLogin();
                } else {
                    splashClosed = true;
                    checkNetworkAndEnter();
                }
            }
        });
    }

    /**
     * Makes the splash container visible and asks the provider chosen by splashAdType to show.
     */
    private void showThirdPartyAd(){
        thirdAdsShowing = true;
        mSplashContainer.setVisibility(View.VISIBLE);
        ProviderRegistry.getProvider(splashAdType).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any ad views left in the container when the activity is destroyed.
        mSplashContainer.removeAllViews();
    }

    /**
     * Reads the stored login time. A value of 0 means no time is saved yet, so the current time is
     * stored and the login counts as fresh.
     */
    private boolean isLoginExpired() {
        long now = System.currentTimeMillis();
        long lastLoginTime = PrefsUtils.getLong("last_login_time");

        if (lastLoginTime == 0) {
            PrefsUtils.putLong("last_login_time", System.currentTimeMillis());
            return false;
        }
        long diff = now - lastLoginTime;
        // 15 days is 15 × 86,400,000 = 1,296,000,000 ms, which fits in an int; a gap of exactly
        // that length already counts as expired.
        if (diff >= 15 * 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Schedules each tip separately on the main thread, delayed by its show field in seconds; for
     * example, show = 3 posts after 3000 ms. Event code 6 goes to EventBusHelper as given.
     */
    private void showHeadTips(List<Config.HeadTips> tipsList) {
        if (tipsList == null || tipsList.isEmpty()) return;
        for (final Config.HeadTips tips : tipsList) {
            MainThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 延时post
                    EventBusHelper.post(6, tips);
                }
            }, tips.show * 1000);
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    /**
     * Adds a fade-in for the next screen while this one stays in place.
     */
    @Override
    protected void startActivity(Class activityClass) {
        super.startActivity(activityClass);
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_stay);
    }

    /**
     * Pairs with startActivity so this screen fades out instead of using the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay, android.R.anim.fade_out);
    }

    /**
     * 加载语音资源，包括将已下载的语音文件重命名，计算语音下载个数
     */
    private static void loadSoundFiles(List<SoundInfo> list) {
        // A null list leaves the sound directory untouched.
        if (list == null) return;
        soundFileNames = SoundFileUtils.listFileNames(soundDir, "");
        final List<SoundInfo> soundInfos = // 未下载的文件
                  SoundFileUtils.excludeDownloaded(list, soundFileNames);
        // An empty result means local files already cover the list, so paths are loaded from disk
        // and no download starts.
        if (soundInfos.size() == 0) {
            SoundPathManager.loadSoundPaths(soundDir);
            return;
        }
        SoundFileUtils.deleteFiles(soundDir, "");
        SoundFileUtils.deleteFiles(soundDir, "");
        // 遍历本地已存在的声音文件，更改文件名格式
        // 文件名变更为：原文件名前缀_unid
        soundUnids = new HashMap<>();
        // Keys are the file names taken from each missing sound's URL, so a local file with the
        // same name can be matched to its unid.
        for (SoundInfo info : soundInfos) {
            String fileName = SoundFileUtils.getFileName(info.url);
            soundUnids.put(fileName, info.unid);
        }
        // Each matching local file is renamed to its prefix, an underscore, the unid and a fixed
        // suffix. Only the text before the first dot is kept as the prefix; for example,
        // "bell.mp3" with unid "7" begins "bell_7".
        if (soundFileNames != null) {
            for (String name : soundFileNames) {
                if (soundUnids.containsKey(name)) {
                    // 需要重命名
                    String unid = soundUnids.get(name);
                    String prefix = name.split("\\.")[0];// 不带后缀的文件名
                    String newName = prefix + "_" + unid + ""; // 更改文件名格式
                    File oldFile = new File(soundDir, name);
                    File newFile = new File(soundDir, newName);
                    oldFile.renameTo(newFile);
                }
            }
        }
        // The directory is listed again after renaming, so files that now carry their unid are no
        // longer counted as missing.
        final List<String> fileNames = SoundFileUtils.listFileNames(soundDir, "");
        sounds = SoundFileUtils.excludeDownloaded(list, fileNames);
        // soundCount must be set before any download starts, because each completion compares
        // against it.
        soundCount = sounds.size();
        for (SoundInfo info : sounds) {
            downloadSound(info.url, info.unid);
        }
    }

    /**
     * 下载语音文件
     */
    public static void downloadSound(final String url, final String unid) {
        // Each call builds its own DownloadTask that writes into soundDir and carries the unid
        // along.
        final File dir = new File(soundDir);
        final DownloadTask task = new DownloadTask(
                  QuaneNixApplication.getInstance(),
                  url,
                  dir,
                  1,
                  unid
        );
        try {
            task.download(new DownloadTask.DownloadListener() {
                @Override
                public void onDownloaded(int fileType, String url, String filePath) {
                    // Runs once per finished download. If the file saved under the task's own name
                    // exists, it is renamed to the unique name built from the URL and unid.
                    downloadedCount++;
                    String name = task.getFileName();
                    File oldFile = new File(dir, name);
                    File newFile = new File(dir, SoundFileUtils.buildUniqueFileName(url, unid));
                    if (oldFile.exists()) {
                        oldFile.renameTo(newFile);
                    }
                    // Only the download that brings the count up to soundCount loads the sound
                    // paths and clears the cached lists.
                    if (downloadedCount == soundCount) {
                        SoundPathManager.loadSoundPaths(soundDir);
                        clearSoundCache();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存的语音相关的对象
     */
    public static void clearSoundCache() {
        // Each list is cleared and then set to null; the null checks make repeated calls harmless.
        if (soundFileNames != null) {
            soundFileNames.clear();
            soundFileNames = null;
        }
        if (soundUnids != null) {
            soundUnids.clear();
            soundUnids = null;
        }
        if (sounds != null) {
            sounds.clear();
            sounds = null;
        }
    }

    private void checkPrivacyPolicy() {
        // Defaults to true, so the privacy dialog appears until this preference is stored as
        // false.
        boolean firstLaunch = PrefsUtils.getBoolean("private_policy_first", true);

        // Stored by showAppListPermissionDialog from whichever button was pressed.
        boolean hasAgreed = PrefsUtils.getBoolean("agree_use_installed_package_permission");

                // On first launch, agreeing moves on to the app-list prompt and declining leaves
                // the screen as it is. On later launches a stored agreement goes straight to the
                // splash; otherwise the app-list prompt appears again.
                if (firstLaunch) { // 第一次启动时询问用户隐私政策
            PrivatePolicyDialog policyDialog = new PrivatePolicyDialog(this);
            policyDialog.setPolicyAgreeListener(new PrivatePolicyDialog.PolicyAgreeListener() {
                @Override
                public void onAgree(Dialog dialog) {
                    showAppListPermissionDialog();
                }

                @Override
                public void onDisagree(Dialog dialog) {
                }
            });
            DialogUtils.showDialog(policyDialog);
                } else  // 第N次启动时根据用户之前的选择 询问是否要读取应用列表
            if (hasAgreed) {
                startSplash();
            } else {
                showAppListPermissionDialog();
            }
    }
    @Override
    public void   onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands results to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 100 routes the outcome to doSomething on success or doFailSomething on failure.
     */
    private void requestPermissions() {
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Both buttons store the choice and then request runtime permissions, so startup continues
     * either way; the stored flag only decides whether this dialog returns on a later launch.
     */
    private void showAppListPermissionDialog(){
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setContent("“丸子”需要使用应用列表权限（QQ、微信登录、推送），是否允许？")
                .setCancelText("")
                .setConfirmText("")
                .setListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        PrefsUtils.putBoolean("agree_use_installed_package_permission",true);

                        requestPermissions();
                    }

                    @Override
                    public void onCancel() {
                        PrefsUtils.putBoolean("agree_use_installed_package_permission",false);

                        requestPermissions();
                    }
                })
                .build();
        // Neither back nor an outside tap dismisses it, so one of the two buttons must be pressed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Success and failure both initialise the SDKs and start the splash, so denied permissions do
     * not block startup.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        QuaneNixApplication.getInstance().initSdks();
        startSplash();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        QuaneNixApplication.getInstance().initSdks();
        startSplash();
    }

    /**
     * Sets the analytics scenario type before the splash ad begins.
     */
    private void startSplash(){
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        showSplashAd();
    }
}
