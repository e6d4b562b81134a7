/*
 * Binds FriendListActivity's container frame and its return and invite images, and routes clicks
 * on both images to the activity's onClick. The clickable views are also stored privately so
 * unbind can detach their listeners. unbind then nulls the three target fields and itself, and a
 * repeated call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FriendListActivity_ViewBinding<T extends FriendListActivity> implements Unbinder {
  protected T target;

  private View viewIvReturn;

  private View viewIvInviteFriend;

  @UiThread
  public FriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", FrameLayout.class);
    // The same lookup feeds both the ImageView field and the click listener, so each id is
    // searched only once.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_friend, "field 'ivInviteFriend' and method 'onClick'");
    target.ivInviteFriend = Utils.castView(view, R.id.iv_invite_friend, "field 'ivInviteFriend'", ImageView.class);
    viewIvInviteFriend = view;
    // Both listeners call the same onClick, which switches on the clicked view's id.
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
    // target is null only after an earlier unbind, when the views below are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flArea = null;
    target.ivReturn = null;
    target.ivInviteFriend = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvInviteFriend.setOnClickListener(null);
    viewIvInviteFriend = null;

    this.target = null;
  }
}
