/*
 * Renders one carousel slide from a BannerInfo and routes taps on its image by the banner's
 * numeric type. createView inflates item_banner and binds the four view fields. UpdateUI runs for
 * a position after that, and every branch sets all three overlays, so the result does not depend
 * on what an earlier call left. Type 8 shows a fixed local image with avatar and rank overlays,
 * while other types load the remote image with rounded corners. For type 9 in MainActivity, the
 * code first asks the server which ad type to use and repeats the request after server errors;
 * other hosts go straight to the primary provider.
 */
package com.quanenix.play.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.BannerAdsTypeInfo;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.ui.activity.CandyActivity;
import com.quanenix.play.ui.activity.DrawGuessActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.RoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

public class BannerImageHolderView implements Holder<BannerInfo> {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tv_candy)
    TextView mTvCanndy;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    /**
     * Root of the inflated layout; the bound view fields point into it.
     */
    private View itemView;

    @Override
    public View createView(Context context) {
        itemView = View.inflate(context, R.layout.item_banner, null);
        // Binding must happen before UpdateUI, which dereferences all four fields. Binding throws
        // if any of the ids is missing from item_banner.
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final BannerInfo info) {
        if (info.getType() == 8) {// 特殊样式：显示头像和排行
            mTvCanndy.setVisibility(View.VISIBLE);
            mTvRank.setVisibility(View.VISIBLE);
            mCivHead.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.canndy_banner);
            // The avatar URL comes from descs, not img. When descs is empty, Glide is not called
            // and the avatar keeps whatever it showed before.
            if (!TextUtils.isEmpty(info.getDescs())) {
                Glide.with(context).load(info.getDescs()).into(mCivHead);
            }
        } else {
            mTvCanndy.setVisibility(View.GONE);
            mTvRank.setVisibility(View.GONE);
            mCivHead.setVisibility(View.GONE);
            // Only non-type-8 items use img, passed through RoundedCornersTransformation.
            Glide.with(context).load(info.getImg())
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context)})
                    .into(imageView);
        }

        // A new listener replaces the previous one on every call and captures this call's info and
        // context. Types other than 1, 2, 3, 4, 8 and 9 do nothing on tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.getType() == 1) {
                    WebViewActivity.startWebViewActivity(context, info.getTitle(), info.getUrl());
                } else if (info.getType() == 2) {
                    WebViewActivity.startH5WebViewActivity(context, info.getUrl(), "h5");
                } else if (info.getType() == 3) {
                    // Posts event code 4 with the payload "mission2". What happens next depends on
                    // the bus subscribers.
                    EventBusHelper.post(4, "mission2");
                } else if (info.getType() == 4) {
                    Intent intent = new Intent(context, DrawGuessActivity.class);
                    context.startActivity(intent);

                } else if (info.getType() == 8) {
                    context.startActivity(new Intent(context, CandyActivity.class));
                } else if (info.getType() == 9) {
                    // Only MainActivity asks the server for the ad type. Any other host must be a
                    // BaseFragmentActivity, or the casts below fail.
                    if (context instanceof MainActivity) {
                        // 请求广告类型判断显示
                        showAdBanner(context);

                    } else {
                        ProviderRegistry.getPrimary()
                                .showInterstitial(
                                        (Activity) context,
                                        new AdReporter(
                                                (BaseFragmentActivity) context,
                                                Constants.BANNER_AD_POSITION));
                    }
                }
            }
        });
    }

    /**
     * Requests the banner ad type and shows an interstitial from the provider it selects.
     * bindToLifecycle ties the request to the activity, ResponseTransformer unwraps the response,
     * and ioToMainThread delivers results on the main thread. Because of the cast, context must be
     * a BaseFragmentActivity.
     */
    private void showAdBanner(final Context context) {
        ApiClient.getService().getBannerAdsType().compose(((BaseFragmentActivity) context).bindToLifecycle())
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .subscribe(new DefaultObserver<BannerAdsTypeInfo>() {
                    @Override
                    public void onSuccess(BannerAdsTypeInfo info) {
                        // 仅当 isYLH 且系统版本低于 30 时使用 1 号广告源，否则使用 2 号
                        boolean belowSdk30 = android.os.Build.VERSION.SDK_INT < 30;
                        // Example: isYLH true on SDK 29 picks provider 1. isYLH true on SDK 30, or
                        // isYLH false on any version, picks 2. The report also carries the
                        // server's type as a string.
                        ProviderRegistry.getProvider(!info.isYLH() || !belowSdk30
                                ? 2
                                : 1)
                                .showInterstitial((Activity) context,
                                        new AdReporter(
                                                (BaseFragmentActivity) context,
                                                Constants.BANNER_AD_POSITION, String.valueOf(info.getType())));
                    }

                    @Override
                    public void showServerError(int code, String msg) {
                        // Default error handling runs before the retry is scheduled.
                        super.showServerError(code, msg);
                        // Each server error schedules the whole request again after 15000 ms, with
                        // no cap on attempts. The Handler is created on the callback's thread,
                        // which ioToMainThread makes the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showAdBanner(context);
                            }
                        }, 15000);
                    }
                });
    }
}
