/*
 * Shows a small, wrap-content popup with the inflated chat tip layout, which takes no focus and
 * ignores touches inside and outside it. Each call to showAtLocation also starts a looping bounce
 * animation on the vertical offset.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.PopupWindow;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;

public class ChatTipPpw extends PopupWindow {

    private final View mView;

    public ChatTipPpw(Context context) {
        super();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable built with no arguments is fully transparent, so the popup shows no
        // background of its own behind the tip layout.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        mView = LayoutInflater.from(context).inflate(R.layout.ppw_chat_tip, null);
        setContentView(mView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // In the Android animator API, repeat mode 2 and repeat count -1 mean REVERSE and
        // INFINITE. Each three-second cycle therefore plays forward and then backward, with no
        // end.
        ViewAnimator.animate(new View[]{}).translationY(0.0F, -10.0F, -20.0F, 0.0F, 10.0F, 20.0F).interpolator(new BounceInterpolator()).repeatMode(2).repeatCount(-1).duration(3000L).start();
    }
}
