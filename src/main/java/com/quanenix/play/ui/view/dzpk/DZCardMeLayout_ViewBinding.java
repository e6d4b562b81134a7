/*
 * Looks up the two card images and the name text in source by id and assigns them to the
 * DZCardMeLayout's fields, failing fast on a missing or mistyped view. unbind nulls the same
 * fields and then the target.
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

public class DZCardMeLayout_ViewBinding<T extends DZCardMeLayout> implements Unbinder {
  protected T target;

  @UiThread
  public DZCardMeLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.mDzCardOne = Utils.findRequiredViewAsType(source, R.id.dz_card_one, "field 'mDzCardOne'", ImageView.class);
    target.mDzCardTwo = Utils.findRequiredViewAsType(source, R.id.dz_card_two, "field 'mDzCardTwo'", ImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDzCardOne = null;
    target.mDzCardTwo = null;
    target.mTvCardName = null;

    this.target = null;
  }
}
