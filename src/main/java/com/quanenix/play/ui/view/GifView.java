package com.quanenix.play.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.utils.ScreenUtils;

import java.util.Random;

/**
 * Drops icons from the top of a container to its bottom, turning as they fall, and removes each
 * one when it lands. A dropped gift carries its id under R.id.tag_gift_id and its animation under
 * R.id.tag_animtor_id, so a tap can claim it and stop it.
 */
public class GifView {

    private final Random random = new Random();

    /** One icon per id of the drop, drawn from its picture at its size (40 dp when 0). */
    public void dropGifIcon(Activity activity, RelativeLayout parent, GiftDrop giftDrop, View.OnClickListener listener) {
        if (giftDrop.getArr_id() == null) {
            return;
        }
        for (String id : giftDrop.getArr_id()) {
            dropIcon(activity, parent, giftDrop.getImg(), id, listener, giftDrop.getSize());
        }
    }

    /** One icon from a picture address, not clickable. */
    public void dropGifIcon(Activity activity, RelativeLayout parent, String uri) {
        dropIcon(activity, parent, uri, null, null, 0);
    }

    private void dropIcon(Activity activity, final RelativeLayout parent, String img, String id,
                          View.OnClickListener listener, int size) {
        if (activity.isFinishing()) return;
        final ImageView iconView = new ImageView(activity);
        if (size == 0) {
            size = ScreenUtils.dp2px(activity, 40);
        }
        size += random.nextInt(size / 3 + 1);
        iconView.setOnClickListener(listener);
        Glide.with(activity.getApplicationContext()).load(img).into(iconView);
        if (!TextUtils.isEmpty(id)) {
            iconView.setTag(R.id.tag_gift_id, id);
        }
        int width = parent.getWidth() > 0 ? parent.getWidth() : ScreenUtils.screenWidth;
        int height = parent.getHeight() > 0 ? parent.getHeight() : ScreenUtils.screenHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = random.nextInt(Math.max(1, width - size * 2)) + size;
        params.topMargin = -size;
        parent.addView(iconView, params);

        final ObjectAnimator rotation = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360);
        rotation.setDuration(4000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator fall = ObjectAnimator.ofFloat(iconView, "translationY", 0, height + size);
        fall.setInterpolator(new AccelerateDecelerateInterpolator());
        fall.setDuration(8000);
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                parent.removeView(iconView);
                rotation.cancel();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotation, fall);
        iconView.setTag(R.id.tag_animtor_id, set);
        set.start();
    }
}
