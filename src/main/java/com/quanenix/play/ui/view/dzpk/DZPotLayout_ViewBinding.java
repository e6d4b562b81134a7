/*
 * Connects a DZPotLayout to six DZGoldContainer child views found by id under the given source
 * view, and later drops those references. The constructor fills the target's container fields.
 * unbind clears them and the stored target, so it can run only once per binding.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZPotLayout_ViewBinding<T extends DZPotLayout> implements Unbinder {
  protected T target;

  @UiThread
  public DZPotLayout_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same fields later.
    this.target = target;

    // Each lookup is required: an id absent from the source layout, or a view of another type,
    // makes construction fail instead of leaving a null field.
    target.mDzContainer1 = Utils.findRequiredViewAsType(source, R.id.dz_container_1, "field 'mDzContainer1'", DZGoldContainer.class);
    target.mDzContainer2 = Utils.findRequiredViewAsType(source, R.id.dz_container_2, "field 'mDzContainer2'", DZGoldContainer.class);
    target.mDzContainer3 = Utils.findRequiredViewAsType(source, R.id.dz_container_3, "field 'mDzContainer3'", DZGoldContainer.class);
    target.mDzContainer4 = Utils.findRequiredViewAsType(source, R.id.dz_container_4, "field 'mDzContainer4'", DZGoldContainer.class);
    target.mDzContainer5 = Utils.findRequiredViewAsType(source, R.id.dz_container_5, "field 'mDzContainer5'", DZGoldContainer.class);
    target.mDzContainer6 = Utils.findRequiredViewAsType(source, R.id.dz_container_6, "field 'mDzContainer6'", DZGoldContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDzContainer1 = null;
    target.mDzContainer2 = null;
    target.mDzContainer3 = null;
    target.mDzContainer4 = null;
    target.mDzContainer5 = null;
    target.mDzContainer6 = null;

    this.target = null;
  }
}
