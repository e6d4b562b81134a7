/*
 * Connects the match fragment's annotated fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor assigns every field at once; unbind
 * nulls the same nine fields and drops its target, so a second unbind call throws instead of
 * clearing nothing.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnimalChessMatchFragment_ViewBinding<T extends AnimalChessMatchFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AnimalChessMatchFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The required lookup fails with an error naming the field if the id is missing from the
        // layout or the view has another type.
        target.mTvMatchTip = Utils.findRequiredViewAsType(source, R.id.tv_match_tip, "field 'mTvMatchTip'", TextView.class);
        target.mIvHeadMe = Utils.findRequiredViewAsType(source, R.id.iv_head_me, "field 'mIvHeadMe'", CircleImageView.class);
        target.mTvNameMe = Utils.findRequiredViewAsType(source, R.id.tv_name_me, "field 'mTvNameMe'", TextView.class);
        target.mTvLocationMe = Utils.findRequiredViewAsType(source, R.id.tv_location_me, "field 'mTvLocationMe'", TextView.class);
        target.mIvHeadOther = Utils.findRequiredViewAsType(source, R.id.iv_head_other, "field 'mIvHeadOther'", CircleImageView.class);
        target.mTvNameOther = Utils.findRequiredViewAsType(source, R.id.tv_name_other, "field 'mTvNameOther'", TextView.class);
        target.mTvLocationOther = Utils.findRequiredViewAsType(source, R.id.tv_location_other, "field 'mTvLocationOther'", TextView.class);
        target.mIvMatch = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'mIvMatch'", ImageView.class);
        target.mTvDsqTip = Utils.findRequiredViewAsType(source, R.id.tv_dsq_tip, "field 'mTvDsqTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, since target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMatchTip = null;
        target.mIvHeadMe = null;
        target.mTvNameMe = null;
        target.mTvLocationMe = null;
        target.mIvHeadOther = null;
        target.mTvNameOther = null;
        target.mTvLocationOther = null;
        target.mIvMatch = null;
        target.mTvDsqTip = null;

        // Dropping the reference lets the fragment be collected independently of this binding
        // object.
        this.target = null;
    }
}
