/*
 * Shows a gift as a heart SVGA, then a star SVGA, with the gift image fading in, growing and
 * fading out. showGift first stops the full-screen GiftSVGAView if it is playing. It then loads
 * the image and starts the heart animation, whose finish starts the star. After 400 ms it shows
 * the image and runs mainAnimator: a 600 ms entrance, then a 5000 ms zoom. Once that ends it waits
 * 2000 ms, fades out over 1000 ms and clears playing, about 9000 ms after the call. hide() cancels
 * the sequence at any point, and the playing flag and the single handler are shared by both paths.
 */
package com.sylera.ishow.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.sylera.ishow.R;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.LevelResources;
import com.sylera.ishow.uitls.PreferenceUtils;

/**
 * 礼物动画
 */
public class GiftAnimalMiddleView extends RelativeLayout {

    /**
     * Kept for inflating the layout and for the Glide request in showGift.
     */
    private Context context;
    @BindView(R.id.sviv_heart)
    SVGAImageView svivHeart;

    //礼物view
    @BindView(R.id.iv_gift_middle)
    ImageView ivGiftMiddle;

    //星
    @BindView(R.id.sviv_star)
    SVGAImageView svivStar;

    /**
     * Built once in init and reused by every showGift; mainAnimator runs this set first and then
     * the zoom set.
     */
    private AnimatorSet entranceAnimator;
    private AnimatorSet mainAnimator;

    //播放状态
    private boolean playing = false;

    /**
     * Every delayed step is posted on this one handler, so hide() can drop all of them with a
     * single removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    public GiftAnimalMiddleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GiftAnimalMiddleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating must come before bind, because binding looks up the heart, image and star
        // views by id among the children added here.
        View.inflate(context, R.layout.view_gift_middle_anmal_solnotor, this);
        ButterKnife.bind(this);

        entranceAnimator = new AnimatorSet();
        // Entrance: the image goes from invisible at zero size to opaque at 90% size in 600 ms,
        // ending where the zoom below starts.
        ObjectAnimator entranceAlpha = ObjectAnimator.ofFloat(ivGiftMiddle, ALPHA, 0f, 1f).setDuration(600);
        ObjectAnimator entranceScaleX = ObjectAnimator.ofFloat(ivGiftMiddle, SCALE_X, 0f, 0.9f).setDuration(600);
        ObjectAnimator entranceScaleY = ObjectAnimator.ofFloat(ivGiftMiddle, SCALE_Y, 0f, 0.9f).setDuration(600);
        entranceAnimator.playTogether(entranceScaleX, entranceScaleY, entranceAlpha);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator mianScaleX = ObjectAnimator.ofFloat(ivGiftMiddle, SCALE_X, 0.9f, 1.3f).setDuration(5000);
        ObjectAnimator mianScaleY = ObjectAnimator.ofFloat(ivGiftMiddle, SCALE_Y, 0.9f, 1.3f).setDuration(5000);
        scaleAnimatorSet.playTogether(mianScaleX, mianScaleY);

        //主动画，进场->缩放
        mainAnimator = new AnimatorSet();
        // The zoom waits for the entrance, so the image reaches 0.9 at 600 ms and 1.3 at 5600 ms
        // after mainAnimator.start().
        mainAnimator.play(scaleAnimatorSet).after(entranceAnimator);
        mainAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Holds the fully zoomed image for 2000 ms, then fades it over 1000 ms, hides it,
                // stops the star and clears playing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator end = ObjectAnimator.ofFloat(ivGiftMiddle, ALPHA, 1f, 0f).setDuration(1000);
                        end.start();
                        end.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ivGiftMiddle.setVisibility(GONE);
                                svivStar.stopAnimation();
                                // playing is set back to false here and in hide().
                                playing = false;
                            }
                        });
                    }
                }, 2000);

            }
        });
    }


    /**
     * 显示礼物
     *
     * @param giftId 礼物ID
     */
    public void showGift(final String giftId, GiftSVGAView giftSVGAView) {
        // Stops the full-screen SVGA gift so the two animations are not on screen together.
        if (giftSVGAView.isPlaying()) {
            giftSVGAView.stopAnimation();
        }
        // Set before anything loads, so isPlaying() reports true for the whole sequence, including
        // the 400 ms wait.
        playing = true;
        Glide
                .with(context)
                .load(buildGiftUrl(giftId))
                .into(new SimpleTarget<GlideDrawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (resource != null) {
                            // The image is used as the view's background, which the entrance and
                            // zoom animators then fade and scale.
                            ivGiftMiddle.setBackground(resource);
                        } else {
                            // A null result falls back to the local icon for this gift id from
                            // LevelResources; onLoadFailed below uses the same fallback.
                            ivGiftMiddle.setBackgroundResource(LevelResources.getItemIconRes(giftId));
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ivGiftMiddle.setBackgroundResource(LevelResources.getItemIconRes(giftId));
                    }
                });
        // The image stays hidden until the 400 ms post below, whether or not the Glide result has
        // arrived by then.
        ivGiftMiddle.setVisibility(GONE);
        svivStar.setVisibility(GONE);
        if (svivHeart.getVisibility() == GONE) {
            svivHeart.setVisibility(VISIBLE);
        }
        // The callback is replaced on each call; when the heart finishes, the star is made visible
        // and started.
        svivHeart.startAnimation();
        svivHeart.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                svivStar.setVisibility(VISIBLE);
                svivStar.startAnimation();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }
        });
        // After 400 ms the image appears and the entrance and zoom start, overlapping the heart
        // animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivGiftMiddle.setVisibility(VISIBLE);
                mainAnimator.start();
            }
        }, 400);

    }

    private String buildGiftUrl(String giftId) {
        // The preference holds JSON whose "img" field is a template. For example, "gift/[id].png"
        // with giftId "12" becomes "gift/12.png".
        String jsonData = PreferenceUtils.getStringWithDefault("wx_SVGA_URL", "");
        String imgurl = JsonUtils.getJsonField(jsonData, "img");
        if (imgurl == null) {
            // With no "img" field the URL is an empty string.
            return "";
        }
        return imgurl.replace("[id]", giftId);
    }

    /**
     * 隐藏动画view
     */
    public void hide() {
        mainAnimator.cancel();
        // A null token removes every pending runnable, both the 400 ms start and the 2000 ms
        // fade-out step.
        handler.removeCallbacksAndMessages(null);
        playing = false;
        ivGiftMiddle.setVisibility(GONE);
        svivStar.stopAnimation(true);
        svivStar.setVisibility(GONE);
        svivHeart.stopAnimation(true);
        svivHeart.setVisibility(GONE);
    }

    /**
     * True from showGift until the fade-out ends or hide() runs; GiftSVGAView reads it to decide
     * whether to hide this view.
     */
    public boolean isPlaying() {
        return playing;
    }
}
