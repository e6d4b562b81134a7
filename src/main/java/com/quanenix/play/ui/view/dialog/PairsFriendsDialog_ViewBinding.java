/*
 * Looks up the eight views the rules dialog uses and stores them on its fields. Five of them, the
 * three sex buttons plus confirm and cancel, each get a debouncing listener that calls the
 * dialog's single onClick, which tells them apart by view id. The seek bar and the two range
 * labels are bound without listeners, because the dialog attaches its own seek bar listener.
 * unbind clears all eight fields, detaches the five listeners through the views kept here, and can
 * run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PairsFriendsDialog_ViewBinding<T extends PairsFriendsDialog> implements Unbinder {
  protected T target;

  private View mPairsMaleMaleView;

  private View mPairsMaleFemaleView;

  private View mPairsMaleAllView;

  private View mTvConfirmView;

  private View mTvCancleView;

  @UiThread
  public PairsFriendsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids throws during binding, before
    // the dialog's constructor reaches initListener.
    View view;
    view = Utils.findRequiredView(source, R.id.pairs_male_male, "field 'mPairsMaleMale' and method 'onClick'");
    target.mPairsMaleMale = Utils.castView(view, R.id.pairs_male_male, "field 'mPairsMaleMale'", TextView.class);
    mPairsMaleMaleView = view;
    // Debouncing drops fast repeat taps, so a quick double tap on a button does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pairs_male_female, "field 'mPairsMaleFemale' and method 'onClick'");
    target.mPairsMaleFemale = Utils.castView(view, R.id.pairs_male_female, "field 'mPairsMaleFemale'", TextView.class);
    mPairsMaleFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pairs_male_all, "field 'mPairsMaleAll' and method 'onClick'");
    target.mPairsMaleAll = Utils.castView(view, R.id.pairs_male_all, "field 'mPairsMaleAll'", TextView.class);
    mPairsMaleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar is only stored here; its change listener comes from the dialog's initListener,
    // which needs this field set first.
    target.mSbRange = Utils.findRequiredViewAsType(source, R.id.sb_range, "field 'mSbRange'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    mTvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a completed unbind, so calling again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPairsMaleMale = null;
    target.mPairsMaleFemale = null;
    target.mPairsMaleAll = null;
    target.mSbRange = null;
    target.mTvConfirm = null;
    target.mTvCancle = null;
    target.mTvRange = null;
    target.mTvDistence = null;

    // Listeners are cleared through the kept views because the fields on target were already
    // nulled above.
    mPairsMaleMaleView.setOnClickListener(null);
    mPairsMaleMaleView = null;
    mPairsMaleFemaleView.setOnClickListener(null);
    mPairsMaleFemaleView = null;
    mPairsMaleAllView.setOnClickListener(null);
    mPairsMaleAllView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mTvCancleView.setOnClickListener(null);
    mTvCancleView = null;

    this.target = null;
  }
}
