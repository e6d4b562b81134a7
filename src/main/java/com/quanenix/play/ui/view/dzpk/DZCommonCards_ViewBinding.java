/*
 * Binds the five common card slots of a DZCommonCards to views found by id in source. Each lookup
 * throws if the view is absent or is not an ImageView. unbind releases them and must be called at
 * most once.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZCommonCards_ViewBinding<T extends DZCommonCards> implements Unbinder {
  protected T target;

  @UiThread
  public DZCommonCards_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommonCard1 = Utils.findRequiredViewAsType(source, R.id.common_card_1, "field 'mCommonCard1'", ImageView.class);
    target.mCommonCard2 = Utils.findRequiredViewAsType(source, R.id.common_card_2, "field 'mCommonCard2'", ImageView.class);
    target.mCommonCard3 = Utils.findRequiredViewAsType(source, R.id.common_card_3, "field 'mCommonCard3'", ImageView.class);
    target.mCommonCard4 = Utils.findRequiredViewAsType(source, R.id.common_card_4, "field 'mCommonCard4'", ImageView.class);
    target.mCommonCard5 = Utils.findRequiredViewAsType(source, R.id.common_card_5, "field 'mCommonCard5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonCard1 = null;
    target.mCommonCard2 = null;
    target.mCommonCard3 = null;
    target.mCommonCard4 = null;
    target.mCommonCard5 = null;

    this.target = null;
  }
}
