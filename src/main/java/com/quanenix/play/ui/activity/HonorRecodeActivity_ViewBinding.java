/*
 * Butter Knife view binding for HonorRecodeActivity. The constructor finds each view by id, checks
 * its type and stores it in the activity's fields. The back button is also given a click listener
 * that calls the activity's onClick(). unbind() clears the fields, removes that listener and drops
 * the target.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HonorRecodeActivity_ViewBinding<T extends HonorRecodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button view so unbind() can remove its click listener after the field itself is
   * cleared.
   */
  private View backButtonView;

  @UiThread
  public HonorRecodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used twice, as the mBtnRankBack field and as the click target. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_rank_back, "field 'mBtnRankBack' and method 'onClick'");
    target.mBtnRankBack = Utils.castView(view, R.id.btn_rank_back, "field 'mBtnRankBack'", ImageView.class);
    backButtonView = view;
    // The DebouncingOnClickListener wrapper drops rapid repeated clicks before they reach
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvLrsRecode = Utils.findRequiredViewAsType(source, R.id.tv_lrs_recode, "field 'mTvLrsRecode'", TextView.class);
    target.mTvNhwcRecode = Utils.findRequiredViewAsType(source, R.id.tv_nhwc_recode, "field 'mTvNhwcRecode'", TextView.class);
    target.mTvCyjlRecode = Utils.findRequiredViewAsType(source, R.id.tv_cyjl_recode, "field 'mTvCyjlRecode'", TextView.class);
    target.mTvSswdRecode = Utils.findRequiredViewAsType(source, R.id.tv_sswd_recode, "field 'mTvSswdRecode'", TextView.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mIvCyjl = Utils.findRequiredViewAsType(source, R.id.iv_cyjl, "field 'mIvCyjl'", ImageView.class);
    target.mIvSswd = Utils.findRequiredViewAsType(source, R.id.iv_sswd, "field 'mIvSswd'", ImageView.class);
    target.mTvZzdelRecode = Utils.findRequiredViewAsType(source, R.id.tv_zzdel_recode, "field 'mTvZzdelRecode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRankBack = null;
    target.mTvNickname = null;
    target.mTvLrsRecode = null;
    target.mTvNhwcRecode = null;
    target.mTvCyjlRecode = null;
    target.mTvSswdRecode = null;
    target.mCivHead = null;
    target.mIvCyjl = null;
    target.mIvSswd = null;
    target.mTvZzdelRecode = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
