/*
 * Connects a DelectSelDialog to its layout. Five required views are found by id and stored in the
 * dialog's fields. Four of them (delete, cancel, the root container and report) get a debouncing
 * listener that forwards to the dialog's onClick. Those four are also kept here so unbind can
 * remove their listeners, while the picker layout is only stored. unbind clears the fields and the
 * listeners, and a second call throws.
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

public class DelectSelDialog_ViewBinding<T extends DelectSelDialog> implements Unbinder {
  protected T target;

  private View view2131296378;

  private View view2131296355;

  private View view2131296644;

  private View view2131296465;

  @UiThread
  public DelectSelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if btn_delete is missing, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view2131296378 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap cannot report delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutPicker is only stored; no listener is set on it.
    target.layoutPicker = Utils.findRequiredViewAsType(source, R.id.layout_picker, "field 'layoutPicker'", LinearLayout.class);
    // The root container is clickable as well, so a tap outside the buttons reaches onClick and
    // closes the menu.
    view = Utils.findRequiredView(source, R.id.dialog_del_main, "field 'dialogDelMain' and method 'onClick'");
    target.dialogDelMain = Utils.castView(view, R.id.dialog_del_main, "field 'dialogDelMain'", RelativeLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'mBtnReport' and method 'onClick'");
    target.mBtnReport = Utils.castView(view, R.id.btn_report, "field 'mBtnReport'", TextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDelete = null;
    target.btnCancle = null;
    target.layoutPicker = null;
    target.dialogDelMain = null;
    target.mBtnReport = null;

    // Each stored view loses its listener before its reference is dropped; otherwise taps would
    // still call the dialog's onClick after unbinding.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
