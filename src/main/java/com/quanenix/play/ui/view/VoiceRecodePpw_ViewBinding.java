/*
 * Binds VoiceRecodePpw's title, status image, speak button and last-voice button from a source
 * view, and clears them on unbind. Only the last-voice view gets a click listener, a debouncing
 * one that forwards to target.onClick(). Only that view's reference is kept for unbind. The speak
 * button's touch handling is attached by the dialog itself.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class VoiceRecodePpw_ViewBinding<T extends VoiceRecodePpw> implements Unbinder {
  protected T target;

  private View tvLastVoiceView;

  @UiThread
  public VoiceRecodePpw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSpeakStatus = Utils.findRequiredViewAsType(source, R.id.iv_speak_status, "field 'mIvSpeakStatus'", ImageView.class);
    target.mTvStartSpeak = Utils.findRequiredViewAsType(source, R.id.tv_start_speak, "field 'mTvStartSpeak'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_last_voice, "field 'mTvLastVoice' and method 'onClick'");
    target.mTvLastVoice = Utils.castView(view, R.id.tv_last_voice, "field 'mTvLastVoice'", TextView.class);
    tvLastVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvSpeakStatus = null;
    target.mTvStartSpeak = null;
    target.mTvLastVoice = null;

    // Detaching the listener removes its reference to the target dialog.
    tvLastVoiceView.setOnClickListener(null);
    tvLastVoiceView = null;

    this.target = null;
  }
}
