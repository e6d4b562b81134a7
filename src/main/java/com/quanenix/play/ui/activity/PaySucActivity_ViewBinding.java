/*
 * Wires a PaySucActivity to its layout: it fills the target's two diamond text views from the
 * source view and sends clicks on the shop and home buttons to the target's single onClick, each
 * through a debouncing listener. The constructor does all binding up front, and unbind undoes it.
 * After unbind, the target no longer holds any views and the binding no longer holds its target,
 * so a second unbind fails.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PaySucActivity_ViewBinding<T extends PaySucActivity> implements Unbinder {
    protected T target;
    /**
     * The clickable views are kept here only so that unbind can detach their listeners. They are
     * not fields of the target.
     */
    private View viewGoShop;
    private View viewGoHome;

    @UiThread
    public PaySucActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTvDiamondAdd = Utils.findRequiredViewAsType(source, R.id.tv_diamond_add, "field 'mTvDiamondAdd'", TextView.class);
        target.mTvDiamondTotal = Utils.findRequiredViewAsType(source, R.id.tv_diamond_total, "field 'mTvDiamondTotal'", TextView.class);
        // The description string only appears in the error that is raised when the layout has no
        // view with this id.
        View view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'onClick'");
        this.viewGoShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons go to the same target method, which has to tell them apart by the
                // clicked view's id.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onClick'");
        this.viewGoHome = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run, so calling it twice throws instead of
        // passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvDiamondAdd = null;
        t.mTvDiamondTotal = null;
        this.viewGoShop.setOnClickListener(null);
        this.viewGoShop = null;
        this.viewGoHome.setOnClickListener(null);
        this.viewGoHome = null;
        this.target = null;
    }
}
