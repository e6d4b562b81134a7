/*
 * ButterKnife binding for IconNotApproveDialog. The constructor finds and casts the six annotated
 * views and stores them on the target. It routes the cancel and upload texts to onClick through
 * debouncing listeners, and onClick then uses the view id to choose between the close and upload
 * callbacks. unbind clears every field and both listeners, and it works once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IconNotApproveDialog_ViewBinding<T extends IconNotApproveDialog> implements Unbinder {
    protected T target;

    /**
     * These two views are kept so unbind can detach their listeners after the target's fields are
     * nulled.
     */
    private View view2131298027;
    private View view2131298519;

    @UiThread
    public IconNotApproveDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has the wrong type, so a
        // layout missing any of these views fails at bind time.
        target.mIconNotApproveHead = Utils.findRequiredViewAsType(source, R.id.icon_not_approve_head, "field 'mIconNotApproveHead'", TextView.class);
        target.mIconNotApproveTitle = Utils.findRequiredViewAsType(source, R.id.icon_not_approve_title, "field 'mIconNotApproveTitle'", TextView.class);
        target.mIconNotApproveIcon = Utils.findRequiredViewAsType(source, R.id.icon_not_approve_icon, "field 'mIconNotApproveIcon'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
        target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
        view2131298027 = view;
        // Both buttons share onClick, which receives the clicked view so it can tell the two ids
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload' and method 'onClick'");
        target.mTvUpload = Utils.castView(view, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
        view2131298519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar view is bound last but before the constructor returns, so the dialog can load
        // the avatar into it straight after binding.
        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mIconNotApproveHead = null;
        target.mIconNotApproveTitle = null;
        target.mIconNotApproveIcon = null;
        target.mTvCancle = null;
        target.mTvUpload = null;
        target.mCivHead = null;

        // Removing each listener drops its reference to target before the saved view is released.
        view2131298027.setOnClickListener(null);
        view2131298027 = null;
        view2131298519.setOnClickListener(null);
        view2131298519 = null;

        this.target = null;
    }
}
