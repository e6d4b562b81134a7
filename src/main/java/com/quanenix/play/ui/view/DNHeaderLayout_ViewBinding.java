/*
 * Binds DNHeaderLayout's avatar, nickname and gold views. It also wires a click on the avatar to
 * target.onClick and keeps the avatar view so unbind can detach that listener. unbind then clears
 * the fields and the target.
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

public class DNHeaderLayout_ViewBinding<T extends DNHeaderLayout> implements Unbinder {
  protected T target;

  private View headerIvView;

  @UiThread
  public DNHeaderLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar lookup is split into a find and a cast, because the same view is both stored in a
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.header_iv, "field 'mHeaderIv' and method 'onClick'");
    target.mHeaderIv = Utils.castView(view, R.id.header_iv, "field 'mHeaderIv'", CircleImageView.class);
    headerIvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens the user page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHeaderIv = null;
    target.mTvNickname = null;
    target.mTvGold = null;

    // Removing the listener stops the avatar view from keeping the unbound layout reachable
    // through the anonymous class.
    headerIvView.setOnClickListener(null);
    headerIvView = null;

    this.target = null;
  }
}
