/*
 * Binds AdsDialog's close and picture views by id and forwards clicks on both to its onClick.
 * unbind clears the fields and listeners once and throws if called again.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import pl.droidsonroids.gif.GifImageView;

public class AdsDialog_ViewBinding<T extends AdsDialog> implements Unbinder {
  protected T target;

  private View viewIvClose;

  private View viewIvPic;

  @UiThread
  public AdsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
    // castView throws if iv_pic is not a GifImageView.
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "", GifImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced like the close button, so a double tap opens the link page once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mIvPic = null;

    // Detaching the listeners keeps the views from calling into a dialog that has been unbound.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;

    this.target = null;
  }
}
