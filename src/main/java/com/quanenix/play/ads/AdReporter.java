/*
 * Reports ad lifecycle events for one placement type to the backend and keeps a per-user
 * show-limit flag in preferences. Creating the object sends a click report straight away, and the
 * ad managers then drive the AdListener callbacks. Opening an ad sends an open report, a finished
 * splash sends a splash-complete report, and a reward updates the limit flag. The Tencent sign and
 * award calls share mSign, so onTencentSign must run, and its response must arrive, before
 * onTencentAward can send anything. GdtAdManager calls the first when a reward video shows and the
 * second when it grants the reward.
 */
package com.quanenix.play.ads;

import android.text.TextUtils;

import com.quanenix.play.ads2.AdListener;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.AdsCountInfo;
import com.quanenix.play.model.AdsSign;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.ui.activity.BaseActivity;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;

import io.reactivex.functions.Function;

public class AdReporter implements AdListener {
    /**
     * Placement type passed to every report and used in the preference key written by limitAds.
     */
    private String mType;
    /**
     * Sign returned by the sign request. onTencentAward sends it only when it is non-empty and
     * clears it after a successful send, so each sign is reported at most once.
     */
    private String mSign;
    private String mAdsType;
    private BaseActivity mActivity;
    private BaseFragmentActivity mFragmentActivity;

    public AdReporter(Object activity, String type) {
        mType = type;
        clickRequestAd(mType);
    }

    /**
     * mAdsType is set before clickRequestAd runs so the click report can see it; the two-argument
     * constructor leaves it null.
     */
    public AdReporter(Object activity, String type, String mAdsType) {
        mType = type;
        this.mAdsType = mAdsType;
        clickRequestAd(mType);
    }

    @Override
    public void onOpened() {
        awardReq(mType, Constants.AD_ACTION_OPEN, null);
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onCompleted() {
        // CsjAdManager calls this only when the splash countdown runs out, not when the user skips
        // the ad.
        splashReq(Constants.AD_ACTION_SPLASH_COMPLETE);
    }

    @Override
    public void onReward() {
        limitAds();
    }

    @Override
    public void onTencentSign() {
        ApiClient.getService().getTencentAdsSign().compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .subscribe(new DefaultObserver<AdsSign>() {
                    @Override
                    public void onSuccess(AdsSign adsSign) {
                        String sign = adsSign.getSign();
                        mSign = sign;
                    }

                    @Override
                    public void showServerError(int errcode, String errmsg) {
                        super.showServerError(errcode, errmsg);
                    }
                });
    }

    @Override
    public void onTencentAward() {
        String sign = this.mSign;
        if (!TextUtils.isEmpty(sign)) {
            ApiClient.getService().sendTencentAdsAward(sign).compose(ResponseTransformer.transformResponse())
                    .compose(SchedulerTransformer.ioToMainThread())
                    .map(new Function<Object, String>() {
                        @Override
                        public String apply(Object o) throws Exception {
                            return "";
                        }
                    })
                    .subscribe(new DefaultObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            mSign = null;
                        }
                    });
        }
    }

    private void limitAds() {
        // The three no-limit types skip the server check, so their limit flag is never written
        // here.
        if (Constants.AD_TYPE_NO_LIMIT_FIRST.equals(mType) || Constants.AD_TYPE_NO_LIMIT_SECOND.equals(mType)
                || Constants.AD_TYPE_NO_LIMIT_THIRD.equals(mType)) {
        } else {
            ApiClient.getService().limitThirdAdsShow(mType)
                    .compose(ResponseTransformer.transformResponse())
                    .compose(SchedulerTransformer.ioToMainThread())
                    .subscribe(new DefaultObserver<AdsCountInfo>() {
                        @Override
                        public void onSuccess(AdsCountInfo adsCountInfo) {
                            // The key joins type, user id and a fixed suffix, so type "t1" with
                            // user 42 gives "t142ads_time_over". The stored flag is true only when
                            // is_show equals 1.
                            PrefsUtils.putBoolean(mType + LoginManager.getUserId() + "ads_time_over", adsCountInfo.getIs_show() == 1);
                        }

                        @Override
                        public void showServerError(int errcode, String errmsg) {
                            super.showServerError(errcode, errmsg);
                        }
                    });
        }
    }

    private void clickRequestAd(String type) {
        // Types equal to AD_TYPE_NO_CLICK_REPORT send no click report when the object is created.
        if(!Constants.AD_TYPE_NO_CLICK_REPORT.equals(type)) {
            awardReq(type, Constants.AD_ACTION_CLICK, mAdsType);
        }
    }

    private void awardReq(String type, String behavior, String adsType) {
        ApiClient.getService().thirdAdsCount(type, behavior)
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return "";
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }
                });
    }

    private void splashReq(final String behavior) {
        // Sends only the behavior, with no placement type, to the splash-view counter.
        ApiClient.getService().openViewAdsCount(behavior)
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return "";
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }
                });
    }
}
