/*
 * Builds temporary views inside a given container (a number label, chips, playing cards), plays a
 * one-shot ViewAnimator animation on each, and removes the view in the stop callback. Every method
 * except playStartAnimation follows this pattern. Chip and card flights turn start and end points
 * into translations. Some take container-relative coordinates, while others read screen
 * coordinates after a global layout pass. Several stop callbacks then reveal or notify the
 * destination (the bet callback or a target view), and flyPokerAndHide hands off to
 * GoldAnimator.flipImageFrame. Each temporary view has a hardware layer only for the animation's
 * lifetime.
 */
package com.quanenix.play.utils.anim;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.interfs.BetPokerCallback;
import com.quanenix.play.ui.view.dzpk.DZMeBet;
import com.quanenix.play.ui.view.dzpk.DZUserLayout;
import com.quanenix.play.utils.DensityUtils;

import java.text.DecimalFormat;

/**
 * Stateless holder of static helpers; all state lives in the views passed in and in the anonymous
 * listeners that capture them.
 */
public class CardChipAnimator {

    /**
     * 显示筹码加成的数字动画
     */
    public static void showAddedNumber(FrameLayout view, int num) {
        // A new label is created, centered and removed per call, so overlapping calls stack
        // separate labels.
        final TextView tv = new TextView(view.getContext());
        tv.setTextColor(view.getResources().getColor(R.color.color_e9c300));
        tv.setTextSize(DensityUtils.px2sp(view.getContext(), view.getResources().getDimension(R.dimen.sp_14)));
        // Values up to 10000 are shown whole; larger ones are divided by 10000 and shown with two
        // decimals, e.g. 25000 gives 2.50 and 123456 gives 12.35.
        String numStr;
        if (num <= 10000) {
            numStr = String.valueOf(num);
        } else {
            DecimalFormat fmt = new DecimalFormat("#.00");
            double n = (double) num / 10000;
            numStr = fmt.format(n) + "";
        }
        tv.setText("+" + numStr);
        tv.getPaint().setFakeBoldText(true);
        tv.setShadowLayer(3, 2, 2, Color.parseColor(""));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        view.addView(tv, lp);
        // measure(0,0) gives the text's natural height before layout, which the translation below
        // needs.
        tv.measure(0,0);
        tv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Moving up by half the frame height less half the label height brings the label's top
        // edge to the frame's top, e.g. a 400 px frame and 40 px label give -180, top 180 to 0.
        // The motion waits 3.5 s, then runs for 1.5 s while fading to half opacity.
        ViewAnimator.animate(tv).translationY(0, -view.getHeight() / 2 + tv.getMeasuredHeight() / 2).alpha(1, 0.5f)
                .interpolator(new OvershootInterpolator(2))
                .onStop(new AnimationListener.Stop() {
                      @Override
                      public void onStop() {
                          // Removing the label and dropping its layer on stop keeps repeated calls
                          // from piling up views or layers.
                          view.removeView(tv);
                          tv.setLayerType(View.LAYER_TYPE_NONE,null);
                      }
                  }
                )
                .interpolator(new LinearInterpolator())
                .startDelay(3500)
                .duration(1500)
                .start();
    }

