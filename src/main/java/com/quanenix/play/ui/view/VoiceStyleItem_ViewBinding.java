/*
 * Wires the three child views of a VoiceStyleItem to its fields by resource id, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent from
 * the source view or the view has another type, so a layout change surfaces when the binding is
 * built.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class VoiceStyleItem_ViewBinding<T extends VoiceStyleItem> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceStyleItem_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvStyleIcon = Utils.findRequiredViewAsType(source, R.id.iv_style_icon, "field 'mIvStyleIcon'", ImageView.class);
    target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
    target.mTvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'mTvStyleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStyleIcon = null;
    target.mIvVoiceStatus = null;
    target.mTvStyleName = null;

    // Dropping the target reference last lets the null check above detect repeated calls.
    this.target = null;
  }
}
