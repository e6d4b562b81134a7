/*
 * Looks up CreateRoomBannerView's name, description, icon and background views by id, assigns them
 * to the target, and clears them again on unbind. Each lookup is required, so a missing id or a
 * wrong view type throws in the constructor.
 */
package com.quanenix.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanenix.play.R;

public class CreateRoomBannerView_ViewBinding<T extends CreateRoomBannerView> implements Unbinder {
  /**
   * Holds the bound object so unbind can null its fields; it is null once unbound.
   */
  protected T target;

  @UiThread
  public CreateRoomBannerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvRoomName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mTvRoomDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_room_desc, "field 'mTvRoomDesc'", TextView.class);
    target.mIvIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLayoutBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; target is cleared after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRoomName = null;
    target.mTvRoomDesc = null;
    target.mIvIcon = null;
    target.mLayoutBg = null;

    this.target = null;
  }
}
