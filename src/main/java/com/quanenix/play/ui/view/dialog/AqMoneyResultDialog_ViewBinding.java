/*
 * Connects the result dialog's return icon, title, three tier lists with their caption texts, two
 * summary texts and background image to the target's fields. Only the return icon gets a click
 * listener, and it calls the target's no-argument onViewClicked(). The constructor must run on the
 * UI thread and fails when any id is missing under the source view or has an unexpected type.
 * unbind() nulls all eleven target fields, removes the single listener and drops the target, and a
 * second call throws IllegalStateException.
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

public class AqMoneyResultDialog_ViewBinding<T extends AqMoneyResultDialog> implements Unbinder {
    /**
     * Cleared by unbind(). A null value means the bindings have already been released.
     */
    protected T target;

    /**
     * The only view held privately, because it is the only one with a listener to remove later.
     */
    private View viewIvReturn;

    @UiThread
    public AqMoneyResultDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the field and method names, when
        // iv_return is absent from source. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
        target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
        viewIvReturn = view;
        // DebouncingOnClickListener drops rapid repeat taps. The clicked view is not passed on,
        // because the target's handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining views are display-only, so each is found and cast in one call, with no
        // listener and no private copy.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRvResOne = Utils.findRequiredViewAsType(source, R.id.rv_res_one, "field 'mRvResOne'", RecyclerView.class);
        target.mTvResOne = Utils.findRequiredViewAsType(source, R.id.tv_res_one, "field 'mTvResOne'", TextView.class);
        target.mRvResTwo = Utils.findRequiredViewAsType(source, R.id.rv_res_two, "field 'mRvResTwo'", RecyclerView.class);
        target.mTvResTwo = Utils.findRequiredViewAsType(source, R.id.tv_res_two, "field 'mTvResTwo'", TextView.class);
        target.mRvResThree = Utils.findRequiredViewAsType(source, R.id.rv_res_three, "field 'mRvResThree'", RecyclerView.class);
        target.mTvResThree = Utils.findRequiredViewAsType(source, R.id.tv_res_three, "field 'mTvResThree'", TextView.class);
        target.mTvAnswerPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_person_num, "field 'mTvAnswerPersonNum'", TextView.class);
        target.mTvAnswerRightNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_right_num, "field 'mTvAnswerRightNum'", TextView.class);
        target.mIvResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg, "field 'mIvResultBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor set on the target is nulled, so the dialog stops holding
        // views.
        target.mIvReturn = null;
        target.mTitleTv = null;
        target.mRvResOne = null;
        target.mTvResOne = null;
        target.mRvResTwo = null;
        target.mTvResTwo = null;
        target.mRvResThree = null;
        target.mTvResThree = null;
        target.mTvAnswerPersonNum = null;
        target.mTvAnswerRightNum = null;
        target.mIvResultBg = null;

        // Removing the listener breaks the view's hold on the listener, which captures the target.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;

        // Done last, after all the target's fields are cleared above.
        this.target = null;
    }
}
