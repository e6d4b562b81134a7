/*
 * Binds the camera container and the countdown label of a VideoRecordFragment by id, failing if
 * either is missing or of another type. unbind nulls both fields and the target, and throws if it
 * is called again.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class VideoRecordFragment_ViewBinding<T extends VideoRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The camera view is added to this container at runtime, so the layout only has to supply the
    // empty frame.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mCountDownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;
    target.mCountDownTv = null;

    this.target = null;
  }
}
