/*
 * Connects StartActivity's view fields to the views in its layout and sends taps on the countdown
 * ring to onClick; unbind clears all of it. The constructor needs the content view to be in place.
 * unbind may run only once: a second call throws IllegalStateException.
 */
package com.sylera.ishow.main.boot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.widget.CircleProgress;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    private View timeCpView;

    @UiThread
    public StartActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        // The ring view is also held in timeCpView, so unbind can still detach its listener after
        // the target's field is nulled.
        View view = Utils.findRequiredView(source, R.id.time_cp, "field 'mTimeCp' and method 'onClick'");
        target.mTimeCp = Utils.castView(view, R.id.time_cp, "field 'mTimeCp'", CircleProgress.class);
        timeCpView = view;
        // Debounced, so taps arriving together call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'ivPoint1'", ImageView.class);
        target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'ivPoint2'", ImageView.class);
        target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point3, "field 'ivPoint3'", ImageView.class);
        target.ivPoint4 = Utils.findRequiredViewAsType(source, R.id.iv_point4, "field 'ivPoint4'", ImageView.class);
        target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvSplash = null;
        target.mViewpager = null;
        target.mTimeCp = null;
        target.ivMask = null;
        target.ivLogo = null;
        target.ivPoint1 = null;
        target.ivPoint2 = null;
        target.ivPoint3 = null;
        target.ivPoint4 = null;
        target.rlVp = null;

        // Removes the click listener so a later tap cannot reach the activity.
        timeCpView.setOnClickListener(null);
        timeCpView = null;

        this.target = null;
    }
}
