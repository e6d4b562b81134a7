/*
 * Connects the start dialog's close icon, tip text and confirm button to the target's fields, and
 * routes clicks on all three to the target's onViewClicked(View). The constructor runs on the UI
 * thread and throws if any id is missing under source or has the wrong type. unbind() nulls the
 * three fields, removes the three listeners and clears the target, and it may be called only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AqMoneyStartDialog_ViewBinding<T extends AqMoneyStartDialog> implements Unbinder {
    /**
     * A null value marks the bindings as already released by unbind().
     */
    protected T target;

    /**
     * The three clickable views are also kept here, so unbind() can remove their listeners after
     * the target's fields are cleared.
     */
    private View viewIvClose;

    private View viewTvStartTip;

    private View viewBtnSure;

    @UiThread
    public AqMoneyStartDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView reports the quoted field and method names in its exception when the id
        // is absent. castView does the same for a type mismatch.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view on, so
        // the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tip text gets a click listener too, just like the close icon and the confirm button.
        view = Utils.findRequiredView(source, R.id.tv_start_tip, "field 'mTvStartTip' and method 'onViewClicked'");
        target.mTvStartTip = Utils.castView(view, R.id.tv_start_tip, "field 'mTvStartTip'", TextView.class);
        viewTvStartTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        viewBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind(), because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvClose = null;
        target.mTvStartTip = null;
        target.mBtnSure = null;

        // Listeners are removed so the views stop holding listeners that capture the target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvStartTip.setOnClickListener(null);
        viewTvStartTip = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;

        this.target = null;
    }
}
