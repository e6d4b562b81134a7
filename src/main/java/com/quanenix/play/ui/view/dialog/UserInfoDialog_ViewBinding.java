/*
 * Connects a UserInfoDialog to the views inside a given source view. The constructor looks up each
 * required id, casts it to the field's type and stores it on the target. For six of those views it
 * also installs a click listener that forwards to the target's single onClick(View) handler, and
 * it keeps those six views in private fields so unbind can later remove their listeners. unbind
 * may run at most once: it nulls every bound field on the target, removes the listeners and drops
 * the target.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

public class UserInfoDialog_ViewBinding<T extends UserInfoDialog> implements Unbinder {
  /**
   * Dialog whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields first and still needs
   * these references to remove the click listeners.
   */
  private View viewIvReport;

  private View viewIvDoCandy;

  private View viewIvDoEgg;

  private View viewBtnDoAdd;

  private View viewBtnDpKickout;

  private View viewIvHead;

  @UiThread
  public UserInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same untyped view is also needed to attach the
    // listener and to be saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'mIvReport' and method 'onClick'");
    target.mIvReport = Utils.castView(view, R.id.iv_report, "field 'mIvReport'", ImageView.class);
    viewIvReport = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap reaches onClick once. The handler receives the
    // tapped view so it can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevelCredit = Utils.findRequiredViewAsType(source, R.id.tv_level_credit, "field 'mTvLevelCredit'", TextView.class);
    // Bound as a plain View, so no cast is applied and any view class is accepted for this id.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mTvNumGame = Utils.findRequiredViewAsType(source, R.id.tv_num_game, "field 'mTvNumGame'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvWinProp = Utils.findRequiredViewAsType(source, R.id.tv_win_prop, "field 'mTvWinProp'", TextView.class);
    target.mLayoutPlays = Utils.findRequiredViewAsType(source, R.id.layout_plays, "field 'mLayoutPlays'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_do_candy, "field 'mIvDoCandy' and method 'onClick'");
    target.mIvDoCandy = Utils.castView(view, R.id.iv_do_candy, "field 'mIvDoCandy'", ImageView.class);
    viewIvDoCandy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_do_egg, "field 'mIvDoEgg' and method 'onClick'");
    target.mIvDoEgg = Utils.castView(view, R.id.iv_do_egg, "field 'mIvDoEgg'", ImageView.class);
    viewIvDoEgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'mLlMid'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_do_add, "field 'mBtnDoAdd' and method 'onClick'");
    target.mBtnDoAdd = Utils.castView(view, R.id.btn_do_add, "field 'mBtnDoAdd'", Button.class);
    viewBtnDoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dp_kickout, "field 'mBtnDpKickout' and method 'onClick'");
    target.mBtnDpKickout = Utils.castView(view, R.id.btn_dp_kickout, "field 'mBtnDpKickout'", Button.class);
    viewBtnDpKickout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnsLayout = Utils.findRequiredViewAsType(source, R.id.btns_layout, "field 'mBtnsLayout'", LinearLayout.class);
    // castView checks specifically for the custom WidgetHeadView class here, not just ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", WidgetHeadView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'mTvTypeLeft'", TextView.class);
    target.mTvTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_type_right, "field 'mTvTypeRight'", TextView.class);
    target.mTvLevelDraw = Utils.findRequiredViewAsType(source, R.id.tv_level_draw, "field 'mTvLevelDraw'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mRlDraw = Utils.findRequiredViewAsType(source, R.id.rl_draw, "field 'mRlDraw'", RelativeLayout.class);
    target.mLlAddfriend = Utils.findRequiredViewAsType(source, R.id.ll_addfriend, "field 'mLlAddfriend'", LinearLayout.class);
    target.mLlKickout = Utils.findRequiredViewAsType(source, R.id.ll_kickout, "field 'mLlKickout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, because the saved view fields would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReport = null;
    target.mTvName = null;
    target.mTvLevelCredit = null;
    target.mLineView = null;
    target.mTvNumGame = null;
    target.mLlRight = null;
    target.mTvWinProp = null;
    target.mLayoutPlays = null;
    target.mIvDoCandy = null;
    target.mIvDoEgg = null;
    target.mLlMid = null;
    target.mBtnDoAdd = null;
    target.mBtnDpKickout = null;
    target.mBtnsLayout = null;
    target.mIvHead = null;
    target.mTvTypeLeft = null;
    target.mTvTypeRight = null;
    target.mTvLevelDraw = null;
    target.mProgress = null;
    target.mTvProgress = null;
    target.mRlDraw = null;
    target.mLlAddfriend = null;
    target.mLlKickout = null;

    // Clearing these listeners means the views no longer reach the dialog through anonymous
    // listeners that capture target.
    viewIvReport.setOnClickListener(null);
    viewIvReport = null;
    viewIvDoCandy.setOnClickListener(null);
    viewIvDoCandy = null;
    viewIvDoEgg.setOnClickListener(null);
    viewIvDoEgg = null;
    viewBtnDoAdd.setOnClickListener(null);
    viewBtnDoAdd = null;
    viewBtnDpKickout.setOnClickListener(null);
    viewBtnDpKickout = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;

    this.target = null;
  }
}
