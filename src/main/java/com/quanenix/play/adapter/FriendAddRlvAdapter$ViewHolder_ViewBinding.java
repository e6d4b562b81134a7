/*
 * Binds eight views of a FriendAddRlvAdapter row to the ViewHolder's fields and nulls them on
 * unbind. The layout ids, not the field names, decide what each field holds: tv_title_item fills
 * tvNickname, iv_entery fills ivFriendStatus and fl_entry fills flAddFriend. Every lookup is
 * required, so a missing view or a wrong view type throws while the holder is built.
 */
package com.quanenix.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAddRlvAdapter$ViewHolder_ViewBinding<T extends FriendAddRlvAdapter.ViewHolder> implements Unbinder {
  /**
   * Reference to the holder; it stays set until unbind clears it.
   */
  protected T target;

  @UiThread
  public FriendAddRlvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvNickname'", TextView.class);
    target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivRedPoint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.rlItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivFriendStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_entery, "field 'ivFriendStatus'", ImageView.class);
    target.civHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.flAddFriend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_entry, "field 'flAddFriend'", FrameLayout.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickname = null;
    target.tvDesc = null;
    target.ivRedPoint = null;
    target.rlItem = null;
    target.ivFriendStatus = null;
    target.civHeader = null;
    target.flAddFriend = null;
    target.tvTime = null;

    this.target = null;
  }
}
