/*
 * Connects MineItemView's four child fields to the views with matching ids, and clears them later.
 * ButterKnife.bind(this) in MineItemView finds this class by its _ViewBinding suffix and passes
 * the view itself as source.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class MineItemView_ViewBinding<T extends MineItemView> implements Unbinder {
  protected T target;

  @UiThread
  public MineItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The quoted field
    // name goes into that error message.
    target.mineLeftIcon = Utils.findRequiredViewAsType(source, R.id.mine_left_icon, "field 'mineLeftIcon'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    target.mineRightIcon = Utils.findRequiredViewAsType(source, R.id.mine_right_icon, "field 'mineRightIcon'", TextView.class);
    target.mineRightText = Utils.findRequiredViewAsType(source, R.id.mine_right_text, "field 'mineRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineLeftIcon = null;
    target.mineText = null;
    target.mineRightIcon = null;
    target.mineRightText = null;

    this.target = null;
  }
}
