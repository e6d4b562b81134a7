/*
 * Binds AQuestionActivity's main layout and game-area fields from a source view.
 * findRequiredViewAsType fails if either id is missing or has the wrong type. unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.TouchHidenFrameLayout;

/**
 * The generic target type lets subclasses of AQuestionActivity reuse this binder for the two
 * inherited fields.
 */
public class AQuestionActivity_ViewBinding<T extends AQuestionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AQuestionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
        target.mLayoutGameArea = Utils.findRequiredViewAsType(source, R.id.layout_game_area, "field 'mLayoutGameArea'", TouchHidenFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMainLayout = null;
        target.mLayoutGameArea = null;

        this.target = null;
    }
}
