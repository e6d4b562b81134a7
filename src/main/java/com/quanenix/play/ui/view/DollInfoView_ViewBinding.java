/*
 * Binds DollInfoView's pager field to the view with id ultra_viewpager inside the source view, and
 * fails if that view is missing or of another type. unbind sets the field and the held target to
 * null, and a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class DollInfoView_ViewBinding<T extends DollInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public DollInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.mUltraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewpager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUltraViewpager = null;

    this.target = null;
  }
}
