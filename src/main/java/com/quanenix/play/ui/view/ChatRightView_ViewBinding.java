/*
 * Binds ChatRightView's head image, name and message fields to views in the source view, checking
 * each type. unbind nulls all three fields and the target.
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

public class ChatRightView_ViewBinding<T extends ChatRightView> implements Unbinder {
  protected T target;

  @UiThread
  public ChatRightView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when a view with this id or type is missing, which exposes a layout
    // mismatch when binding.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvMsg = null;

    this.target = null;
  }
}
