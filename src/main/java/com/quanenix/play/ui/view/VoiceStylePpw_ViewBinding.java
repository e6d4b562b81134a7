/*
 * Binds VoiceStylePpw's seven views and routes their clicks to its single onClick method, which
 * tells the views apart by id. For each id it finds the view in the inflated source, casts it to
 * the field's type, stores it on the dialog, keeps its own reference and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls the dialog's fields, detaches every
 * listener and drops its own references. It may run only once per binding.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class VoiceStylePpw_ViewBinding<T extends VoiceStylePpw> implements Unbinder {
  protected T target;

  /**
   * The view references are kept only so unbind can remove the click listeners. Those listeners
   * capture the dialog as target and keep it reachable while they stay attached.
   */
  private View viewTvCancle;

  private View viewTvConfirm;

  private View viewVstVoiceOriginal;

  private View viewVstVoiceFun;

  private View viewVstVoiceFat;

  private View viewVstVoiceYellow;

  private View viewVstVoiceSpoof;

  @UiThread
  public VoiceStylePpw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the
    // method so the failure points to the affected binding.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout that swaps the widget type
    // fails here rather than at first use.
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    viewTvCancle = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap cannot, for example, run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vst_voice_original, "field 'mVstVoiceOriginal' and method 'onClick'");
    // The five voice items are cast to VoiceStyleItem and share the same onClick handler as the
    // two buttons.
    target.mVstVoiceOriginal = Utils.castView(view, R.id.vst_voice_original, "field 'mVstVoiceOriginal'", VoiceStyleItem.class);
    viewVstVoiceOriginal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vst_voice_fun, "field 'mVstVoiceFun' and method 'onClick'");
    target.mVstVoiceFun = Utils.castView(view, R.id.vst_voice_fun, "field 'mVstVoiceFun'", VoiceStyleItem.class);
    viewVstVoiceFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vst_voice_fat, "field 'mVstVoiceFat' and method 'onClick'");
    target.mVstVoiceFat = Utils.castView(view, R.id.vst_voice_fat, "field 'mVstVoiceFat'", VoiceStyleItem.class);
    viewVstVoiceFat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vst_voice_yellow, "field 'mVstVoiceYellow' and method 'onClick'");
    target.mVstVoiceYellow = Utils.castView(view, R.id.vst_voice_yellow, "field 'mVstVoiceYellow'", VoiceStyleItem.class);
    viewVstVoiceYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vst_voice_spoof, "field 'mVstVoiceSpoof' and method 'onClick'");
    target.mVstVoiceSpoof = Utils.castView(view, R.id.vst_voice_spoof, "field 'mVstVoiceSpoof'", VoiceStyleItem.class);
    viewVstVoiceSpoof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Same single-use rule as other Unbinders: a second call throws instead of failing later on
    // the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancle = null;
    target.mTvConfirm = null;
    target.mVstVoiceOriginal = null;
    target.mVstVoiceFun = null;
    target.mVstVoiceFat = null;
    target.mVstVoiceYellow = null;
    target.mVstVoiceSpoof = null;

    // Each listener is detached before its reference is dropped; once the reference is null, the
    // listener can no longer be removed.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewVstVoiceOriginal.setOnClickListener(null);
    viewVstVoiceOriginal = null;
    viewVstVoiceFun.setOnClickListener(null);
    viewVstVoiceFun = null;
    viewVstVoiceFat.setOnClickListener(null);
    viewVstVoiceFat = null;
    viewVstVoiceYellow.setOnClickListener(null);
    viewVstVoiceYellow = null;
    viewVstVoiceSpoof.setOnClickListener(null);
    viewVstVoiceSpoof = null;

    this.target = null;
  }
}
