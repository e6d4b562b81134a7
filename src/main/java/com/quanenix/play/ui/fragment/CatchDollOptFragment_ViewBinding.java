/*
 * Binds thirteen views of CatchDollOptFragment from its inflated layout and wires eight of them to
 * the fragment's handlers. The chat, coin-get, catch-time and catch-apply views send taps to
 * onViewClicked, and the four direction buttons send raw touch events to onTouchEvent. Each wired
 * view is also kept in its own field so that unbind can remove its listener after setting every
 * fragment field to null.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.CatchDollProgressLayout;

public class CatchDollOptFragment_ViewBinding<T extends CatchDollOptFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings were
   * already released.
   */
  protected T target;

  /**
   * These fields hold only the views that carry listeners, so that unbind can detach them. The
   * other five bound views get no listener and need no field here.
   */
  private View btnChatOptView;
  private View btnCoinGetView;
  private View btnOptUpView;
  private View btnOptRightView;
  private View btnOptDownView;
  private View btnOptLeftView;
  private View tvCatchdollTimeView;
  private View btnCatchApplyView;

  @UiThread
  public CatchDollOptFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a listener. It is assigned inside the castView call, so the
    // same view found there is the one stored and given the listener.
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageButton.
    target.mBtnChatOpt = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_chat_opt, "field 'mBtnChatOpt' and method 'onViewClicked'"), R.id.btn_chat_opt, "field 'mBtnChatOpt'", ImageButton.class);
    btnChatOptView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, so a quick double tap reaches onViewClicked once. The handler
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCoinUse = Utils.findRequiredViewAsType(source, R.id.tv_coin_use, "field 'mTvCoinUse'", TextView.class);
    target.mTvCoinLeave = Utils.findRequiredViewAsType(source, R.id.tv_coin_leave, "field 'mTvCoinLeave'", TextView.class);
    target.mBtnCoinGet = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_coin_get, "field 'mBtnCoinGet' and method 'onViewClicked'"), R.id.btn_coin_get, "field 'mBtnCoinGet'", TextView.class);
    btnCoinGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBtnOptUp = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_opt_up, "field 'mBtnOptUp' and method 'onTouchEvent'"), R.id.btn_opt_up, "field 'mBtnOptUp'", ImageButton.class);
    btnOptUpView = view;
    // A touch listener rather than a click listener, so the fragment gets every MotionEvent of the
    // press, including press and release. Its boolean result decides whether the event is
    // consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEvent(v,event);
      }
    });
    // Wired the same way as the up button. All four direction buttons share the one onTouchEvent
    // handler and pass along the touched view.
    target.mBtnOptRight = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_opt_right, "field 'mBtnOptRight' and method 'onTouchEvent'"), R.id.btn_opt_right, "field 'mBtnOptRight'", ImageButton.class);
    btnOptRightView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEvent(v,event);
      }
    });
    target.mBtnOptDown = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_opt_down, "field 'mBtnOptDown' and method 'onTouchEvent'"), R.id.btn_opt_down, "field 'mBtnOptDown'", ImageButton.class);
    btnOptDownView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEvent(v,event);
      }
    });
    target.mBtnOptLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_opt_left, "field 'mBtnOptLeft' and method 'onTouchEvent'"), R.id.btn_opt_left, "field 'mBtnOptLeft'", ImageButton.class);
    btnOptLeftView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEvent(v,event);
      }
    });
    // A TextView that is also clickable, handled by the same onViewClicked as the buttons.
    target.mTvCatchdollTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_catchdoll_time, "field 'mTvCatchdollTime' and method 'onViewClicked'"), R.id.tv_catchdoll_time, "field 'mTvCatchdollTime'", TextView.class);
    tvCatchdollTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three layouts are bound without any listener.
    target.mLayoutCatchdollProgress = Utils.findRequiredViewAsType(source, R.id.layout_catchdoll_progress, "field 'mLayoutCatchdollProgress'", CatchDollProgressLayout.class);
    target.mLayoutCatchOrder = Utils.findRequiredViewAsType(source, R.id.layout_catch_order, "field 'mLayoutCatchOrder'", RelativeLayout.class);
    target.mLayoutCatchOpt = Utils.findRequiredViewAsType(source, R.id.layout_catch_opt, "field 'mLayoutCatchOpt'", RelativeLayout.class);
    target.mBtnCatchApply = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_catch_apply, "field 'mBtnCatchApply' and method 'onViewClicked'"), R.id.btn_catch_apply, "field 'mBtnCatchApply'", TextView.class);
    btnCatchApplyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are nulled first so the fragment stops reaching views of a discarded
    // layout; the listeners are detached after that.
    target.mBtnChatOpt = null;
    target.mTvCoinUse = null;
    target.mTvCoinLeave = null;
    target.mBtnCoinGet = null;
    target.mBtnOptUp = null;
    target.mBtnOptRight = null;
    target.mBtnOptDown = null;
    target.mBtnOptLeft = null;
    target.mTvCatchdollTime = null;
    target.mLayoutCatchdollProgress = null;
    target.mLayoutCatchOrder = null;
    target.mLayoutCatchOpt = null;
    target.mBtnCatchApply = null;

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds target.
    btnChatOptView.setOnClickListener(null);
    btnChatOptView = null;
    btnCoinGetView.setOnClickListener(null);
    btnCoinGetView = null;
    btnOptUpView.setOnTouchListener(null);
    btnOptUpView = null;
    btnOptRightView.setOnTouchListener(null);
    btnOptRightView = null;
    btnOptDownView.setOnTouchListener(null);
    btnOptDownView = null;
    btnOptLeftView.setOnTouchListener(null);
    btnOptLeftView = null;
    tvCatchdollTimeView.setOnClickListener(null);
    tvCatchdollTimeView = null;
    btnCatchApplyView.setOnClickListener(null);
    btnCatchApplyView = null;

    // Clearing target last makes any further unbind throw.
    this.target = null;
  }
}
