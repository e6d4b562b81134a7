/*
 * Wires six views of a LiveViewFragment layout into the fragment's fields and clears them again.
 * The constructor looks up each view in the source view by id and casts it to the field's type,
 * and it fails if a required view is absent. unbind nulls the same fields and drops the target, so
 * it may run only once per binding.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.LiveLoadView;

public class LiveViewFragment_ViewBinding<T extends LiveViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field name, so a missing or wrongly typed view is reported against
    // the field it was meant for.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'mLoadView'", LiveLoadView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.sfvLive = Utils.findRequiredViewAsType(source, R.id.sfv_live, "field 'sfvLive'", TextureView.class);
    target.sfvSubLive = Utils.findRequiredViewAsType(source, R.id.sfv_sub_live, "field 'sfvSubLive'", TextureView.class);
    target.flNolive = Utils.findRequiredViewAsType(source, R.id.fl_nolive, "field 'flNolive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoading = null;
    target.mLoadView = null;
    target.ivMask = null;
    target.sfvLive = null;
    target.sfvSubLive = null;
    target.flNolive = null;

    this.target = null;
  }
}
