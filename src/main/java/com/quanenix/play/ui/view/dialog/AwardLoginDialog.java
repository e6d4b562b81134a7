/*
 * Shows the daily login reward and lets the user claim it either normally or doubled after an
 * interstitial ad. initData must run after construction; it attaches an AwardPresenter and fills
 * the day list from a LoginAward. A claim click asks the presenter to claim, and its
 * onGetAwardSuccess callback either opens the ad (the double path, flagged by mShowAdSucc) or goes
 * straight to the gold animation. The animation reveals the reward and tomorrow's amount, drops 30
 * falling coins, and closes the dialog six seconds later.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.LoginAwardAdapter;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.ads2.AdHelper;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.callback.AwardCallback;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.HDConfigBean;
import com.quanenix.play.presenter.AwardPresenter;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.SpanTextBuilder;

import java.util.Random;

//双倍领取签到弹窗
public class AwardLoginDialog extends BaseDialog implements AwardCallback {
    @BindView(R.id.tv_award_title)
    TextView mTvAwardTitle;
    @BindView(R.id.tv_login_tip)
    TextView mTvLoginTip;
    @BindView(R.id.btn_get_award)
    Button mBtnGetAward;
    @BindView(R.id.rv_reward)
    RecyclerView mRvReward;
    @BindView(R.id.tv_tologin_award)
    TextView mTvTologinAward;
    @BindView(R.id.iv_award)
    LinearLayout mLayoutAward;
    @BindView(R.id.layout_award_main)
    RelativeLayout mLayoutAwardMain;
    @BindView(R.id.tv_award_gold)
    TextView mTvAwardGold;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.btn_double_award)
    Button mBtnDoubleAward;

    private View mView;
    private Context mContext;
    private final Random mRandom = new Random();
    /**
     * Created in initData and detached in dismiss, so initData must run before the dialog can be
     * dismissed.
     */
    private AwardPresenter mLoginAwardPresenter;
    private LoginAwardAdapter mAwardListAdapter;
    private HDConfigBean.LoginAward mLoginAward;
    /**
     * Set when the double button is pressed. It steers onGetAwardSuccess to the ad and blocks the
     * normal claim button from then on.
     */
    private boolean mShowAdSucc;     //是否点击了发视频

    //初始化
    public void initData(HDConfigBean.LoginAward loginAward) {
        // Called after the constructor, once the views are bound. gold_arr must not be empty
        // because the tip reads its last entry; for example, gold_arr {10, 20, 30} puts 30 into
        // login_award_tip.
        mLoginAward = loginAward;

        mLoginAwardPresenter = new AwardPresenter();
        mLoginAwardPresenter.attach(this);

        // Reverse layout together with stack-from-end decides where the first day sits and which
        // edge a short list clings to. Changing either flag moves the day entries.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        mRvReward.setLayoutManager(manager);

        mAwardListAdapter = new LoginAwardAdapter(getContext());
        mRvReward.setAdapter(mAwardListAdapter);

        mAwardListAdapter.setLoginAward(mLoginAward);
        mTvLoginTip.setText(String.format(getContext().getString(R.string.login_award_tip), mLoginAward.gold_arr[mLoginAward.gold_arr.length - 1]));
    }

    private OnDismissListener mOnDismissListener;

    /**
     * BaseDialog's constructor has already called getView, so the bound buttons exist when this
     * body runs.
     */
    public AwardLoginDialog(Context context, OnDismissListener listener) {
        super(context);
        mContext = context;
        mOnDismissListener = listener;
        android.view.ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        //应用动画
        getWindow().setWindowAnimations(R.style.anim_dialog_input);

        // The double button is hidden only when a config exists and its third-party ad flag is not
        // 1. With no config, the button stays visible.
        Config config = QuaneNixApplication.getInstance().getConfig();
        if (config != null && config.getIs_show_thirdAds() != 1) {
            mBtnDoubleAward.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.activity_login_award, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @OnClick({R.id.btn_get_award, R.id.btn_double_award, R.id.btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_get_award:    //普通领取
                // Once a double claim has started, the plain claim is ignored so the reward is not
                // requested twice. Otherwise the double option is hidden as soon as the normal
                // claim is sent.
                if (mShowAdSucc) {
                    return;
                }
                mLoginAwardPresenter.claimAward();
                mBtnDoubleAward.setVisibility(View.GONE);
                break;

            case R.id.btn_double_award:     //双倍领取发视频
                // Fast repeat taps are dropped before the flag is set, so the presenter gets one
                // claim per accepted tap.
                if (AppUtils.isFastClick()) {
                    return;
                }
                mShowAdSucc = true;
                mLoginAwardPresenter.claimAward(); //先点击领取再显示广告
                break;
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        mLoginAwardPresenter.detach();

        // The listener is cleared after it fires. The timed dismiss and the close button can both
        // call dismiss, but the caller is notified only once.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
            mOnDismissListener = null;
        }
    }

    private void addGold() {
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_chip_gold);

        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Needs the main layout to have been laid out, since nextInt requires a positive bound and
        // a zero width throws. The coin starts at a random left margin in [0, width), pops in over
        // 200 ms, falls by the full height in 2000 ms, and is removed when the fall ends.
        int vW = mLayoutAwardMain.getWidth();
        int vH = mLayoutAwardMain.getHeight();

        rParams.leftMargin = mRandom.nextInt(vW);
        mLayoutAwardMain.addView(imageView, rParams);
        ViewAnimator.animate(imageView)
                .scale(0f, 1f)
                .duration(200L)
                .interpolator(new AccelerateInterpolator())
                .start();
        ViewAnimator.animate(imageView)
                .translationY(0, vH)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        mLayoutAwardMain.removeView(imageView);
                    }
                })
                .interpolator(new AccelerateInterpolator())
                .duration(2000L)
                .start();
    }

    private void addGold(int count) {
        // Each coin is posted with its own random delay from 0 to 2999 ms, so 30 coins trickle in
        // over about three seconds instead of appearing together.
        for (int i = 0; i < count; i++) {
            MainThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    addGold();
                }
            }, mRandom.nextInt(3000));
        }
    }

    @Override
    public void onGetAwardSuccess() {
        if (mShowAdSucc) {
            openAds();
        } else {
            showAnimGold();
        }
    }

    /**
     * The back key does nothing, so it cannot close this dialog.
     */
    @Override
    public void onBackPressed() {
    }

    //开广告
    private void openAds() {
        // The provider key depends on whether the device runs API level R or newer. mContext must
        // be a BaseFragmentActivity, since it is cast to one for the reporter.
        AdHelper appWallAD = ProviderRegistry.getProvider(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 2 : 1);
        appWallAD.showInterstitial((Activity) mContext, new AdReporter((BaseFragmentActivity) mContext, Constants.LOGIN_AWARD_AD) {
            @Override
            public void onClosed() {
                showAnimGold();
                mBtnDoubleAward.setVisibility(View.GONE);
            }
        });
    }

    private void showAnimGold() {
        mTvAwardTitle.setVisibility(View.GONE);
        mTvLoginTip.setVisibility(View.GONE);
        mBtnGetAward.setVisibility(View.GONE);
        mRvReward.setVisibility(View.GONE);

        mLayoutAward.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mLayoutAward)
                .fadeIn()
                .scale(0.5f, 1)
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(1200L)
                .start();
        mTvAwardGold.getPaint().setFakeBoldText(true);

        // day is 1-based. With gold_arr {10, 20, 30}, day 2 shows 20, and any day past 3 shows the
        // last entry, 30.
        int giftLength = mLoginAward.gold_arr.length;
        int goldNum = 0;
        if (mLoginAward.day <= giftLength) {
            goldNum = mLoginAward.gold_arr[mLoginAward.day - 1];
        } else {
            goldNum = mLoginAward.gold_arr[giftLength - 1];
        }

        String giftGoldStr = String.format("恭喜获得丸子X%d", goldNum);
        mTvAwardGold.setText(giftGoldStr);

        int tomorrowGold = 0;
        // Tomorrow's amount is the entry after today's, capped at the last one. With gold_arr {10,
        // 20, 30}, day 2 gives gold_arr[2] = 30, and day 3 or later also gives 30.
        if (mLoginAward.day >= giftLength) {
            tomorrowGold = mLoginAward.gold_arr[giftLength - 1];
        } else {
            tomorrowGold = mLoginAward.gold_arr[mLoginAward.day];
        }
        SpannableStringBuilder builder = SpanTextBuilder.create().append("明日登录可以获得")
                .appendColor(String.valueOf(tomorrowGold), getContext().getResources().getColor(R.color.color_ffd100))
                .append("丸子,记得来哦~").getBuilder();

        mTvTologinAward.setText(builder);
        addGold(30);
        EventBusHelper.post(20);

        // Closes the dialog six seconds after the animation starts. If the user closed it first,
        // dismiss runs again, but the listener has already been cleared.
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 6000);
    }
}
