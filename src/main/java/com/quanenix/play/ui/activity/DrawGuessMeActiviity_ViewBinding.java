/*
 * Binds four required views into a DrawGuessMeActiviity and wires the back button through a
 * debouncing click listener to the activity's no-argument onViewClicked(). unbind clears those
 * fields, removes the listener and drops the target, and it throws if called a second time.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DrawGuessMeActiviity_ViewBinding<T extends DrawGuessMeActiviity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from target.mBtnBack so that unbind can still remove the listener after that
     * field has been nulled.
     */
    private View btnBackView;

    @UiThread
    public DrawGuessMeActiviity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws at binding time if the layout has no icon_top or if the element there is not an
        // ImageView.
        target.mIconTop = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'mIconTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        btnBackView = view;
        // Debouncing means a rapid double tap calls finish through onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view p0 is not passed
                // on.
                target.onViewClicked();
            }
        });
        target.mTvMydrawTip = Utils.findRequiredViewAsType(source, R.id.tv_mydraw_tip, "field 'mTvMydrawTip'", TextView.class);
        target.mRvMdraw = Utils.findRequiredViewAsType(source, R.id.rv_mdraw, "field 'mRvMdraw'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is cleared at the end of the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mIconTop = null;
            target.mBtnBack = null;
            target.mTvMydrawTip = null;
            target.mRvMdraw = null;
            // Detaching the listener removes the view's reference to the anonymous listener, which
            // holds the target.
            btnBackView.setOnClickListener(null);
            btnBackView = null;
            this.target = null;
        }
    }
}
