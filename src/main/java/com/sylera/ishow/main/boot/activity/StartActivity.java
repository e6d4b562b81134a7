/*
 * Splash screen shown at launch. It clears stored login data and starts the boot requests, then
 * 2000 ms later shows the server-supplied splash image with a 3 s countdown ring before it opens
 * MainActivity. Every exit path (empty URL, failed image load, end of the countdown, tap on the
 * ring) goes through goToMain, which cancels the timer, finishes this screen and forwards any
 * push_msg extra. onDestroy cancels both the countdown and the delayed task.
 */
package com.sylera.ishow.main.boot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.quanenix.play.utils.MainThreadUtils;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.config.AppConfig;
import com.sylera.ishow.config.UmEvent;
import com.sylera.ishow.main.boot.startup.BootManager;
import com.sylera.ishow.main.home.activity.MainActivity;
import com.sylera.ishow.model.PushMsgModel;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;
import com.sylera.ishow.uitls.ThreadUtils;
import com.sylera.ishow.widget.CircleProgress;

public class StartActivity extends BaseActivity {


    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.time_cp)
    CircleProgress mTimeCp;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_point1)
    ImageView ivPoint1;
    @BindView(R.id.iv_point2)
    ImageView ivPoint2;
    @BindView(R.id.iv_point3)
    ImageView ivPoint3;
    @BindView(R.id.iv_point4)
    ImageView ivPoint4;


    private BootManager initLoader;

    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;


    private final int[] startPages = new int[]{R.drawable.solnotor_start_page_1, R.drawable.solnotor_start_page_2, R.drawable.solnotor_start_page_3, R.drawable.solnotor_start_page_4};
    private int splashImageRes;
    private Runnable splashTask;

    /**
     * Runs for 3000 ms with a tick every 50 ms and drives the ring from 0 to 100. It is started
     * only in loadSplash, once a non-empty URL is being loaded.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 50L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The elapsed share as a percent, truncated by the int cast: with 1200 ms left, (3000
            // - 1200) / 3000 * 100 = 60.
            mTimeCp.setValue((int)(((3000f - millisUntilFinished) / 3000) * 100));
        }

        @Override
        public void onFinish() {
            // The last tick can land short of 100, so the ring is set full here.
            mTimeCp.setValue(100);
            goToMain();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_solnotor);
        // Must run before any use of the bound view fields, including by the timer and the splash
        // callbacks.
        ButterKnife.bind(this);
        ScreenUtils.updateScreenSize(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.onEvent(this, UmEvent.USER_START.getValue());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Stored login data is wiped on every launch, before the boot requests go out.
        LoginUtil.clearLoginInfo();
        initLoader = new BootManager();
        // No BootCallback is set on this loader, so its success or failure is not reported here;
        // the splash step only sees the result through AppConfig.currentValue.
        initLoader.loadInitData();
        initLoader.loadConfig();
        scheduleSplash();

    }

    /**
     * A null or empty URL skips the splash and opens main at once. Otherwise the logo and mask are
     * hidden and the image is loaded with splashImageRes as both placeholder and error image. The
     * countdown starts immediately, in parallel with the load.
     */
    private void loadSplash(String url) {
        if (TextUtils.isEmpty(url)) {
            goToMain();
        } else {
            ivMask.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);

            mIvSplash.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(url).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    goToMain();
                    // Returning false lets Glide still show the error image; goToMain has already
                    // cancelled the countdown.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The ring becomes visible only once the image is ready, although the
                    // countdown is already running.
                    mTimeCp.setVisibility(View.VISIBLE);
                    mTimeCp.setRingColor(getResources().getColor(R.color.black));
                    mTimeCp.setProgressColor(Color.WHITE);
                    mTimeCp.setStrokeWidth(3);
                    return false;
                }
            }).placeholder(splashImageRes).error(splashImageRes).into(mIvSplash);

            countDownTimer.start();
        }

    }

    private void scheduleSplash() {

        if ("com.sylera.ishow".equals("com.sylera.solnotor")) {
            splashImageRes = R.drawable.solnotor_icon_mj_welcom;
            ivMask.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            mIvSplash.setImageResource(splashImageRes);
        }

        PreferenceUtils.getBooleanWithDefault("wx_first.install", true);
        // Runs in parallel with the init request. The 2000 ms delay gives that request time to set
        // AppConfig.currentValue. If it has not arrived yet, loadSplash gets whatever value is
        // current. Leaving the screen before then drops it in onDestroy.
        ThreadUtils.runDelayed(splashTask = new Runnable() {
            @Override
            public void run() {
                loadSplash(AppConfig.currentValue);
            }
        }, 2000);

    }

    /**
     * Tapping the ring skips the rest of the countdown.
     */
    @OnClick({R.id.time_cp})
    public void onClick() {
        goToMain();
    }

    private void goToMain() {
        // Written false on every exit, whichever path led here.
        PreferenceUtils.putBoolean("wx_first.install", false);
        countDownTimer.cancel();
        finish();
        // The push message this screen was started with, possibly null, is passed on unchanged
        // under the same key.
        PushMsgModel mPasser = (PushMsgModel) (getIntent().getSerializableExtra("push_msg"));
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.putExtra("push_msg", mPasser);
        startActivity(mIntent);
        overridePendingTransition(android.R.anim.fade_in, R.anim.solnotor_activity_open_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the screen is gone, neither the pending splash nor the countdown may open main.
        MainThreadUtils.removeCallbacks(splashTask);
        countDownTimer.cancel();
    }

}
