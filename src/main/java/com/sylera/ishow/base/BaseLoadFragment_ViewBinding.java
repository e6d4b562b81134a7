/*
 * ButterKnife binding for BaseLoadFragment: the constructor finds the three required overlay views
 * in source and assigns them to the target's package-visible fields, failing when any view is
 * missing or of the wrong type. unbind clears those fields and the target reference. A second
 * unbind therefore finds target null and throws IllegalStateException.
 */
package com.sylera.ishow.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class BaseLoadFragment_ViewBinding<T extends BaseLoadFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseLoadFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvLoading = null;
        target.mTvLoading = null;
        target.mLoadingView = null;

        this.target = null;
    }
}
