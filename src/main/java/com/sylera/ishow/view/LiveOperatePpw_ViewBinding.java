/*
 * ButterKnife binding for LiveOperatePpw. The constructor finds the views in the inflated layout,
 * stores them in the popup's package-visible fields, and attaches debouncing click listeners that
 * forward to onClick for five tappable ids. It keeps its own references to those five views so
 * unbind can detach their listeners before clearing the popup's fields and the target; a second
 * unbind throws.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class LiveOperatePpw_ViewBinding<T extends LiveOperatePpw> implements Unbinder {
  protected T target;

  /**
   * These five views are held only so that unbind can remove their click listeners.
   */
  private View viewTvCamera;

  private View viewTvMoney;

  private View viewTvShop;

  private View viewTvShare;

  private View viewTvGuess;

  @UiThread
  public LiveOperatePpw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLinearLayout'", LinearLayout.class);
    target.chkBeauty = Utils.findRequiredViewAsType(source, R.id.chk_makebeauty, "field 'chkBeauty'", CheckBox.class);
    // tv_camera is both a field and a click target, so it is found once, then cast and stored. A
    // missing id throws, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onClick'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    viewTvCamera = view;
    // The debouncing listener ignores further taps until it re-enables itself on a later
    // main-thread post, so a quick double tap calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chkAudio = Utils.findRequiredViewAsType(source, R.id.chk_audio, "field 'chkAudio'", CheckBox.class);
    target.llZb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'llZb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    // tv_money, tv_share and tv_guess only need listeners, so they are found but neither cast nor
    // stored on the popup.
    view = Utils.findRequiredView(source, R.id.tv_money, "method 'onClick'");
    viewTvMoney = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guess, "method 'onClick'");
    viewTvGuess = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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

    target.mLinearLayout = null;
    target.chkBeauty = null;
    target.tvCamera = null;
    target.chkAudio = null;
    target.llZb = null;
    target.tvShop = null;
    target.llShop = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the popup.
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvGuess.setOnClickListener(null);
    viewTvGuess = null;

    // Clearing target marks the binding as released, so a later unbind throws at the check above.
    this.target = null;
  }
}
