/*
 * Connects AQUserDialog to its inflated layout. The constructor finds each view by id in source
 * and stores it in the matching dialog field. Clicks from the close, head, kick-out, add, candy
 * and egg views are routed to the dialog's onClick. The binding keeps its own reference to each
 * clickable view, so unbind can remove the listeners even though the candy and egg views have no
 * field in the dialog. unbind clears every field and listener and may be called only once; a
 * second call throws.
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
import com.quanenix.play.ui.view.WidgetHeadView;

/**
 * T lets the same binding serve AQUserDialog or a subclass. The direct assignments below need the
 * dialog's bound fields to be non-private.
 */
public class AQUserDialog_ViewBinding<T extends AQUserDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewIvClose;

  private View viewBtnDoAdd;

  private View viewBtnDpKickout;

  private View viewIvHead;

  private View viewIvDoEgg;

  private View viewIvDoCandy;

  @UiThread
  public AQUserDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the layout
    // lacks this id, so a missing id fails at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a reset posted to the main thread runs. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevelCredit = Utils.findRequiredViewAsType(source, R.id.tv_level_credit, "field 'mTvLevelCredit'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'mTvAnswerNum'", TextView.class);
    target.mTvWinProp = Utils.findRequiredViewAsType(source, R.id.tv_win_prop, "field 'mTvWinProp'", TextView.class);
    target.mLayoutPlays = Utils.findRequiredViewAsType(source, R.id.layout_plays, "field 'mLayoutPlays'", LinearLayout.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", WidgetHeadView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLayer = Utils.findRequiredViewAsType(source, R.id.tv_layer, "field 'mTvLayer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_do_add, "field 'mBtnDoAdd' and method 'onClick'");
    target.mBtnDoAdd = Utils.castView(view, R.id.btn_do_add, "field 'mBtnDoAdd'", Button.class);
    viewBtnDoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'mLlMid'", LinearLayout.class);
    // The candy and egg views are only click sources. They get no dialog field, just the reference
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_do_candy, "method 'onClick'");
    viewIvDoCandy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_do_egg, "method 'onClick'");
    viewIvDoEgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the null check and the clears act on the same reference.
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the dialog's references to the views.
    target.mIvClose = null;
    target.mTvName = null;
    target.mTvLevelCredit = null;
    target.mLineView = null;
    target.mLlRight = null;
    target.mTvAnswerNum = null;
    target.mTvWinProp = null;
    target.mLayoutPlays = null;
    target.mLlData = null;
    target.mBtnDpKickout = null;
    target.mBtnsLayout = null;
    target.mIvHead = null;
    target.mTvLayer = null;
    target.mBtnDoAdd = null;
    target.mLlMid = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnDpKickout.setOnClickListener(null);
    viewBtnDpKickout = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnDoAdd.setOnClickListener(null);
    viewBtnDoAdd = null;
    viewIvDoCandy.setOnClickListener(null);
    viewIvDoCandy = null;
    viewIvDoEgg.setOnClickListener(null);
    viewIvDoEgg = null;

    // Marks the binding as used up for the guard above.
    this.target = null;
  }
}
