/*
 * Fills mEtRoomId, mBtnCancle and mBtnJoin from source and routes both button clicks to
 * onViewClicked through a debouncing listener that ignores rapid repeats. unbind nulls those
 * fields, removes the listeners and clears target. After that the dialog's views are unusable, and
 * a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class SearchRoomDialog_ViewBinding<T extends SearchRoomDialog> implements Unbinder {
  protected T target;

  private View viewBtnCancle;

  private View viewBtnJoin;

  @UiThread
  public SearchRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtRoomId = Utils.findRequiredViewAsType(source, R.id.et_room_id, "field 'mEtRoomId'", EditText.class);
    View view;
    // The description names both the field and the handler, so a missing id is reported with both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtRoomId = null;
    target.mBtnCancle = null;
    target.mBtnJoin = null;

    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;

    this.target = null;
  }
}
