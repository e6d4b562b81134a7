/*
 * Connects a CreateTempRoomDialog to its layout. It looks up eight text views in source, stores
 * each in the matching dialog field, and sends every click on them to onViewClicked, where the
 * view's id picks the room type. Each view is also kept in a field here so unbind can remove its
 * listener after the dialog's fields are cleared. The constructor must run on the main thread.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CreateTempRoomDialog_ViewBinding<T extends CreateTempRoomDialog> implements Unbinder {
  /**
   * Dialog receiving the views. unbind sets it to null and uses that null to refuse a second
   * unbind.
   */
  protected T target;

  /**
   * This and the seven fields below mirror the dialog's text views one to one, so unbind can reach
   * them.
   */
  private View nhwcView;

  private View sswdView;

  private View cyjlView;

  private View cyjl2View;

  private View zzdelView;

  private View lrsView;

  private View lrs2View;

  private View lrs3View;

  /**
   * Lookups run one after another. If an id is missing or its view is not a TextView,
   * findRequiredView or castView throws with the quoted field and method in the message, and the
   * views after it stay unbound.
   */
  @UiThread
  public CreateTempRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_nhwc, "field 'mTvNhwc' and method 'onViewClicked'");
    target.mTvNhwc = Utils.castView(view, R.id.tv_nhwc, "field 'mTvNhwc'", TextView.class);
    nhwcView = view;
    // Debouncing drops a second tap that arrives before the main thread has handled the first, so
    // the room type is delivered and dismiss runs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sswd, "field 'mTvSswd' and method 'onViewClicked'");
    target.mTvSswd = Utils.castView(view, R.id.tv_sswd, "field 'mTvSswd'", TextView.class);
    sswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cyjl, "field 'mTvCyjl' and method 'onViewClicked'");
    target.mTvCyjl = Utils.castView(view, R.id.tv_cyjl, "field 'mTvCyjl'", TextView.class);
    cyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cyjl2, "field 'mTvCyjl2' and method 'onViewClicked'");
    target.mTvCyjl2 = Utils.castView(view, R.id.tv_cyjl2, "field 'mTvCyjl2'", TextView.class);
    cyjl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound like the rest; the mapping to a type string happens only in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_zzdel, "field 'mTvZzdel' and method 'onViewClicked'");
    target.mTvZzdel = Utils.castView(view, R.id.tv_zzdel, "field 'mTvZzdel'", TextView.class);
    zzdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lrs, "field 'mTvLrs' and method 'onViewClicked'");
    target.mTvLrs = Utils.castView(view, R.id.tv_lrs, "field 'mTvLrs'", TextView.class);
    lrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lrs2, "field 'mTvLrs2' and method 'onViewClicked'");
    target.mTvLrs2 = Utils.castView(view, R.id.tv_lrs2, "field 'mTvLrs2'", TextView.class);
    lrs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lrs3, "field 'mTvLrs3' and method 'onViewClicked'");
    target.mTvLrs3 = Utils.castView(view, R.id.tv_lrs3, "field 'mTvLrs3'", TextView.class);
    lrs3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Overrides must call through. The dialog's fields are cleared first, then each stored view
   * loses its listener and reference, and target is cleared last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNhwc = null;
    target.mTvSswd = null;
    target.mTvCyjl = null;
    target.mTvCyjl2 = null;
    target.mTvZzdel = null;
    target.mTvLrs = null;
    target.mTvLrs2 = null;
    target.mTvLrs3 = null;

    // Each anonymous listener captured target, so removing it drops the view's reference to the
    // dialog.
    nhwcView.setOnClickListener(null);
    nhwcView = null;
    sswdView.setOnClickListener(null);
    sswdView = null;
    cyjlView.setOnClickListener(null);
    cyjlView = null;
    cyjl2View.setOnClickListener(null);
    cyjl2View = null;
    zzdelView.setOnClickListener(null);
    zzdelView = null;
    lrsView.setOnClickListener(null);
    lrsView = null;
    lrs2View.setOnClickListener(null);
    lrs2View = null;
    lrs3View.setOnClickListener(null);
    lrs3View = null;

    this.target = null;
  }
}
