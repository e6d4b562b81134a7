/*
 * Binds ChatLeftView's head image, name and message fields to views found in the source view,
 * checking each view's type. unbind nulls all three fields and the target.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftView_ViewBinding<T extends ChatLeftView> implements Unbinder {
  protected T target;

  @UiThread
  public ChatLeftView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequired fails when a view with this id or type is missing, which surfaces a layout
    // mismatch when binding.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvMsg = null;

    this.target = null;
  }
}
