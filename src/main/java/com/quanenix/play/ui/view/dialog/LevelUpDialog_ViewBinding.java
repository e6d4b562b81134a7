/*
 * Puts the ImageView with id iv_lv_up into LevelUpDialog.mIvLvUp on construction, throwing if it
 * is missing. unbind nulls the field, and a second unbind throws because target is already
 * cleared.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class LevelUpDialog_ViewBinding<T extends LevelUpDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LevelUpDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvLvUp = Utils.findRequiredViewAsType(source, R.id.iv_lv_up, "field 'mIvLvUp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLvUp = null;

    this.target = null;
  }
}
