/*
 * Binds DNCardRightLayout's eight view fields from source by id with a type check. unbind clears
 * them and the target, so the binder can be used only once. It is created through
 * ButterKnife.bind(this) in the layout's init.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DNCardRightLayout_ViewBinding<T extends DNCardRightLayout> implements Unbinder {
  protected T target;

  @UiThread
  public DNCardRightLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or is not the expected
    // view class, so a layout edit that drops an id fails here at bind time.
    target.mCard1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'mCard1'", ImageView.class);
    target.mCard2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'mCard2'", ImageView.class);
    target.mCard3 = Utils.findRequiredViewAsType(source, R.id.card_3, "field 'mCard3'", ImageView.class);
    target.mCard4 = Utils.findRequiredViewAsType(source, R.id.card_4, "field 'mCard4'", ImageView.class);
    target.mCard5 = Utils.findRequiredViewAsType(source, R.id.card_5, "field 'mCard5'", ImageView.class);
    target.mLayoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'mLayoutCard'", FrameLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mResDouniuTv = Utils.findRequiredViewAsType(source, R.id.res_douniu_tv, "field 'mResDouniuTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCard1 = null;
    target.mCard2 = null;
    target.mCard3 = null;
    target.mCard4 = null;
    target.mCard5 = null;
    target.mLayoutCard = null;
    target.mIvArrow = null;
    target.mResDouniuTv = null;
    this.target = null;
  }
}
