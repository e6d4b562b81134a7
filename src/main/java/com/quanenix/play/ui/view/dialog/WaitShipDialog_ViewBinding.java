/*
 * Wires WaitShipDialog's three clickable views to its onClick method. No view is stored in a
 * dialog field, so only the views themselves are kept here for unbind. Each lookup fails with the
 * "method 'onClick'" description if its id is missing from the inflated view.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WaitShipDialog_ViewBinding<T extends WaitShipDialog> implements Unbinder {
    /**
     * The dialog that receives the clicks. unbind nulls it, and that null marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * These references are kept only so that unbind can detach the listeners later.
     */
    private View ivCloseView;
    private View tvExchangeWawabiView;
    private View tvChangeAddressView;

    @UiThread
    public WaitShipDialog_ViewBinding(final T target, View view) {
        this.target = target;

        View iv_close = Utils.findRequiredView(view, R.id.iv_close, "method 'onClick'");
        ivCloseView = iv_close;
        // The debounced listener keeps one tap from reaching onClick twice while the first click
        // is still pending.
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_exchange_wawabi = Utils.findRequiredView(view, R.id.tv_exchange_wawabi, "method 'onClick'");
        tvExchangeWawabiView = tv_exchange_wawabi;
        tv_exchange_wawabi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_change_address = Utils.findRequiredView(view, R.id.tv_change_address, "method 'onClick'");
        tvChangeAddressView = tv_change_address;
        tv_change_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target and the view references are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing each listener drops the views' hold on the dialog that the anonymous listeners
        // capture.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvExchangeWawabiView.setOnClickListener(null);
        tvExchangeWawabiView = null;
        tvChangeAddressView.setOnClickListener(null);
        tvChangeAddressView = null;

        this.target = null;
    }
}
