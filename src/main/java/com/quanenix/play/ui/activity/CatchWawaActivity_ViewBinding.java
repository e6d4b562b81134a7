/*
 * Wires CatchWawaActivity's ten annotated fields to views in its layout. Eight of them are
 * clickable, and each gets ButterKnife's debouncing listener that calls the activity's single
 * onClick; the pager and banner frame are only looked up and stored. Every clickable view is also
 * kept in a private field here so that unbind can remove its listener. findRequiredView and
 * findRequiredViewAsType fail when an id is missing from the layout, and castView checks the
 * view's type against the field's. unbind nulls the activity's fields, detaches each listener and
 * clears target last.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CatchWawaActivity_ViewBinding<T extends CatchWawaActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null target marks the binding as
   * cleared.
   */
  protected T target;

  private View backView;

  private View addView;

  private View goldNumView;

  private View myWawaView;

  private View recodeGameView;

  private View rankListView;

  private View getcoinView;

  private View getcoinCloseView;

  @UiThread
  public CatchWawaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when this id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Each of the eight listeners forwards the clicked view itself, so onClick picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_num, "field 'mTvGoldNum' and method 'onClick'");
    target.mTvGoldNum = Utils.castView(view, R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
    goldNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_wawa, "field 'mIvMyWawa' and method 'onClick'");
    target.mIvMyWawa = Utils.castView(view, R.id.iv_my_wawa, "field 'mIvMyWawa'", ImageView.class);
    myWawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recode_game, "field 'mIvRecodeGame' and method 'onClick'");
    target.mIvRecodeGame = Utils.castView(view, R.id.iv_recode_game, "field 'mIvRecodeGame'", ImageView.class);
    recodeGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_list, "field 'mIvRankList' and method 'onClick'");
    target.mIvRankList = Utils.castView(view, R.id.iv_rank_list, "field 'mIvRankList'", ImageView.class);
    rankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager has no click binding, so no view of it is kept in this class.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_getcoin, "field 'mIvGetcoin' and method 'onClick'");
    target.mIvGetcoin = Utils.castView(view, R.id.iv_getcoin, "field 'mIvGetcoin'", ImageView.class);
    getcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getcoin_close, "field 'mIvGetcoinClose' and method 'onClick'");
    target.mIvGetcoinClose = Utils.castView(view, R.id.iv_getcoin_close, "field 'mIvGetcoinClose'", ImageView.class);
    getcoinCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The banner frame is stored only; its two child images carry the clicks.
    target.mFlGetcoin = Utils.findRequiredViewAsType(source, R.id.fl_getcoin, "field 'mFlGetcoin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvAdd = null;
    target.mTvGoldNum = null;
    target.mIvMyWawa = null;
    target.mIvRecodeGame = null;
    target.mIvRankList = null;
    target.mViewpager = null;
    target.mIvGetcoin = null;
    target.mIvGetcoinClose = null;
    target.mFlGetcoin = null;

    // Each listener is removed before its stored view reference is dropped, so these views stop
    // calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    goldNumView.setOnClickListener(null);
    goldNumView = null;
    myWawaView.setOnClickListener(null);
    myWawaView = null;
    recodeGameView.setOnClickListener(null);
    recodeGameView = null;
    rankListView.setOnClickListener(null);
    rankListView = null;
    getcoinView.setOnClickListener(null);
    getcoinView = null;
    getcoinCloseView.setOnClickListener(null);
    getcoinCloseView = null;

    this.target = null;
  }
}
