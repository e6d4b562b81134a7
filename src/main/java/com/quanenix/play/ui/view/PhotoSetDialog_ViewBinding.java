/*
 * Binds PhotoSetDialog's four option rows to its onClick, and its picker and spacer to plain
 * fields, then undoes this on unbind. The dialog binds after setContentView, so every id here must
 * be in dialog_photo_set, or the lookup throws.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PhotoSetDialog_ViewBinding<T extends PhotoSetDialog> implements Unbinder {
  protected T target;

  /**
   * The four row views are kept so that unbind can detach their listeners.
   */
  private View majorPhotoView;

  private View takepicView;

  private View albumView;

  private View delelteView;

  @UiThread
  public PhotoSetDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the onClick method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_major_photo, "field 'mTvMajorPhoto' and method 'onClick'");
    target.mTvMajorPhoto = Utils.castView(view, R.id.tv_major_photo, "field 'mTvMajorPhoto'", TextView.class);
    majorPhotoView = view;
    // Debouncing drops a second click that arrives before the next frame, so a fast double tap
    // cannot dismiss the dialog and call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takepic, "field 'mTvTakepic' and method 'onClick'");
    target.mTvTakepic = Utils.castView(view, R.id.tv_takepic, "field 'mTvTakepic'", TextView.class);
    takepicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onClick'");
    target.mTvAlbum = Utils.castView(view, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delelte, "field 'mTvDelelte' and method 'onClick'");
    target.mTvDelelte = Utils.castView(view, R.id.tv_delelte, "field 'mTvDelelte'", TextView.class);
    delelteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The picker and spacer have no handlers, so no view is stored for them. mSpace keeps the
    // plain View type, so no cast is done.
    target.layoutPicker = Utils.findRequiredViewAsType(source, R.id.layout_picker, "field 'layoutPicker'", LinearLayout.class);
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMajorPhoto = null;
    target.mTvTakepic = null;
    target.mTvAlbum = null;
    target.mTvDelelte = null;
    target.layoutPicker = null;
    target.mSpace = null;

    // Removing the listeners frees the inner classes that hold target.
    majorPhotoView.setOnClickListener(null);
    majorPhotoView = null;
    takepicView.setOnClickListener(null);
    takepicView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    delelteView.setOnClickListener(null);
    delelteView = null;

    this.target = null;
  }
}
