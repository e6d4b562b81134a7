/*
 * Popup that shows a fixed hint text in a wrap-content bubble, which takes no focus and receives
 * no touches. Both constructors call initViews. Each showAtLocation call also starts a repeating
 * translationY animation.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;

public class TipPopWindow extends PopupWindow {

    private View mBaseView;

    public TipPopWindow(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        this.initViews(ctx);
    }

    public TipPopWindow(Context ctx) {
        super(ctx);
        this.initViews(ctx);
    }

    /**
     * 初始化
     */
    private void initViews(Context ctx) {
        // With a null context nothing is configured and no content view is set.
        if (ctx == null) {
            return;
        }
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(false);
        // Not touchable and not focusable, so taps reach the views beneath and focus stays where
        // it was.
        this.setTouchable(false);
        this.setOutsideTouchable(false);

        mBaseView = LayoutInflater.from(ctx).inflate(R.layout.item_pop_tip, null);
        this.setContentView(mBaseView);

        ((TextView) ButterKnife.findById(mBaseView, R.id.tv_txt_tip)).setText("单击变声,长按试麦");
    }

    @Override
    public void showAtLocation(final View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Keyframes 0, 0, -20, 0, -10, 0, 0 over a 2000 ms cycle give an upward hop of 20 px and
        // then 10 px, repeated 10000 times for each call.
        ViewAnimator.animate()
                .translationY(0f, 0f, -20f, 0f, -10f, 0f, 0f)
                .repeatCount(10000)
                .duration(2000L)
                .start();
    }

}
