/*
 * Fills DollInfoDialog's UltraViewPager field from the source view and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing or has the wrong type.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class DollInfoDialog_ViewBinding<T extends DollInfoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DollInfoDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mUltraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewpager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUltraViewpager = null;

    this.target = null;
  }
}
