/*
 * Shows a level-up image that bounces in each time the dialog is shown; the back key or a tap
 * outside closes it.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;

/**
 * 升级成功弹窗效果
 */

public class LevelUpDialog extends Dialog {

    @BindView(R.id.iv_lv_up)
    ImageView mIvLvUp;

    public LevelUpDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_level_up);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The animation starts after super.show, so the image is attached and visible. It runs a
        // 500 ms bounce whose overshoot interpolator carries past the end value before settling.
        super.show();
        ViewAnimator.animate(mIvLvUp)
                .bounceIn()
                .duration(500L)
                .interpolator(new OvershootInterpolator())
                .start();
    }

}
