/*
 * Assigns the amount text and five chip images of a DZGoldContainer from views found by id in
 * source. Each lookup throws, quoting the field name, if the id is missing or the view has another
 * type, so a layout that drops a chip fails at bind time.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZGoldContainer_ViewBinding<T extends DZGoldContainer> implements Unbinder {
  protected T target;

  @UiThread
  public DZGoldContainer_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mGoldTop3 = Utils.findRequiredViewAsType(source, R.id.gold_top3, "field 'mGoldTop3'", ImageView.class);
    target.mGoldTop2 = Utils.findRequiredViewAsType(source, R.id.gold_top2, "field 'mGoldTop2'", ImageView.class);
    target.mGoldTop1 = Utils.findRequiredViewAsType(source, R.id.gold_top1, "field 'mGoldTop1'", ImageView.class);
    target.mGoldTop4 = Utils.findRequiredViewAsType(source, R.id.gold_top4, "field 'mGoldTop4'", ImageView.class);
    target.mGoldTop5 = Utils.findRequiredViewAsType(source, R.id.gold_top5, "field 'mGoldTop5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGoldNum = null;
    target.mGoldTop3 = null;
    target.mGoldTop2 = null;
    target.mGoldTop1 = null;
    target.mGoldTop4 = null;
    target.mGoldTop5 = null;

    this.target = null;
  }
}
