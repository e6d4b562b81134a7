/*
 * Wires a DrawResultDialog's view fields to views found in a source hierarchy and routes clicks on
 * the close and double-award buttons to its onClick method. The constructor does every lookup and
 * listener setup at once. unbind reverses that by nulling the fields, detaching both listeners and
 * dropping the target, after which a second unbind throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawResultDialog_ViewBinding<T extends DrawResultDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the close button so unbind can detach its listener; the double-award button is kept in
   * the field below for the same reason.
   */
  private View view2131296366;

  private View view2131296383;

  @UiThread
  public DrawResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view is absent, and the text names the field and method in that
    // error; the found view is then both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131296366 = view;
    // The clicked view is passed through so onClick can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tvNameContent'", TextView.class);
    target.tvBollOff = Utils.findRequiredViewAsType(source, R.id.tv_boll_off, "field 'tvBollOff'", TextView.class);
    target.dialogDrawBg = Utils.findRequiredViewAsType(source, R.id.dialog_draw_bg, "field 'dialogDrawBg'", LinearLayout.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_double_award, "field 'mBtnDoubleAward' and method 'onClick'");
    target.mBtnDoubleAward = Utils.castView(view, R.id.btn_double_award, "field 'mBtnDoubleAward'", Button.class);
    view2131296383 = view;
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

    target.btnClose = null;
    target.ivHeader = null;
    target.tvNameContent = null;
    target.tvBollOff = null;
    target.dialogDrawBg = null;
    target.mTvExp = null;
    target.mBtnDoubleAward = null;

    // Listeners are detached after the fields are nulled; a repeated unbind never gets here
    // because the null check above throws first.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
