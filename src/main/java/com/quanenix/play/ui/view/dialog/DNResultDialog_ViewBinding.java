/*
 * Looks up the eight required views of a DNResultDialog in the source view and stores them, typed,
 * in the dialog's fields. There are no click handlers, so unbind only nulls those fields. Binding
 * fails at once if the layout lacks any of the ids, and unbind may be called only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DNResultDialog_ViewBinding<T extends DNResultDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DNResultDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // requested class.
    target.mMycard1 = Utils.findRequiredViewAsType(source, R.id.mycard_1, "field 'mMycard1'", ImageView.class);
    target.mMycard2 = Utils.findRequiredViewAsType(source, R.id.mycard_2, "field 'mMycard2'", ImageView.class);
    target.mMycard3 = Utils.findRequiredViewAsType(source, R.id.mycard_3, "field 'mMycard3'", ImageView.class);
    target.mMycard4 = Utils.findRequiredViewAsType(source, R.id.mycard_4, "field 'mMycard4'", ImageView.class);
    target.mMycard5 = Utils.findRequiredViewAsType(source, R.id.mycard_5, "field 'mMycard5'", ImageView.class);
    target.mIconNiu = Utils.findRequiredViewAsType(source, R.id.icon_niu, "field 'mIconNiu'", ImageView.class);
    target.mIvWinHead = Utils.findRequiredViewAsType(source, R.id.iv_win_head, "field 'mIvWinHead'", CircleImageView.class);
    target.mTvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'mTvResultContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMycard1 = null;
    target.mMycard2 = null;
    target.mMycard3 = null;
    target.mMycard4 = null;
    target.mMycard5 = null;
    target.mIconNiu = null;
    target.mIvWinHead = null;
    target.mTvResultContent = null;

    this.target = null;
  }
}
