/*
 * Fills the three view fields of a DZBetLayout from source by id, throwing if a view is missing or
 * of the wrong type. unbind clears them again and may run only once per binding.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZBetLayout_ViewBinding<T extends DZBetLayout> implements Unbinder {
  protected T target;

  @UiThread
  public DZBetLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvDzHost = Utils.findRequiredViewAsType(source, R.id.iv_dz_host, "field 'mIvDzHost'", ImageView.class);
    target.mTvDzTz = Utils.findRequiredViewAsType(source, R.id.tv_dz_tz, "field 'mTvDzTz'", TextView.class);
    target.mIvDzPoker = Utils.findRequiredViewAsType(source, R.id.iv_dz_poker, "field 'mIvDzPoker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target last marks the binding as spent, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDzHost = null;
    target.mTvDzTz = null;
    target.mIvDzPoker = null;

    this.target = null;
  }
}
