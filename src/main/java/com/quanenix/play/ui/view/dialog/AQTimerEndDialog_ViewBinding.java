/*
 * Connects AQTimerEndDialog's layout to its fields and click handler. The constructor finds the
 * content text and both buttons, and forwards clicks on the two buttons to the dialog's onClick
 * through debouncing listeners that ignore rapid repeat taps. unbind clears the dialog's fields
 * and those listeners, then clears target, so a second call throws IllegalStateException.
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

public class AQTimerEndDialog_ViewBinding<T extends AQTimerEndDialog> implements Unbinder {
    protected T target;
    private View view2131296433;
    private View view2131296483;

    @UiThread
    public AQTimerEndDialog_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails with the quoted description when the view is missing or has
        // another type.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_leave, "field 'mBtnLeave' and method 'onClick'");
        target.mBtnLeave = Utils.castView(view, R.id.btn_leave, "field 'mBtnLeave'", Button.class);
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
        target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
        view2131296483 = view;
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
        target.mBtnLeave = null;
        target.mBtnStart = null;

        // Removing the listeners stops clicks from reaching the dialog after its view fields have
        // been nulled.
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;

        this.target = null;
    }
}
