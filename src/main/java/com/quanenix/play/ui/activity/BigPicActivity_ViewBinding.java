/*
 * Binds BigPicActivity's image field and attaches close clicks to both the image and the root
 * view. The views are kept in fields so unbind can remove their listeners before dropping the
 * references. unbind may run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class BigPicActivity_ViewBinding<T extends BigPicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the image click listener.
   */
  private View ivBigpicView;

  /**
   * The root has no field on the activity and is held here only to detach its listener later.
   */
  private View rootView;

  @UiThread
  public BigPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click wiring for the image.
    view = Utils.findRequiredView(source, R.id.iv_bigpic, "field 'mIvBigpic' and method 'close'");
    target.mIvBigpic = Utils.castView(view, R.id.iv_bigpic, "field 'mIvBigpic'", ImageView.class);
    ivBigpicView = view;
    // The debouncing listener filters repeated rapid clicks, so close is not triggered twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The root view is required because its click also closes the screen.
    view = Utils.findRequiredView(source, R.id.root, "method 'close'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBigpic = null;

    // Listeners are removed before the view references are dropped, so neither view keeps calling
    // into the activity.
    ivBigpicView.setOnClickListener(null);
    ivBigpicView = null;
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
