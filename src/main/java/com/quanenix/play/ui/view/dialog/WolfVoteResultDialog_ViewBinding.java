/*
 * Binds a WolfVoteResultDialog's six views by id, checking each against its widget type, and
 * routes clicks on the acknowledge button to the dialog's onClick with the clicked view through a
 * debouncing listener. unbind clears the fields, detaches that listener and can succeed only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WolfVoteResultDialog_ViewBinding<T extends WolfVoteResultDialog> implements Unbinder {
  protected T target;

  private View btnDoKnowView;

  @UiThread
  public WolfVoteResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // The button view is held in btnDoKnowView as well as in the dialog field, so unbind can still
    // reach it after clearing the field.
    target.mBtnDoKnow = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_do_know, "field 'mBtnDoKnow' and method 'onClick'"), R.id.btn_do_know, "field 'mBtnDoKnow'", Button.class);
    btnDoKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.mTvDescVote = Utils.findRequiredViewAsType(source, R.id.tv_desc_vote, "field 'mTvDescVote'", TextView.class);
    // mView is declared as a plain View, so it is looked up without a type cast.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLayoutPanel = Utils.findRequiredViewAsType(source, R.id.layout_panel, "field 'mLayoutPanel'", RelativeLayout.class);
    target.mRlvVote = Utils.findRequiredViewAsType(source, R.id.rlv_vote, "field 'mRlvVote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mBtnDoKnow = null;
    target.mTvDescVote = null;
    target.mView = null;
    target.mLayoutPanel = null;
    target.mRlvVote = null;

    btnDoKnowView.setOnClickListener(null);
    btnDoKnowView = null;

    this.target = null;
  }
}
