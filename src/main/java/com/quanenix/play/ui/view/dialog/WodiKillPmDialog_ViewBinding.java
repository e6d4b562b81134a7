/*
 * Looks up WodiKillPmDialog's four views by id in a root view, casts each to its field type and
 * stores it on the dialog; unbind clears them again. No click handlers are bound here.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WodiKillPmDialog_ViewBinding<T extends WodiKillPmDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WodiKillPmDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different type, naming the field in the
    // message.
    target.headerPm = Utils.findRequiredViewAsType(source, R.id.header_pm, "field 'headerPm'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerPm = null;
    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    this.target = null;
  }
}
