/*
 * Binds FlowerDialog's bar, label and close-icon views from the inflated layout into its fields
 * and routes close-icon clicks to its onClick. unbind removes that click listener, then clears the
 * fields and the target so a second call throws.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class FlowerDialog_ViewBinding<T extends FlowerDialog> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public FlowerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSunPrgbar = Utils.findRequiredViewAsType(source, R.id.sun_prgbar, "field 'mSunPrgbar'", ProgressBar.class);
    target.mSunCardPrgbar = Utils.findRequiredViewAsType(source, R.id.sun_card_prgbar, "field 'mSunCardPrgbar'", ProgressBar.class);
    target.mLiveTimePrgbar = Utils.findRequiredViewAsType(source, R.id.live_time_prgbar, "field 'mLiveTimePrgbar'", ProgressBar.class);
    target.mSunPrgTv = Utils.findRequiredViewAsType(source, R.id.sun_progress, "field 'mSunPrgTv'", TextView.class);
    target.mCardPrgTv = Utils.findRequiredViewAsType(source, R.id.card_progress, "field 'mCardPrgTv'", TextView.class);
    target.mLivePrgTv = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mLivePrgTv'", TextView.class);
    View view;
    // The close icon is looked up once and used both for the field and for the click listener; the
    // description names both uses for the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together and passes the rest to
    // doClick, which calls the dialog's onClick.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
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
    // unbind works once; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSunPrgbar = null;
    target.mSunCardPrgbar = null;
    target.mLiveTimePrgbar = null;
    target.mSunPrgTv = null;
    target.mCardPrgTv = null;
    target.mLivePrgTv = null;
    target.ivClose = null;

    // Removing the listener stops the close view holding the dialog, which the anonymous listener
    // captures, after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
