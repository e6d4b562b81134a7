/*
 * Binds the two ripple buttons and the time label of a VideoOverFragment by id, casting each view
 * to its field type. unbind nulls those three fields and the target, so the fragment keeps no view
 * references, and a second call to unbind throws because target is already cleared.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.RippleView;

public class VideoOverFragment_ViewBinding<T extends VideoOverFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as the already-cleared
   * marker.
   */
  protected T target;

  @UiThread
  public VideoOverFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvLiveAgain = Utils.findRequiredViewAsType(source, R.id.rv_live_again, "field 'rvLiveAgain'", RippleView.class);
    target.rvVideoOver = Utils.findRequiredViewAsType(source, R.id.rv_video_over, "field 'rvVideoOver'", RippleView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLiveAgain = null;
    target.rvVideoOver = null;
    target.tvVideoTime = null;

    this.target = null;
  }
}
