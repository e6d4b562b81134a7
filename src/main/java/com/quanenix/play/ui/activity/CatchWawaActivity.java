/*
 * Shows a lobby screen with the player's coin balance, a pager filled by WawaPagerAdapter,
 * navigation buttons and a get-coin banner. The balance comes from a single reused WawaCoin
 * request, sent each time the screen resumes and whenever an Event of type coin.refresh.action
 * arrives on the event bus. The result fills the balance text and, once it exists, the recharge
 * controller. The banner's wobble animator is built at most once per day per user, tracked by a
 * date stored in preferences. Destroying the screen unregisters from the event bus and releases
 * the live-video SDK.
 */
package com.quanenix.play.ui.activity;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WawaPagerAdapter;
import com.quanenix.play.controller.request.WawaCoin;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.model.Event;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.WawaController;
import com.quanenix.play.utils.WobbleAnimator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CatchWawaActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_gold_num)
    TextView mTvGoldNum;
    @BindView(R.id.iv_my_wawa)
    ImageView mIvMyWawa;
    @BindView(R.id.iv_recode_game)
    ImageView mIvRecodeGame;
    @BindView(R.id.iv_rank_list)
    ImageView mIvRankList;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_getcoin)
    ImageView mIvGetcoin;
    @BindView(R.id.iv_getcoin_close)
    ImageView mIvGetcoinClose;
    @BindView(R.id.fl_getcoin)
    FrameLayout mFlGetcoin;

    //////////////////逻辑处理///////////////////////////////
    private WawaController rechargeController;
    /**
     * Built only on a day's first visit and null otherwise, so the get-coin click checks it before
     * cancelling.
     */
    private AnimatorSet getCoinAnimator;

    private String todayDate;
    /**
     * Latest balance as text; null until the first successful query, and handed unchanged to the
     * recharge controller.
     */
    private String coinText;
    private WawaCoin coinQuery;


    /**
     * Success shows the balance and forwards it to the recharge controller if the player has
     * opened one; failure only toasts the server message and leaves the old balance.
     */
    ResultListener<Integer> coinCallback = new ResultListener<Integer>() {
        @Override
        public void onSuccess(Response<Integer> response) {
            coinText = String.valueOf(response.getData());
            mTvGoldNum.setText(coinText);
            if (rechargeController != null)
                rechargeController.updateCoin(coinText);
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_wawa);
        ButterKnife.bind(this);

        EventBusHelper.register(this);

        setupPager();

        playDailyGetCoinAnim();
    }

    /**
     * The preference key joins a fixed prefix with the user id, so each account has its own daily
     * flag. The date is saved before the animator is built, so a second visit the same day returns
     * early.
     */
    private void playDailyGetCoinAnim() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("");
        todayDate = format.format(calendar.getTime());
        String lastShownDate = PrefsUtils.getString("date_icon_wawaji_share_" + LoginManager.getUserId());
        if (todayDate.equals(lastShownDate))
            return;//今天已展示过
        PrefsUtils.putString("date_icon_wawaji_share_" + LoginManager.getUserId(), todayDate);

        WobbleAnimator wobbleAnimator = new WobbleAnimator();
        getCoinAnimator = wobbleAnimator.createWobbleAnimator(mFlGetcoin);
    }

    private void setupPager() {
        WawaPagerAdapter adapter = new WawaPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCoins();
    }

    /**
     * One WawaCoin is created lazily with coinCallback and posted again on every refresh.
     */
    private void refreshCoins() {
        if (coinQuery == null)
            coinQuery = new WawaCoin(coinCallback);
        coinQuery.post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Events of any other type are ignored.
        if ("coin.refresh.action".equals(event.type)) {
            refreshCoins();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_gold_num, R.id.iv_my_wawa,
            R.id.iv_recode_game, R.id.iv_rank_list,R.id.iv_getcoin,R.id.iv_getcoin_close})
    public void onClick(View view) {
        // tv_gold_num is bound to this handler but reaches default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_getcoin:
                WebViewActivity.startWebViewActivity(this,"http://www.game.example/app/event/invite_2018",false);
                if (getCoinAnimator != null) {
                    getCoinAnimator.cancel();
                }
                break;
            case R.id.iv_getcoin_close:
                // INVISIBLE keeps the banner's layout space; clicks on both banner images are
                // switched off too.
                mFlGetcoin.setVisibility(View.INVISIBLE);
                mIvGetcoin.setClickable(false);
                mIvGetcoinClose.setClickable(false);
                break;
            case R.id.iv_add:
                // Created on first use and kept, which lets coinCallback push later balances to
                // it.
                if (rechargeController == null)
                    rechargeController = new WawaController();
                rechargeController.open(this, coinText);
                break;
            case R.id.iv_my_wawa:
                startActivity(MyWawaInfoActivity.class);
                break;
            case R.id.iv_recode_game:
                startActivity(WawaRecodeActivity.class);
                break;
            case R.id.iv_rank_list:
                RankActivity.startWithGame(this, "抓娃娃成功榜",
                        "wawajicatchinrank", "single_rank");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Releases the live-video SDK held by ZegoApiManager when this screen goes away.
        ZegoApiManager.getInstance().releaseSDK();
    }

}
