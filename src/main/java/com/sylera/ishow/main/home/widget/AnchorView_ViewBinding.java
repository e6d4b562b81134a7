/*
 * Butter Knife binding for AnchorView: the constructor looks up four child views by id and assigns
 * them to the view's fields, and unbind clears them. Each lookup fails if its id is missing or
 * holds another view type.
 */
package com.sylera.ishow.main.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class AnchorView_ViewBinding<T extends AnchorView> implements Unbinder {
    protected T target;

    @UiThread
    public AnchorView_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvHomeAvator = Utils.findRequiredViewAsType(source, R.id.iv_home_avator, "field 'mIvHomeAvator'", ImageView.class);
        target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
        target.mTvAvatorName = Utils.findRequiredViewAsType(source, R.id.tv_avator_name, "field 'mTvAvatorName'", TextView.class);
        target.mIconStateAnchor = Utils.findRequiredViewAsType(source, R.id.icon_state_anchor, "field 'mIconStateAnchor'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.mIvHomeAvator = null;
        target.mTvUserNum = null;
        target.mTvAvatorName = null;
        target.mIconStateAnchor = null;
    }
}
