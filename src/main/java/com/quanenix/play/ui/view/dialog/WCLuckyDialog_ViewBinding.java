/*
 * Connects a WCLuckyDialog to views inside a source view. It finds the two balance labels, eight
 * slot images, draw button and lottery-count text, casts each one and stores it on the target's
 * fields. It also routes clicks on the draw button, the count text and the close button to
 * onViewClicked. unbind may run once: it nulls those fields, removes the three listeners and drops
 * the target.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.StrokeTextView;

public class WCLuckyDialog_ViewBinding<T extends WCLuckyDialog> implements Unbinder {
  protected T target;

  private View viewBtnLuck;

  private View viewTvLotteryNum;

  /**
   * The close button has no field on the dialog, so this saved reference is the only way unbind
   * can reach its listener.
   */
  private View viewBtnClose;

  @UiThread
  public WCLuckyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvZsNum = Utils.findRequiredViewAsType(source, R.id.tv_zs_num, "field 'mTvZsNum'", StrokeTextView.class);
    target.mTvLbNum = Utils.findRequiredViewAsType(source, R.id.tv_lb_num, "field 'mTvLbNum'", StrokeTextView.class);
    target.mIvChoose01 = Utils.findRequiredViewAsType(source, R.id.iv_choose01, "field 'mIvChoose01'", ImageView.class);
    target.mIvChoose02 = Utils.findRequiredViewAsType(source, R.id.iv_choose02, "field 'mIvChoose02'", ImageView.class);
    target.mIvChoose03 = Utils.findRequiredViewAsType(source, R.id.iv_choose03, "field 'mIvChoose03'", ImageView.class);
    target.mIvChoose04 = Utils.findRequiredViewAsType(source, R.id.iv_choose04, "field 'mIvChoose04'", ImageView.class);
    // One lookup serves the field, the listener and the saved reference. The debouncing listener
    // accepts a repeat tap only after the main thread has handled the previous one.
    view = Utils.findRequiredView(source, R.id.btn_luck, "field 'mBtnLuck' and method 'onViewClicked'");
    target.mBtnLuck = Utils.castView(view, R.id.btn_luck, "field 'mBtnLuck'", Button.class);
    viewBtnLuck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvChoose05 = Utils.findRequiredViewAsType(source, R.id.iv_choose05, "field 'mIvChoose05'", ImageView.class);
    target.mIvChoose06 = Utils.findRequiredViewAsType(source, R.id.iv_choose06, "field 'mIvChoose06'", ImageView.class);
    target.mIvChoose07 = Utils.findRequiredViewAsType(source, R.id.iv_choose07, "field 'mIvChoose07'", ImageView.class);
    target.mIvChoose08 = Utils.findRequiredViewAsType(source, R.id.iv_choose08, "field 'mIvChoose08'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_num, "field 'mTvLotteryNum' and method 'onViewClicked'");
    target.mTvLotteryNum = Utils.castView(view, R.id.tv_lottery_num, "field 'mTvLotteryNum'", TextView.class);
    viewTvLotteryNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click. onViewClicked tells the three sources apart by id.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewBtnClose = view;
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
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvZsNum = null;
    target.mTvLbNum = null;
    target.mIvChoose01 = null;
    target.mIvChoose02 = null;
    target.mIvChoose03 = null;
    target.mIvChoose04 = null;
    target.mBtnLuck = null;
    target.mIvChoose05 = null;
    target.mIvChoose06 = null;
    target.mIvChoose07 = null;
    target.mIvChoose08 = null;
    target.mTvLotteryNum = null;

    // Removing the listeners stops the views from reaching the dialog through listeners that
    // capture target.
    viewBtnLuck.setOnClickListener(null);
    viewBtnLuck = null;
    viewTvLotteryNum.setOnClickListener(null);
    viewTvLotteryNum = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
