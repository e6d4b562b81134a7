/*
 * Binds ReportActivity's views and click handlers from an inflated view tree, and releases them
 * again on unbind. The constructor looks up each view by id, casts it and stores it in the
 * target's fields. The picture image and the confirm button also get debounced click listeners
 * that forward to the target's onClick, and both are kept in private fields so unbind can detach
 * them. unbind nulls the target's view fields, removes both listeners and drops the target.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View viewIvPic;

  private View viewBtnConfirm;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'mEtExplain'", EditText.class);
    // The picture view is both a field and a click source, so it is fetched once as a plain View,
    // then cast, then given the listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlvOptions = Utils.findRequiredViewAsType(source, R.id.rlv_options, "field 'mRlvOptions'", RecyclerView.class);
    // The confirm button is bound only for clicks; no target field holds it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mEtExplain = null;
    target.mIvPic = null;
    target.mRlvOptions = null;

    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
