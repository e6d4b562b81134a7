/*
 * ButterKnife binding for HomeGameItemDialog. The constructor looks up the title, list and cancel
 * icon and stores them on the target, and wires the icon to onViewClicked through a debouncing
 * listener. unbind nulls those fields and detaches the listener, and it throws if called twice.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class HomeGameItemDialog_ViewBinding<T extends HomeGameItemDialog> implements Unbinder {
    protected T target;

    /**
     * The cancel icon is kept here so unbind can remove its listener after the field on the target
     * is cleared.
     */
    private View view2131297015;

    @UiThread
    public HomeGameItemDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mRvGameList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'mIvCancle' and method 'onViewClicked'");
        target.mIvCancle = Utils.castView(view, R.id.iv_cancle, "field 'mIvCancle'", ImageView.class);
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mTvTitle = null;
        target.mRvGameList = null;
        target.mIvCancle = null;

        // Removing the listener releases the anonymous class's reference to target.
        view2131297015.setOnClickListener(null);
        view2131297015 = null;

        this.target = null;
    }
}