    /**
     * 从某个坐标飞出筹码
     *
     * @param type          true 为金币筹码，false 为钻石
     */
    public static void flyChipFromPoint(boolean type, RelativeLayout view, float[] drawableStart) {
        // drawableStart holds x then y in the container's coordinate space, so it needs at least
        // two entries.
        final ImageView chip = new ImageView(view.getContext());
        chip.setImageResource(type ? R.drawable.icon_chip_gold : R.drawable.ico_zuanshi);
        chip.setScaleX(0.9f);
        chip.setScaleY(0.9f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured first because topMargin subtracts the chip height, putting the chip's bottom
        // edge at the start y.
        chip.measure(0,0);
        lp.topMargin = (int) drawableStart[1]-chip.getMeasuredHeight();
        lp.leftMargin = (int) drawableStart[0];
        view.addView(chip, lp);
        chip.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The final top edge is topMargin plus translationY, which reduces to 100 dp minus the
        // chip height, and the left edge ends at half the container width. E.g. start y 500, chip
        // 40 px, 100 dp = 300 px: the top starts at 460, moves by -200 and ends at 260. The four
        // evenly spaced alpha keyframes leave the chip fully transparent for the last third.
        ViewAnimator.animate(chip)
                .alpha(1f, 0.5f, 0f, 0f)
                .translationX(0,  view.getWidth() / 2 - drawableStart[0]).translationY(0, DensityUtils.dpToPx(view.getContext(), 100) - drawableStart[1])
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(800)
                .onStop(new AnimationListener.Stop() {
                      @Override
                      public void onStop() {
                          view.removeView(chip);
                          chip.setLayerType(View.LAYER_TYPE_NONE, null);
                      }
                  }
                )
                .start();
    }

    /**
     * 筹码从某个坐标飞到用户
     */
    public static void flyChipToUser(RelativeLayout view, DZUserLayout user, float[] drawableStart) {
        // No height offset is applied here. The chip's top-left starts at drawableStart, and
        // because the translation cancels that start point, it ends at the user's center as given
        // by getX/getY plus half its size.
        final ImageView chip = new ImageView(view.getContext());
        chip.setImageResource(R.drawable.icon_chip_gold);
        chip.setScaleX(0.9f);
        chip.setScaleY(0.9f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) drawableStart[1];
        lp.leftMargin = (int) drawableStart[0];
        view.addView(chip, lp);
        chip.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ViewAnimator.animate(chip)
                .alpha(1f, 0.3f)
                .translationX(0, user.getX() + user.getWidth() / 2 - drawableStart[0]).translationY(0, user.getY() + user.getHeight() / 2 - drawableStart[1])
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(800)
                .onStop(new AnimationListener.Stop() {
                      @Override
                      public void onStop() {
                          view.removeView(chip);
                          chip.setLayerType(View.LAYER_TYPE_NONE, null);
                      }
                  }
                )
                .start();
    }

    /**
     * 播放筹码飞到下注处
     *
     * @param isGold true 为金币筹码，false 为钻石
     */
    public static void flyChipToBet(RelativeLayout view, DZUserLayout user, BetPokerCallback me, boolean isGold) {
        // isGold picks the image; the chip is scaled slightly smaller than in the other chip
        // flights.
        final ImageView chip = new ImageView(view.getContext());
        chip.setImageResource(isGold ? R.drawable.icon_chip_gold : R.drawable.ico_zuanshi);
        chip.setScaleX(0.85f);
        chip.setScaleY(0.85f);
        int uy, ux;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The start is the user's center from getLeft/getTop, which are relative to the user's
        // parent; the chip's top-left is placed there.
        ux = user.getLeft() + user.getWidth() / 2;
        uy = user.getTop() + user.getHeight() / 2;
        lp.leftMargin = ux;
        lp.topMargin = uy;
        view.addView(chip, lp);
        // Measured after adding so translationY can subtract the chip height and land its bottom
        // edge on the bet location's y.
        chip.measure(0,0);
        chip.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The single-value translations run from the new view's zero offset to the bet location
        // minus the start. getBetLocation must return x at index 0 and y at index 1.
        ViewAnimator.animate(chip)
                .alpha(1f, 0f)
                .translationX(me.getBetLocation()[0] - ux)
                .translationY(me.getBetLocation()[1]-uy-chip.getMeasuredHeight())
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(600)
                .onStop(new AnimationListener.Stop() {
                      @Override
                      public void onStop() {
                          view.removeView(chip);
                          // The bet display is shown only once the chip arrives, so the chip
                          // appears to become the bet.
                          me.setBetVisable(true);
                          chip.setLayerType(View.LAYER_TYPE_NONE, null);
                      }
                  }
                )
                .start();
    }

    /**
     * 扑克牌飞入某玩家
     */
    public static void flyPokerToView(RelativeLayout view, View to) {
        // The card starts horizontally centered, 20 dp below the container top; -1 is
        // RelativeLayout.TRUE for the rule.
        final ImageView poker = new ImageView(view.getContext());
        poker.setImageResource(R.drawable.paimini);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.topMargin = DensityUtils.dpToPx(view.getContext(), 20);
        view.addView(poker, lp);
        // Screen positions are valid only after layout, so the flight is set up in the first
        // global layout pass.
        poker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the flight starts once; later layout passes
                // would otherwise launch more animations for the same card.
                poker.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] fromLoc = new int[2], toLoc = new int[2];
                poker.getLocationOnScreen(fromLoc);
                to.getLocationOnScreen(toLoc);
                // Subtracting the card height makes its bottom edge end at the target's top, e.g.
                // from screen y 100 to target y 600 with an 80 px card gives translationY 420.
                int h = poker.getMeasuredHeight();
                poker.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                ViewAnimator.animate(poker)
                        .alpha(1f, 0f)
                        .translationX(0, toLoc[0] - fromLoc[0])
                        .translationY(0, toLoc[1] - fromLoc[1] - h)
                        .interpolator(new AccelerateDecelerateInterpolator())
                        .duration(800)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                view.removeView(poker);
                                // The target becomes visible when the card arrives, so callers can
                                // keep it hidden until then.
                                to.setVisibility(View.VISIBLE);
                                poker.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * 扑克牌从下注处飞向桌面中央并淡出
     */
    public static void flyPokerToBet(RelativeLayout view, BetPokerCallback callback) {
        final ImageView poker = new ImageView(view.getContext());
        poker.setImageResource(R.drawable.paimini);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float[] loc = callback.getPokerLocation();

        // Measured before layout so the margins can offset by the card's natural size.
        poker.measure(0,0);

        // For a DZMeBet the card's left edge sits half a width right of loc x; for any other
        // callback the card is centered on loc x. Both put its bottom edge at loc y.
        if (callback instanceof DZMeBet) {
            lp.topMargin = ((int) loc[1]) - poker.getMeasuredHeight();
            lp.leftMargin = (int) loc[0] + poker.getMeasuredWidth() / 2;
        } else {
            lp.topMargin = ((int) loc[1]) - poker.getMeasuredHeight();
            lp.leftMargin = ((int) loc[0]) - poker.getMeasuredWidth() / 2;
        }
        view.addView(poker, lp);
        // The callback's own card is hidden while this copy travels; nothing here shows it again.
        callback.setPokerVisable(false);
        poker.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The translation subtracts loc while the margins add it, so the end point does not depend
        // on loc. The left edge ends at half the container width plus or minus half the card
        // width, and the top at half the container height minus the card height. E.g. a 1000×600
        // container with a 60×80 card (not DZMeBet) ends at left 470, top 220. Opacity rises from
        // half to full, then fades out.
        ViewAnimator.animate(poker)
                .alpha(0.5f, 1f, 0f)
                .translationX(0, view.getWidth() / 2 - loc[0])
                .translationY(0, view.getMeasuredHeight() / 2 - loc[1])
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(800)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        view.removeView(poker);
                        poker.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                })
                .start();
    }

    /**
     * 扑克牌飞出到某个View隐藏
     */
    public static void flyPokerAndHide(RelativeLayout view, ImageView to, int position) {
        // Uses the larger poker image and starts where flyPokerToView does, but grows from zero to
        // 35% scale during the flight.
        final ImageView poker = new ImageView(view.getContext());
        poker.setImageResource(R.drawable.poker);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.topMargin = DensityUtils.dpToPx(view.getContext(), 20);
        view.addView(poker, lp);
        // The target is hidden before the flight and shown again only when the card arrives, just
        // before its flip starts.
        to.setVisibility(View.INVISIBLE);
        poker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                poker.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] fromLoc = new int[2], toLoc = new int[2];
                poker.getLocationOnScreen(fromLoc);
                to.getLocationOnScreen(toLoc);
                poker.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                ViewAnimator.animate(poker)
                        .alpha(1f, 0f)
                        .translationX(0, toLoc[0] - fromLoc[0] - to.getWidth())
                        .translationY(0, toLoc[1] - fromLoc[1] - to.getHeight())
                        .scale(0, 0.35f)
                        .interpolator(new AccelerateDecelerateInterpolator())
                        .duration(800)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                view.removeView(poker);
                                to.setVisibility(View.VISIBLE);
                                // position is passed one lower, so a 1-based position maps to a
                                // 0-based frame index; flipImageFrame ignores out-of-range
                                // indexes.
                                GoldAnimator.flipImageFrame(to, position-1);
                                poker.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * 播放开局的帧动画
     */
    public static void playStartAnimation(ImageView view) {
        // Alpha is reset to full because the previous run ends with the view faded out.
        ViewCompat.setAlpha(view,1f);
        // The cast requires the resource to be a frame-animation list; any other drawable throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) view.getResources().getDrawable(R.drawable.animation_dz_start);
        view.setImageDrawable(drawable);
        drawable.start();
        // The fade starts after one second and lasts 300 ms, whatever the length of the frame
        // sequence.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimator.animate(view).alpha(1,0).duration(300).start();
            }
        },1000);
    }
}
