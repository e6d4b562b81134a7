/*
 * Wires the youth, privacy and cancel-account rows of AccountSafeActivity to its single onClick
 * method. Each required view is looked up and given a listener. unbind removes the listeners and
 * drops the view and target references, and a repeat unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AccountSafeActivity_ViewBinding<T extends AccountSafeActivity> implements Unbinder {
    protected T target;

    private View younthView;
    private View prolicyView;
    private View cancleAccountView;

    @UiThread
    public AccountSafeActivity_ViewBinding(T target, View source) {
        this.target = target;

        younthView = Utils.findRequiredView(source, R.id.tv_younth, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated taps before forwarding the view to
        // target.onClick, where the id picks the action.
        younthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        prolicyView = Utils.findRequiredView(source, R.id.tv_prolicy, "method 'onClick'");
        prolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cancleAccountView = Utils.findRequiredView(source, R.id.tv_cancle_account, "method 'onClick'");
        cancleAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception reports that instead of failing on
        // the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are cleared before the references are dropped, so the views no longer forward
        // clicks to a released activity.
        younthView.setOnClickListener(null);
        younthView = null;
        prolicyView.setOnClickListener(null);
        prolicyView = null;
        cancleAccountView.setOnClickListener(null);
        cancleAccountView = null;

        this.target = null;
    }
}
