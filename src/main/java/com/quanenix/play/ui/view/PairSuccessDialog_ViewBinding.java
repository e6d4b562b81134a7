/*
 * Binds PairSuccessDialog's five clickable views and routes each click to its onClick, then undoes
 * both on unbind. Each view is looked up once, cast to its field type and kept in a private field
 * so that unbind can detach its listener. Every id must exist in the dialog's content.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PairSuccessDialog_ViewBinding<T extends PairSuccessDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The target's own field is cleared separately.
   */
  private View civHeadLeftView;

  private View civHeadRightView;

  private View tvDescView;

  private View tvTalknowView;

  private View tvCancleView;

  @UiThread
  public PairSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // CircleImageView. The quoted text names the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.civ_head_left, "field 'mCivHeadLeft' and method 'onClick'");
    target.mCivHeadLeft = Utils.castView(view, R.id.civ_head_left, "field 'mCivHeadLeft'", CircleImageView.class);
    civHeadLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one is reset on the
    // next frame, so a double tap fires onClick only once. This applies across all views that use
    // such listeners, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head_right, "field 'mCivHeadRight' and method 'onClick'");
    target.mCivHeadRight = Utils.castView(view, R.id.civ_head_right, "field 'mCivHeadRight'", CircleImageView.class);
    civHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description text is clickable too. In onClick it opens the same profile as the right
    // avatar.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClick'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talknow, "field 'mTvTalknow' and method 'onClick'");
    target.mTvTalknow = Utils.castView(view, R.id.tv_talknow, "field 'mTvTalknow'", TextView.class);
    tvTalknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    tvCancleView = view;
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
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHeadLeft = null;
    target.mCivHeadRight = null;
    target.mTvDesc = null;
    target.mTvTalknow = null;
    target.mTvCancle = null;

    // Detaching the listeners drops the anonymous classes' reference to target, so the dialog can
    // be released even while the views remain.
    civHeadLeftView.setOnClickListener(null);
    civHeadLeftView = null;
    civHeadRightView.setOnClickListener(null);
    civHeadRightView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvTalknowView.setOnClickListener(null);
    tvTalknowView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    this.target = null;
  }
}
