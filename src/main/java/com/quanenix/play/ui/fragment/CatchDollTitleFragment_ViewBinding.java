/*
 * Connects a CatchDollTitleFragment to its inflated layout. The constructor looks up the close and
 * feedback ImageButtons, stores them in the fragment's fields and routes clicks on both to the
 * fragment's onViewClicked. unbind undoes all of this, and may run only once after construction.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CatchDollTitleFragment_ViewBinding<T extends CatchDollTitleFragment> implements Unbinder {
    protected T target;

    /**
     * Held here as well as in the fragment, so unbind can still reach the views to detach their
     * listeners after the fragment's fields are nulled.
     */
    private View closeButtonView;
    private View feedbackButtonView;

    @UiThread
    public CatchDollTitleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, so a layout without this
        // button fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_cdoll_close, "field 'mBtnCdollClose' and method 'onViewClicked'");
        target.mBtnCdollClose = Utils.findRequiredViewAsType(view, R.id.btn_cdoll_close, "field 'mBtnCdollClose'", ImageButton.class);
        closeButtonView = view;
        // The debouncing listener drops rapid repeat clicks. Both buttons share onViewClicked,
        // which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cdoll_feedback, "field 'mBtnCdollFeedback' and method 'onViewClicked'");
        target.mBtnCdollFeedback = Utils.findRequiredViewAsType(view, R.id.btn_cdoll_feedback, "field 'mBtnCdollFeedback'", ImageButton.class);
        feedbackButtonView = view;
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
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnCdollClose = null;
        target.mBtnCdollFeedback = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        feedbackButtonView.setOnClickListener(null);
        feedbackButtonView = null;

        this.target = null;
    }
}
