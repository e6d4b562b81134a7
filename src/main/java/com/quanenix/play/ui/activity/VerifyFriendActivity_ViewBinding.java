/*
 * Connects VerifyFriendActivity's annotated view fields to views found under the given root, and
 * routes the confirm button's clicks to the activity's onClick. The constructor looks up each view
 * by id and type, failing with a message that names the field if one is missing or of the wrong
 * class. unbind reverses every assignment and detaches the click listener, and may be called only
 * once per binding.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerifyFriendActivity_ViewBinding<T extends VerifyFriendActivity> implements
        Unbinder {

    /**
     * Null after unbind; unbind uses this as its guard against a second call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener it set on this view.
     */
    private View btnComfirmView;

    @UiThread
    public VerifyFriendActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mIvReturn = Utils.findRequiredViewAsType(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mActionTv = Utils.findRequiredViewAsType(view, R.id.action_tv, "field 'mActionTv'", TextView.class);
        target.mCivHead = Utils.findRequiredViewAsType(view, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtComment = Utils.findRequiredViewAsType(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
        View view1;
        // The description string is used only in the error text if the view is missing.
        view1 = Utils.findRequiredView(view, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onClick'");
        target.mBtnComfirm = Utils.castView(view1, R.id.btn_comfirm, "field 'mBtnComfirm'",
                Button.class);
        btnComfirmView = view1;
        // The debouncing listener drops repeat clicks arriving before the previous one finishes
        // its frame, so a double tap sends one request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here instead of failing on the null fields below.
        if (target == null) throw new IllegalStateException("Bindings " +
                "already cleared.");

        target.mIvReturn = null;
        target.mTitleTv = null;
        target.mActionTv = null;
        target.mCivHead = null;
        target.mTvName = null;
        target.mEtComment = null;
        target.mBtnComfirm = null;

        // Detaching the listener stops the button from keeping a reference to the activity after
        // unbinding.
        btnComfirmView.setOnClickListener(null);
        btnComfirmView = null;

        this.target = null;
    }
}
