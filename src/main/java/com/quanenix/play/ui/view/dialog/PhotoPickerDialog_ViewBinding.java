/*
 * Connects a PhotoPickerDialog to its inflated layout. The constructor finds each required view by
 * id in source, stores it in the dialog's fields and routes clicks on the three buttons to the
 * dialog's onClick. The button views are also kept here so unbind can detach the same listeners.
 * unbind clears all of it and may run only once; a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PhotoPickerDialog_ViewBinding<T extends PhotoPickerDialog> implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this exact view.
   */
  private View takepicView;

  private View albumView;

  private View cancleView;

  @UiThread
  public PhotoPickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_takepic, "field 'btnTakepic' and method 'onClick'");
    target.btnTakepic = Utils.castView(view, R.id.btn_takepic, "field 'btnTakepic'", TextView.class);
    takepicView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts take no clicks, so each is found and cast in a single call.
    target.layoutPicker = Utils.findRequiredViewAsType(source, R.id.layout_picker, "field 'layoutPicker'", LinearLayout.class);
    target.layoutPhotopicker = Utils.findRequiredViewAsType(source, R.id.layout_photopicker, "field 'layoutPhotopicker'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTakepic = null;
    target.btnAlbum = null;
    target.btnCancle = null;
    target.layoutPicker = null;
    target.layoutPhotopicker = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the dialog reachable.
    takepicView.setOnClickListener(null);
    takepicView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;

    this.target = null;
  }
}
