/*
 * Wires a DollFeedbackDialog's five option TextViews into its fields and sends every click on them
 * to its one onViewClicked handler. The constructor finds each view in the source view, casts it
 * into the target's field, keeps its own reference to it, and attaches a debouncing click
 * listener. unbind undoes all of it: it clears the target fields, detaches the listeners through
 * the kept references, and drops the target. unbind can run only once; a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DollFeedbackDialog_ViewBinding<T extends DollFeedbackDialog> implements Unbinder {
  protected T target;

  /**
   * These references are held apart from the target's fields so that unbind can still reach each
   * view to remove its listener.
   */
  private View picKaClickTarget;

  private View btnNouseClickTarget;

  private View kaHandClickTarget;

  private View otherClickTarget;

  private View cancleClickTarget;

  @UiThread
  public DollFeedbackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_pic_ka, "field 'mTvPicKa' and method 'onViewClicked'");
    target.mTvPicKa = Utils.castView(view, R.id.tv_pic_ka, "field 'mTvPicKa'", TextView.class);
    picKaClickTarget = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled. This guards the dialog against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five views call the same handler with the clicked view, so the dialog must tell the
        // options apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_nouse, "field 'mTvBtnNouse' and method 'onViewClicked'");
    target.mTvBtnNouse = Utils.castView(view, R.id.tv_btn_nouse, "field 'mTvBtnNouse'", TextView.class);
    btnNouseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ka_hand, "field 'mTvKaHand' and method 'onViewClicked'");
    target.mTvKaHand = Utils.castView(view, R.id.tv_ka_hand, "field 'mTvKaHand'", TextView.class);
    kaHandClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onViewClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    cancleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPicKa = null;
    target.mTvBtnNouse = null;
    target.mTvKaHand = null;
    target.mTvOther = null;
    target.mTvCancle = null;

    // Each anonymous listener captures the target, so the listeners are removed before the
    // references are dropped. Otherwise the views would keep the dialog reachable.
    picKaClickTarget.setOnClickListener(null);
    picKaClickTarget = null;
    btnNouseClickTarget.setOnClickListener(null);
    btnNouseClickTarget = null;
    kaHandClickTarget.setOnClickListener(null);
    kaHandClickTarget = null;
    otherClickTarget.setOnClickListener(null);
    otherClickTarget = null;
    cancleClickTarget.setOnClickListener(null);
    cancleClickTarget = null;

    this.target = null;
  }
}
