/*
 * Binds EditHobbyDialog's title, buttons, root and tag group from its layout, and sends clicks on
 * confirm, cancel and add-tag to the shared onClick(View), which tells them apart by id. unbind
 * clears every bound field and listener so the views stop referencing the dialog.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class EditHobbyDialog_ViewBinding<T extends EditHobbyDialog> implements Unbinder {
  protected T target;

  private View tvConfirmView;

  private View tvCancleView;

  private View tvAddTagView;

  @UiThread
  public EditHobbyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent or the
    // view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so
    // one tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'mTvAddTag' and method 'onClick'");
    target.mTvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'mTvAddTag'", TextView.class);
    tvAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", LinearLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvCancle = null;
    target.mLlRoot = null;
    target.mTvAddTag = null;
    target.mTagGroup = null;
    target.mBottom = null;

    // Listeners are detached while the stored view references still exist; then the references are
    // cleared.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;

    this.target = null;
  }
}
