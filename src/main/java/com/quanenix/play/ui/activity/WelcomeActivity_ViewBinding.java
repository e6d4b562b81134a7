/*
 * Connects WelcomeActivity's annotated view fields to views in the layout and routes taps on the
 * start button to its onClick. The constructor looks up each required view by id and type and
 * fails if one is missing. unbind nulls those fields and removes the click listener, and it may
 * run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Provides binding and unbinding operations in {@link WelcomeActivity}.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewIvStart;

    @UiThread
    public WelcomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
        target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
        viewIvStart = view;
        // Debounced, so rapid repeat taps on the start button reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvBootIc = Utils.findRequiredViewAsType(source, R.id.iv_boot_ic, "field 'mIvBootIc'", ImageView.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlSplash = null;
        target.rlGuide = null;
        target.ivLoading = null;
        target.viewpager = null;
        target.ivStart = null;
        target.mIvBootIc = null;
        target.mSplashContainer = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        viewIvStart.setOnClickListener(null);
        viewIvStart = null;

        this.target = null;
    }
}
