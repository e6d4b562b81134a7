/*
 * Connects AQTipDialog's layout to its fields and click handler. The constructor looks up the
 * content text and the cancel, confirm and kick-out buttons, and sends clicks on the three buttons
 * to the dialog's onClick through debouncing listeners. unbind nulls the four fields, detaches the
 * listeners and then clears target, so it works once and throws IllegalStateException if called
 * again.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AQTipDialog_ViewBinding<T extends AQTipDialog> implements Unbinder {
    protected T target;
    private View view2131296355;
    private View view2131296373;
    private View view2131296430;

    @UiThread
    public AQTipDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, fails here with the quoted description, which
        // names the field and method bound to it.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_kickout, "field 'mBtnKickout' and method 'onClick'");
        target.mBtnKickout = Utils.castView(view, R.id.btn_kickout, "field 'mBtnKickout'", Button.class);
        view2131296430 = view;
        // The debouncing listener ignores a tap that arrives before the main thread has handled
        // the previous one, so a double tap cannot dismiss the dialog and fire a callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvContent = null;
        target.mBtnCancle = null;
        target.mBtnConfirm = null;
        target.mBtnKickout = null;

        // Detaching the listeners stops later clicks from calling onClick on a dialog whose view
        // fields are now null.
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;

        this.target = null;
    }
}
