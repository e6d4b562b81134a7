/*
 * An image view that shows a right or wrong mark and pops it in by scaling from double size to
 * normal over 300 ms; AnswerOptionsView adds it beside an answered option and then calls
 * startAnim.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;

public class AQResultLogo extends AppCompatImageView {
    public AQResultLogo(Context context) {
        this(context, null);
    }

    public AQResultLogo(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AQResultLogo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a result of exactly 1 picks the right image; any other value, such as 0 or 2, shows the
     * wrong one.
     */
    public void startAnim(int result) {
        this.setImageResource(result == 1 ? R.drawable.gaming_right : R.drawable.gaming_wrong);
        ViewAnimator.animate(this)
                .scale(2.0F, 1.0F)
                .duration(300L)
                .start();
    }
}
