/*
 * Finds the ListView with id lv_publish in the inflated layout and stores it in the fragment's
 * lvPublish field. It throws if that view is missing or is not a ListView. unbind nulls the field
 * and then the target.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class GamePunlishFragment_ViewBinding<T extends GamePunlishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GamePunlishFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvPublish = Utils.findRequiredViewAsType(source, R.id.lv_publish, "field 'lvPublish'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPublish = null;

    this.target = null;
  }
}
