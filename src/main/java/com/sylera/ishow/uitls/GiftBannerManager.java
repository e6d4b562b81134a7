/*
 * Drives two gift effect views and one sliding text banner. dispatchGiftAnim routes a gift to an
 * SVGA player, a middle-screen animation or showGift. showGift compares the sender and gift with
 * the previous ones to decide between adding to the active view's combo and using another view.
 * bindGiftView fills the view and updates comboCount, and scheduleEffect shows a view and posts
 * its 6-second fade-out on the shared Handler. bindGiftView reads currentFlag and comboActive, so
 * showGift must set them first. updateBanner works separately and restarts the banner's slide.
 */
package com.sylera.ishow.uitls;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.GiftAnimModel;
import com.sylera.ishow.view.GiftAnimalMiddleView;
import com.sylera.ishow.view.GiftEffectView;
import com.sylera.ishow.view.GiftPopupWindow;
import com.sylera.ishow.view.GiftSVGAView;
import com.sylera.ishow.view.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftBannerManager {
    private Context context;
    private GiftEffectView firstEffectView;
    private GiftEffectView secondEffectView;
    private TextView giftTextView;
    private TextView subtitleView;
    private RelativeLayout parentLayout;
    private LinearLayout bannerLayout;
    /**
     * Holds the banner's current animation set; startSlideAnimation cancels it before building a
     * new one, so only one slide runs at a time.
     */
    AnimatorSet slideAnimator;
    /**
     * Created on the constructing thread's Looper; every fade-out runnable is posted to it with a
     * 6000 ms delay.
     */
    Handler handler = new Handler();

    // 定义隐藏第一个效果的Runnable
    Runnable hideFirstRunnable = new Runnable() {
        @Override
        public void run() {
            firstEffectView.playFadeOut();
        }
    };

    // 定义隐藏第二个效果的Runnable
    Runnable hideSecondRunnable = new Runnable() {
        @Override
        public void run() {
            secondEffectView.playFadeOut();
        }
    };
    // 活跃的GiftEffectView
    private GiftEffectView activeEffectView;
    /**
     * Last gift and sender bound by bindGiftView, compared by showGift to classify the next gift.
     * Both start null, so the first gift always takes the different-sender path.
     */
    private String lastGiftName = null;
    private String lastSenderName = null;
    /**
     * Set by showGift to sameGiftFlag (same sender, same gift), newGiftFlag (same sender, another
     * gift) or 0 (different sender).
     */
    private int currentFlag = 0;
    private int sameGiftFlag = 101;
    private int newGiftFlag = 102;
    /**
     * The number shown on the view. It grows by each gift's count while the same sender repeats
     * the same gift into a visible view, and otherwise restarts at that gift's count.
     */
    private int comboCount = 0;
    private boolean comboActive = false;
    public GiftBannerManager(Context context, GiftEffectView firstEffectView, GiftEffectView secondEffectView, TextView giftTextView, TextView subtitleView, RelativeLayout parentLayout, LinearLayout bannerLayout) {
        this.context = context;
        this.firstEffectView = firstEffectView;
        this.secondEffectView = secondEffectView;
        this.giftTextView = giftTextView;
        this.subtitleView = subtitleView;
        this.parentLayout = parentLayout;
        this.bannerLayout = bannerLayout;
    }

    /**
     * Does nothing when the wx_show_gift_anim preference is off (default on). giftPhoneSvga 0 uses
     * the middle animation when giftPhoneAnimate is "1", and the effect views through showGift
     * otherwise. Any other giftPhoneSvga plays SVGA, with only the last playGift flag differing
     * between 1 and the rest. Before the middle animation, the gift popup is dismissed if the
     * logged-in user sent the gift.
     */
    public void dispatchGiftAnim(GiftAnimModel giftAnimModel, GiftPopupWindow giftPopupWindow, GiftAnimalMiddleView giftAnimalMiddleView, GiftSVGAView giftSVGAView) {
        if(!PreferenceUtils.getBooleanWithDefault("wx_show_gift_anim", true)){
            return;
        }
        if (giftAnimModel.getGiftPhoneSvga() == 0) {
            // Amount must be a numeric string such as "10"; Integer.parseInt throws otherwise, and
            // this parse happens before the branch.
            int Icount = Integer.parseInt(giftAnimModel.getAmount());

            if ("1".equals(giftAnimModel.getGiftPhoneAnimate())) {
                if (LoginUtil.getAccountId().equals(giftAnimModel.getUserId()) && giftPopupWindow != null && giftPopupWindow.isShowing()) {
                    giftPopupWindow.dismiss();
                }
                giftAnimalMiddleView.showGift(giftAnimModel.getGiftId(), giftSVGAView);
            } else {
                showGift(giftAnimModel.getGiftName(), giftAnimModel.getSenderNickName(), giftAnimModel.getToUserNickName(), Icount, giftAnimModel.getUrl(), giftAnimModel.getSenderHead());
            }
        } else if (giftAnimModel.getGiftPhoneSvga() == 1) {
            // 移动端图片，播放svga。
            giftSVGAView.playGift(giftAnimModel.getGiftId(), giftAnimalMiddleView, false);
        } else {
            // 移动端图片，播放svga。
            giftSVGAView.playGift(giftAnimModel.getGiftId(), giftAnimalMiddleView, true);
        }
    }

    /**
     * With an empty subtitle, the background is yellow or grey depending on isGold, the subtitle
     * is hidden and the text is centred. With a subtitle, the background is pink, the subtitle is
     * shown and the text moves to top-centre. The layout params are set back so the gravity change
     * takes effect before the slide restarts.
     */
    public void updateBanner(SpannableStringBuilder styledText, boolean isGold, String subtitle) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giftTextView.getLayoutParams();
        if (TextUtils.isEmpty(subtitle)) {
            if (isGold) {
                bannerLayout.setBackground(context.getResources().getDrawable(R.drawable.solnotor_happyback_yellow));
            } else {
                bannerLayout.setBackground(context.getResources().getDrawable(R.drawable.solnotor_happyback_grey));
            }
            subtitleView.setVisibility(View.GONE);
            layoutParams.gravity = Gravity.CENTER;
        } else {
            bannerLayout.setBackground(context.getResources().getDrawable(R.drawable.solnotor_happyback_pink));
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }

        giftTextView.setLayoutParams(layoutParams);
        giftTextView.setText(styledText);
        startSlideAnimation();
    }

    private void startSlideAnimation() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        slideAnimator = new AnimatorSet();
        // play(A).after(5000).after(B) starts createSlideOutAnimator (from left of the parent to
        // rest) and a 5000 ms delay together. createSlideInAnimator (from rest to past the right
        // edge) waits for both, so it starts at about 5 s and the banner leaves at about 6 s.
        slideAnimator.play(createSlideInAnimator()).after(5000).after(createSlideOutAnimator());
        slideAnimator.start();
    }


    public ObjectAnimator createSlideInAnimator() {
        // 获取父布局和子布局布局的宽度
        int totalScreenWidth = parentLayout.getWidth(); // 获取父布局宽度
        int bannerLayoutWidth = bannerLayout.getWidth(); // 获取子布局的实际宽度

        // 从原位置向右滑出父布局
        float startX = 0; // 起始位置是0，即原位置
        // Widths are read when the animator is built, so before layout both are 0 and the banner
        // would not move. Example: parent 1080 and banner 600 give endX = 1080 + 240 = 1320. The
        // integer division runs before the float conversion.
        float endX = totalScreenWidth + (totalScreenWidth - bannerLayoutWidth) / 2; // 结束位置在父布局右侧之外

        ObjectAnimator slideAnimator = ObjectAnimator
                .ofFloat(bannerLayout, View.TRANSLATION_X, startX, endX);
        slideAnimator.setDuration(1000); // 设置动画时长为1000毫秒
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return slideAnimator;
    }

    public ObjectAnimator createSlideOutAnimator() {
        // 获取父布局和子布局布局的宽度
        int totalScreenWidth = parentLayout.getWidth(); // 获取父布局宽度
        int bannerLayoutWidth = bannerLayout.getWidth(); // 获取子布局的实际宽度

        // 从父布局左侧之外滑入到原位置
        float startX = -(totalScreenWidth + (totalScreenWidth - bannerLayoutWidth) / 2); // 起始位置在父布局左侧之外
        float endX = 0; // 结束位置是0，即原位置

        ObjectAnimator slideOutAnimator = ObjectAnimator
                .ofFloat(bannerLayout, View.TRANSLATION_X, startX, endX);
        slideOutAnimator.setDuration(1000); // 设置动画时长为1000毫秒
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return slideOutAnimator;
    }

    /**
     * A gift from the same sender goes to the active view while any view is visible, setting
     * comboActive. If both views are hidden, it starts fresh on the first view. A gift from a
     * different sender goes to the second view when the first is visible and the second is not the
     * active visible one; otherwise it goes to the first view.
     */
    public synchronized void showGift(String giftName, String senderName, String toNickName, int count, String gifturl, String sender_head) {
        if (null == firstEffectView || null == secondEffectView) {
            return;
        }

        if (senderName.equals(lastSenderName) && giftName.equals(lastGiftName)) {
            currentFlag = sameGiftFlag;
        } else if (senderName.equals(lastSenderName) && !giftName.equals(lastGiftName)) {
            currentFlag = newGiftFlag;
        } else {
            currentFlag = 0;
        }

        if (currentFlag == sameGiftFlag || currentFlag == newGiftFlag) {
            Log.d("strong4", "(flag == ONE || flag == TWO)");
            if (!firstEffectView.isVisibleEffect() && !secondEffectView.isVisibleEffect()) {
                comboActive = false;
                bindGiftView(context, firstEffectView, giftName, senderName, count, gifturl, sender_head);
                scheduleEffect(handler, hideFirstRunnable, hideSecondRunnable); // 如果两个GiftEffectView都隐藏了，显示第一个
            } else {
                // comboActive makes bindGiftView add to comboCount only when currentFlag is
                // sameGiftFlag. So 3 roses then 2 roses show 5, but 3 roses then 2 lilies from the
                // same sender show 2 on the same view.
                comboActive = true;
                // 更新连击数
                bindGiftView(context, activeEffectView, giftName, senderName, count, gifturl, sender_head);
                restartEffect(activeEffectView); // 重启隐藏倒计时
            }
        } else {
            // 触发流水操作
            if (firstEffectView.isVisibleEffect() && !(secondEffectView.isVisibleEffect() && activeEffectView == secondEffectView)) {
                bindGiftView(context, secondEffectView, giftName, senderName, count, gifturl, sender_head);
                scheduleEffect(handler, hideFirstRunnable, hideSecondRunnable); // 如果第一个已经显示，显示第二个
            } else {
                bindGiftView(context, firstEffectView, giftName, senderName, count, gifturl, sender_head);
                scheduleEffect(handler, hideFirstRunnable, hideSecondRunnable); // 如果第一个未显示，显示第一个
            }
        }
    }

    /**
     * Cancels the view's pending fade-out, replays its effect animator and posts a fresh 6000 ms
     * fade-out, so each combo gift extends the display time. A view that is neither of the two
     * effect views is left untouched.
     */
    private void restartEffect(GiftEffectView activeEffectView) {
        if (activeEffectView == firstEffectView) {
            handler.removeCallbacks(hideFirstRunnable);
            activeEffectView.getEffectAnimator().start();
            handler.postDelayed(hideFirstRunnable, 6000); // 重新设置隐藏定时器
        } else if (activeEffectView == secondEffectView) {
            handler.removeCallbacks(hideSecondRunnable);
            activeEffectView.getEffectAnimator().start();
            handler.postDelayed(hideSecondRunnable, 6000); // 重新设置隐藏定时器
        }
    }


    private void bindGiftView(Context context, GiftEffectView effectView, String giftName, String senderName, int count, String gifturl, String sender_head) {
        CircleImageView imageView = effectView.findViewById(R.id.iv_header);
        TextView tvSendName = effectView.findViewById(R.id.tv_sendName);
        TextView tvGiftName = effectView.findViewById(R.id.tv_gift_name);
        ImageView ivGiftIcon = effectView.findViewById(R.id.iv_gift_icon);
        StrokeTextView stvGiftVoId = effectView.findViewById(R.id.stv_gift_num);

        // Recording the gift and sender here means the next showGift compares against the gift
        // that was actually bound to a view.
        lastGiftName = giftName;
        lastSenderName = senderName;

        if (currentFlag == sameGiftFlag && comboActive) {
            comboCount += count;
        } else {
            comboCount = count;
        }

        Glide.with(context).load(sender_head).into(imageView);
        tvSendName.setText(senderName);
        tvGiftName.setText("送出 " + giftName);
        Glide.with(context).load(gifturl).into(ivGiftIcon);

        stvGiftVoId.setText(comboCount + "");
    }


    /**
     * If both views are hidden, the first is shown. If only the first is visible, the second is
     * shown, and if only the second is visible, the first is shown. In any other state, the view
     * that is not active has its fade-out cancelled, its alpha reset to 0 and is shown again,
     * replacing the older entry. Each branch posts the matching 6000 ms fade-out and updates
     * activeEffectView.
     */
    private void scheduleEffect(Handler handler, Runnable runnable1, Runnable runnable2) {
        if (firstEffectView.isHidden() && secondEffectView.isHidden()) {
            firstEffectView.show();
            handler.postDelayed(runnable1, 6000);
            activeEffectView = firstEffectView;
        } else if (firstEffectView.isVisibleEffect() && secondEffectView.isHidden()) {
            secondEffectView.show();
            handler.postDelayed(runnable2, 6000);
            activeEffectView = secondEffectView;
        } else if (firstEffectView.isHidden() && secondEffectView.isVisibleEffect()) {
            firstEffectView.show();
            handler.postDelayed(runnable1, 6000);
            activeEffectView = firstEffectView;
        } else if (activeEffectView == firstEffectView) {
            handler.removeCallbacks(runnable2);
            secondEffectView.setAlpha(0);
            secondEffectView.show();
            handler.postDelayed(runnable2, 6000);
            activeEffectView = secondEffectView;
        } else if (activeEffectView == secondEffectView) {
            handler.removeCallbacks(runnable1);
            firstEffectView.setAlpha(0);
            firstEffectView.show();
            handler.postDelayed(runnable1, 6000);
            activeEffectView = firstEffectView;
        }
    }
}
