/*
 * Binds PairPartnerActivity's eight annotated fields to views under source, and routes clicks on
 * tv_share and action_tv through a debouncing listener to target.onClick. Both clickable views are
 * also kept here so unbind can remove their listeners after it nulls the target's fields. unbind
 * may run only once; a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RadarScanView;
import com.quanenix.play.ui.view.socialization.CardSlidePanel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PairPartnerActivity_ViewBinding<T extends PairPartnerActivity> implements Unbinder {
  protected T target;

  private View shareView;

  private View actionTvView;

  @UiThread
  public PairPartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each clickable view is looked up once, cast into the target's field and kept in a private
    // field, so the listener and unbind both use that instance.
    View view;
    // A missing id or wrong view class makes these lookups throw IllegalStateException naming the
    // quoted field.
    target.mTvEnjoyNum = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_num, "field 'mTvEnjoyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_tv, "field 'mActionTv' and method 'onClick'");
    target.mActionTv = Utils.castView(view, R.id.action_tv, "field 'mActionTv'", TextView.class);
    actionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mLlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    target.mRadarScanView = Utils.findRequiredViewAsType(source, R.id.radar_scan_view, "field 'mRadarScanView'", RadarScanView.class);
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.card_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_center_head, "field 'mCivHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEnjoyNum = null;
    target.mTvShare = null;
    target.mActionTv = null;
    target.mLlNodata = null;
    target.mLlScan = null;
    target.mRadarScanView = null;
    target.slidePanel = null;
    target.mCivHead = null;

    // Clearing the listeners means the views no longer refer to the activity through them.
    shareView.setOnClickListener(null);
    shareView = null;
    actionTvView.setOnClickListener(null);
    actionTvView = null;

    this.target = null;
  }
}
