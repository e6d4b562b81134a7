/*
 * Connects LiveSettingFragment to its layout. It stores the two check boxes in the fragment's
 * fields, and it gives the return, share, switch-camera and begin-live views debouncing click
 * listeners that all call the fragment's onClick. The fragment has no fields for those four views,
 * so they are kept here for unbind. unbind nulls the check boxes, detaches the four listeners and
 * clears the target, and it may run only once.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class LiveSettingFragment_ViewBinding<T extends LiveSettingFragment> implements Unbinder {
  protected T target;

  /**
   * The fragment never holds these four clickable views, so these references are the only way
   * unbind can remove their listeners.
   */
  private View btnReturnView;
  private View btnShareView;
  private View btnSwitchView;
  private View beginLiveView;

  @UiThread
  public LiveSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both check boxes are required. A missing id or a view that is not a CheckBox throws with the
    // quoted field name.
    target.chxMakebeauty = Utils.findRequiredViewAsType(source, R.id.chx_makebeauty, "field 'chxMakebeauty'", CheckBox.class);
    target.chxAudio = Utils.findRequiredViewAsType(source, R.id.chx_setaudio, "field 'chxAudio'", CheckBox.class);
    // Only a listener is needed for this view, so the description names just the method used in
    // any error message.
    view = Utils.findRequiredView(source, R.id.btn_returnback, "method 'onClick'");
    btnReturnView = view;
    // Debounced, so a second tap arriving while the first is still pending on the main thread is
    // dropped and onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sharelive, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch-camera and begin-live views follow the same pattern, and each reports its own id
    // to onClick.
    view = Utils.findRequiredView(source, R.id.btn_switchcamera, "method 'onClick'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_begin_live, "method 'onClick'");
    beginLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it. It fails if the binding was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's check-box fields are null, and code such as onCheckedChanged
    // setup must not touch them.
    target.chxMakebeauty = null;
    target.chxAudio = null;

    // Removing each listener stops taps from reaching a fragment that is no longer bound.
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    beginLiveView.setOnClickListener(null);
    beginLiveView = null;

    // Cleared last, so calling unbind again throws IllegalStateException.
    this.target = null;
  }
}
