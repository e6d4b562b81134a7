/*
 * Looks up the three views of a UserOptAdapter.Holder by id and stores them in its fields, then
 * clears them again in unbind. findRequiredViewAsType throws an exception naming the field if a
 * view is missing or has the wrong type.
 */
package com.sylera.ishow.main.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class UserOptAdapter$Holder_ViewBinding<T extends UserOptAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public UserOptAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivOptIcon = Utils.findRequiredViewAsType(source, R.id.iv_opt_icon, "field 'ivOptIcon'", ImageView.class);
    target.tvOptName = Utils.findRequiredViewAsType(source, R.id.tv_opt_name, "field 'tvOptName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOptIcon = null;
    target.tvOptName = null;
    target.llRoot = null;

    this.target = null;
  }
}
