/*
 * Connects AQSelectRangeDialog's layout to its fields and click handler. The constructor looks up
 * the list and the two buttons, keeps the cancel, confirm and close views, and routes clicks on
 * all three to the dialog's onClick through debouncing listeners. unbind reverses this by clearing
 * the dialog's fields and the listeners. It can run only once, because it clears target and a
 * second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AQSelectRangeDialog_ViewBinding<T extends AQSelectRangeDialog> implements Unbinder {
    protected T target;
    private View view2131296373;
    private View view2131296355;
    private View view2131297033;

    @UiThread
    public AQSelectRangeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the layout lacks the view or
        // the view has another type, so the layout ids and these fields must stay in step.
        target.mRlvRange = Utils.findRequiredViewAsType(source, R.id.rlv_range, "field 'mRlvRange'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnComfirm' and method 'onClick'");
        target.mBtnComfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnComfirm'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon has no field in the dialog; the view is kept here only so that unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131297033 = view;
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


        target.mRlvRange = null;
        target.mBtnCancle = null;
        target.mBtnComfirm = null;

        // Detaching the listeners stops later clicks from reaching a dialog whose view fields are
        // now null.
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131297033.setOnClickListener(null);
        view2131297033 = null;

        this.target = null;
    }
}
