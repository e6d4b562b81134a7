/*
 * Connects the fragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the target's field. For the five clickable
 * views it also keeps a private reference and installs a listener that forwards to target.onClick.
 * unbind reverses all of this, nulling every field and listener, and may run only once per binding
 * because a second call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WolfCatheticView;
import com.quanenix.play.ui.view.lotteryview.view.WheelView;

/**
 * Holds the fragment only from construction until unbind; a null target marks the binding as
 * already cleared.
 */
public class WolfComeGameFragment_ViewBinding<T extends WolfComeGameFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as in the target, so that unbind can still remove their
   * listeners after the target fields have been nulled.
   */
  private View viewIvWolfBack;

  private View viewIvWolfHelp;

  private View viewIvWolfAcquie;

  private View viewIvWolfExchange;

  private View viewCstlRoot;

  @UiThread
  public WolfComeGameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message naming the field, so the layout must
    // contain every bound view.
    target.mIvWolfLogo = Utils.findRequiredViewAsType(source, R.id.iv_wolf_logo, "field 'mIvWolfLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wolf_back, "field 'mIvWolfBack' and method 'onClick'");
    target.mIvWolfBack = Utils.castView(view, R.id.iv_wolf_back, "field 'mIvWolfBack'", ImageView.class);
    viewIvWolfBack = view;
    // DebouncingOnClickListener hands clicks to doClick and drops a repeat click that arrives
    // before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_help, "field 'mIvWolfHelp' and method 'onClick'");
    target.mIvWolfHelp = Utils.castView(view, R.id.iv_wolf_help, "field 'mIvWolfHelp'", ImageView.class);
    viewIvWolfHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvWolfTimer = Utils.findRequiredViewAsType(source, R.id.tv_wolf_timer, "field 'mTvWolfTimer'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvWolfCoin = Utils.findRequiredViewAsType(source, R.id.tv_wolf_coin, "field 'mTvWolfCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wolf_acquie, "field 'mIvWolfAcquie' and method 'onClick'");
    target.mIvWolfAcquie = Utils.castView(view, R.id.iv_wolf_acquie, "field 'mIvWolfAcquie'", ImageView.class);
    viewIvWolfAcquie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_exchange, "field 'mIvWolfExchange' and method 'onClick'");
    target.mIvWolfExchange = Utils.castView(view, R.id.iv_wolf_exchange, "field 'mIvWolfExchange'", ImageView.class);
    viewIvWolfExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvWolfResultLeft = Utils.findRequiredViewAsType(source, R.id.iv_wolf_result_left, "field 'mIvWolfResultLeft'", ImageView.class);
    target.mIvWolfResultCenter = Utils.findRequiredViewAsType(source, R.id.iv_wolf_result_center, "field 'mIvWolfResultCenter'", ImageView.class);
    target.mIvWolfResultRight = Utils.findRequiredViewAsType(source, R.id.iv_wolf_result_right, "field 'mIvWolfResultRight'", ImageView.class);
    target.mOptView = Utils.findRequiredViewAsType(source, R.id.opt_view, "field 'mOptView'", WolfCatheticView.class);
    target.mWheelLeft = Utils.findRequiredViewAsType(source, R.id.wheel_left, "field 'mWheelLeft'", WheelView.class);
    target.mWheelCenter = Utils.findRequiredViewAsType(source, R.id.wheel_center, "field 'mWheelCenter'", WheelView.class);
    target.mWheelRight = Utils.findRequiredViewAsType(source, R.id.wheel_right, "field 'mWheelRight'", WheelView.class);
    target.mTvWinCoin = Utils.findRequiredViewAsType(source, R.id.tv_win_coin, "field 'mTvWinCoin'", TextView.class);
    // The root layout is bound last and also forwards taps to onClick, which the fragment uses to
    // close its input panels.
    view = Utils.findRequiredView(source, R.id.cstl_root, "field 'mCstlRoot' and method 'onClick'");
    target.mCstlRoot = Utils.castView(view, R.id.cstl_root, "field 'mCstlRoot'", ConstraintLayout.class);
    viewCstlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first so that a repeated unbind fails with a clear message instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null the fragment no longer holds its old views; the fragment's null
    // checks on mOptView rely on this.
    target.mIvWolfLogo = null;
    target.mIvWolfBack = null;
    target.mIvWolfHelp = null;
    target.mTvWolfTimer = null;
    target.mLlTime = null;
    target.mTvWolfCoin = null;
    target.mIvWolfAcquie = null;
    target.mIvWolfExchange = null;
    target.mIvWolfResultLeft = null;
    target.mIvWolfResultCenter = null;
    target.mIvWolfResultRight = null;
    target.mOptView = null;
    target.mWheelLeft = null;
    target.mWheelCenter = null;
    target.mWheelRight = null;
    target.mTvWinCoin = null;
    target.mCstlRoot = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // listeners.
    viewIvWolfBack.setOnClickListener(null);
    viewIvWolfBack = null;
    viewIvWolfHelp.setOnClickListener(null);
    viewIvWolfHelp = null;
    viewIvWolfAcquie.setOnClickListener(null);
    viewIvWolfAcquie = null;
    viewIvWolfExchange.setOnClickListener(null);
    viewIvWolfExchange = null;
    viewCstlRoot.setOnClickListener(null);
    viewCstlRoot = null;

    this.target = null;
  }
}
