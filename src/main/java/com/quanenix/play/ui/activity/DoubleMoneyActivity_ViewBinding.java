/*
 * Generated ButterKnife binder for DoubleMoneyActivity. The constructor looks up each bound view
 * in the source by id and writes it into the activity's fields. It also attaches debouncing click
 * listeners to the return and rule views, and both forward to the activity's onClick. unbind
 * reverses this: it nulls the fields, detaches the listeners and drops the target, so a second
 * call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class DoubleMoneyActivity_ViewBinding<T extends DoubleMoneyActivity> implements Unbinder {
    /**
     * Set to null by unbind; the null check there uses it to detect a second call.
     */
    protected T target;

    /**
     * The clickable views are kept separately so unbind can remove their listeners even after the
     * activity's fields are cleared.
     */
    private View viewIvReturn;

    private View viewTvRuleDesc;

    @UiThread
    public DoubleMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        // findRequiredView fails with the given description if the id is missing from the layout.
        // The view is kept in a local so the same instance can be cast into the field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
        target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
        viewIvReturn = view;
        // DebouncingOnClickListener ignores rapid repeat taps. Both clickable views forward to the
        // one onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_desc, "field 'mTvRuleDesc' and method 'onClick'");
        target.mTvRuleDesc = Utils.castView(view, R.id.tv_rule_desc, "field 'mTvRuleDesc'", TextView.class);
        viewTvRuleDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIv = null;
        target.mRoot = null;
        target.mIvReturn = null;
        target.mTvRuleDesc = null;
        target.mEmptyView = null;
        target.mRefreshLoadmoreView = null;

        // Clearing the listeners drops the anonymous classes' references to the target activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvRuleDesc.setOnClickListener(null);
        viewTvRuleDesc = null;

        this.target = null;
    }
}
