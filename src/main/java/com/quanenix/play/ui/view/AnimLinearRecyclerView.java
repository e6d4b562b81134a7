/*
 * A RecyclerView that accepts only a LinearLayoutManager and sets each child's layout-animation
 * index and count itself. Because of this, a LayoutAnimationController set on the view can stagger
 * the item animations in list order.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;

/**
 * 设置动画的RecyclerView
 */

public class AnimLinearRecyclerView extends RecyclerView {
    public AnimLinearRecyclerView(Context context) {
        super(context);
    }

    public AnimLinearRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimLinearRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Any other manager, null included, is rejected with a ClassCastException before the
        // parent ever stores it.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new ClassCastException("请使用LinearLayoutManager");
        }
        super.setLayoutManager(layout);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        // Each child gets its own position and the child count. For example, the third of five
        // items gets index 2 and count 5, so the controller's per-item delay follows list order.
        // Without an adapter the default handling is used.
        if (getAdapter() != null && getLayoutManager() instanceof LinearLayoutManager) {

            LayoutAnimationController.AnimationParameters animationParams = params.layoutAnimationParameters;

            // The params may already carry an AnimationParameters object from an earlier layout,
            // so a new one is created only when none exists.
            if (animationParams == null) {
                animationParams = new LayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            animationParams.count = count;
            animationParams.index = index;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
