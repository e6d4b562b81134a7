/*
 * Connects ChessEndDialog to its inflated layout. The constructor finds every required view in
 * source, casts it and stores it into the dialog's package-visible fields, and puts a debouncing
 * click listener on five of them that forwards to the dialog's onClick. It keeps those five views
 * so unbind can detach their listeners, clear every field and then refuse a second call.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.AnimalChessGamersView;

public class ChessEndDialog_ViewBinding<T extends ChessEndDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the number in each
   * name is used as it stands.
   */
  private View view2131296466;

  private View view2131296345;

  private View view2131296450;

  private View view2131296500;

  private View view2131298044;

  /**
   * Has to run on the UI thread against a fully inflated view; a required view that is missing or
   * of the wrong type makes the lookup throw, and the dialog is left only partly bound.
   */
  @UiThread
  public ChessEndDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up a plain view and casts it in one step; views that also take clicks are found first
    // and cast afterwards, so the same View can be stored and given a listener.
    target.mIvWzJewel = Utils.findRequiredViewAsType(source, R.id.iv_wz_jewel, "field 'mIvWzJewel'", ImageView.class);
    target.mTvChessLevel = Utils.findRequiredViewAsType(source, R.id.tv_chess_level, "field 'mTvChessLevel'", TextView.class);
    target.mIvLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'mIvLeftIcon'", ImageView.class);
    target.mTvWzNum = Utils.findRequiredViewAsType(source, R.id.tv_wz_num, "field 'mTvWzNum'", TextView.class);
    target.mIvCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'mIvCash'", ImageView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    // This button is bound and forwarded to onClick even though it is not in the dialog's @OnClick
    // list.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_enable, "field 'mBtnWithdrawEnable' and method 'onClick'");
    target.mBtnWithdrawEnable = Utils.castView(view, R.id.btn_withdraw_enable, "field 'mBtnWithdrawEnable'", Button.class);
    view2131296500 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_response, "field 'mBtnResponse' and method 'onClick'");
    target.mBtnResponse = Utils.castView(view, R.id.btn_response, "field 'mBtnResponse'", Button.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mIvArrowLeft'", ImageView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlvAwardDouble = Utils.findRequiredViewAsType(source, R.id.rlv_award_double, "field 'mRlvAwardDouble'", RelativeLayout.class);
    target.mLlArawdWz = Utils.findRequiredViewAsType(source, R.id.ll_arawd_wz, "field 'mLlArawdWz'", LinearLayout.class);
    target.mRlvAwardCash = Utils.findRequiredViewAsType(source, R.id.rlv_award_cash, "field 'mRlvAwardCash'", RelativeLayout.class);
    target.mRlvPanelTop = Utils.findRequiredViewAsType(source, R.id.rlv_panel_top, "field 'mRlvPanelTop'", RelativeLayout.class);
    target.mFlPanelMiddle = Utils.findRequiredViewAsType(source, R.id.fl_panel_middle, "field 'mFlPanelMiddle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_enemy, "field 'mTvChangeEnemy' and method 'onClick'");
    target.mTvChangeEnemy = Utils.castView(view, R.id.tv_change_enemy, "field 'mTvChangeEnemy'", TextView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEndLogo = Utils.findRequiredViewAsType(source, R.id.iv_end_logo, "field 'mIvEndLogo'", ImageView.class);
    target.mGamerView = Utils.findRequiredViewAsType(source, R.id.gamer_view, "field 'mGamerView'", AnimalChessGamersView.class);
    target.mPgbLevel = Utils.findRequiredViewAsType(source, R.id.pgb_level, "field 'mPgbLevel'", ProgressBar.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'mTvRedPack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pick_now, "field 'mBtnPickNow' and method 'onClick'");
    target.mBtnPickNow = Utils.castView(view, R.id.btn_pick_now, "field 'mBtnPickNow'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'mTvOverdueTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the dialog's views be collected, but any dialog method that touches
    // them after this will throw NullPointerException.
    target.mIvWzJewel = null;
    target.mTvChessLevel = null;
    target.mIvLeftIcon = null;
    target.mTvWzNum = null;
    target.mIvCash = null;
    target.mTvCash = null;
    target.mBtnWithdrawEnable = null;
    target.mBtnResponse = null;
    target.mIvArrowLeft = null;
    target.mIvArrowRight = null;
    target.mBtnBack = null;
    target.mRlvAwardDouble = null;
    target.mLlArawdWz = null;
    target.mRlvAwardCash = null;
    target.mRlvPanelTop = null;
    target.mFlPanelMiddle = null;
    target.mTvChangeEnemy = null;
    target.mIvEndLogo = null;
    target.mGamerView = null;
    target.mPgbLevel = null;
    target.mTvExp = null;
    target.mTvRedPack = null;
    target.mBtnPickNow = null;
    target.mTvOverdueTime = null;

    // Removing the listeners drops their references to the dialog before the saved views are
    // released.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
