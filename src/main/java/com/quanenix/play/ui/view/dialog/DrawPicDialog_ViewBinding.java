/*
 * Connects DrawPicDialog's fields to its layout views and its click handlers to its buttons. The
 * constructor assigns all eleven fields from the source view and attaches debounced listeners to
 * six of them. The close button calls onClick(). The save, gift, good-word, bad-word and recommend
 * buttons call onViewClicked(View), which switches on the view id. unbind() reverses this by
 * nulling the fields, detaching the six listeners and clearing the target, and it throws if called
 * again.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DrawPicDialog_ViewBinding<T extends DrawPicDialog> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind(). That null value is what the guard there
   * checks.
   */
  protected T target;

  /**
   * These six private View fields keep the clickable views so unbind() can detach their listeners;
   * this one holds btn_close.
   */
  private View view2131296366;

  private View view2131296477;

  private View view2131296478;

  private View view2131296422;

  private View view2131296347;

  private View view2131296461;

  @UiThread
  public DrawPicDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. A missing or wrongly typed view
    // raises an error naming the field at bind time.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // Clickable views are fetched once with findRequiredView and then cast. The same View instance
    // is therefore both stored in the target field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131296366 = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely, so a quick double
    // tap does not send a packet or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "field 'mBtnSavePic' and method 'onViewClicked'");
    target.mBtnSavePic = Utils.castView(view, R.id.btn_save_pic, "field 'mBtnSavePic'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can branch on its id; all five buttons share
        // this handler.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_suggar, "field 'mBtnSendSuggar' and method 'onViewClicked'");
    target.mBtnSendSuggar = Utils.castView(view, R.id.btn_send_suggar, "field 'mBtnSendSuggar'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goodword, "field 'mBtnGoodword' and method 'onViewClicked'");
    target.mBtnGoodword = Utils.castView(view, R.id.btn_goodword, "field 'mBtnGoodword'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_badword, "field 'mBtnBadword' and method 'onViewClicked'");
    target.mBtnBadword = Utils.castView(view, R.id.btn_badword, "field 'mBtnBadword'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rating title and rating row are bound without listeners; the dialog only toggles their
    // visibility.
    target.mTvPjTitle = Utils.findRequiredViewAsType(source, R.id.tv_pj_title, "field 'mTvPjTitle'", TextView.class);
    target.mLayoutPjOpt = Utils.findRequiredViewAsType(source, R.id.layout_pj_opt, "field 'mLayoutPjOpt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onViewClicked'");
    target.mBtnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'mBtnRecommend'", Button.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mTvPush is bound like the other passive views, with no listener.
    target.mTvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'mTvPush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAnswer = null;
    target.btnClose = null;
    target.ivAnswer = null;
    target.mBtnSavePic = null;
    target.mBtnSendSuggar = null;
    target.mBtnGoodword = null;
    target.mBtnBadword = null;
    target.mTvPjTitle = null;
    target.mLayoutPjOpt = null;
    target.mBtnRecommend = null;
    target.mTvPush = null;

    // Listeners are removed after the fields are nulled. Each one captured target, so clearing
    // them releases that reference from the views.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;

    this.target = null;
  }
}
