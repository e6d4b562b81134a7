/*
 * Binds ActActivity's close icon and root layout to its onClick after the base class binds its own
 * views, and clears those references and listeners again on unbind. Both views are required, and
 * the description strings name the field and method in the error raised when a view is missing.
 * Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ActActivity_ViewBinding<T extends ActActivity> extends BaseWebviewActivity_ViewBinding<T> {
    private View ivCloseView;
    private View rlRootView;

    @UiThread
    public ActActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
        rlRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read into a local before the superclass unbind runs, and the fields and
        // listeners set here are cleared after it.
        T target = this.target;
        super.unbind();

        target.ivClose = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
