/*
 * Finds the activity's views by id, stores them in its fields, and sends clicks on the back icon,
 * select text and catch button to the activity's one onClick handler through debouncing listeners.
 * The constructor must run before those fields are read. unbind undoes this by nulling each field
 * and removing the three listeners, and it may be called only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class WawaRecodeActivity_ViewBinding<T extends WawaRecodeActivity> implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; a null target means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after it has
     * nulled the activity's own fields.
     */
    private View backButtonView;
    private View selectView;
    private View catchButtonView;

    @UiThread
    public WawaRecodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id; the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks. All three clickable views call
        // the same target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
        target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get no listener, so finding and casting is done in one step.
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
        view = Utils.findRequiredView(source, R.id.btn_to_catch, "field 'mBtnToCatch' and method 'onClick'");
        target.mBtnToCatch = Utils.castView(view, R.id.btn_to_catch, "field 'mBtnToCatch'", Button.class);
        catchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override 
    @CallSuper public void unbind() {
        T target = this.target;
        // A second call to unbind ends here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBack = null;
        target.mTvSelect = null;
        target.mLlEmpty = null;
        target.mRefreshLoadmoreView = null;
        target.mBtnToCatch = null;

        // Clearing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        catchButtonView.setOnClickListener(null);
        catchButtonView = null;

        this.target = null;
    }
}
