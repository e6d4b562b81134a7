/*
 * Fills PhotoAddItem's icon and container fields from the inflated view_photo children, and nulls
 * them on unbind. There are no click handlers, so there are no listeners to detach.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PhotoAddItem_ViewBinding<T extends PhotoAddItem> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoAddItem_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view has a different type.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRlPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mRlPhoto = null;

    this.target = null;
  }
}
