/*
 * Assigns the six views of a friend row to MyViewHolder's fields by id and nulls them on unbind.
 * The avatar is found as a WidgetHeadView under civ_header, and the id text under tv_wanzi_id. A
 * missing view or a wrong view type throws. MyViewHolder skips binding for the header view, so
 * this lookup never runs on it.
 */
package com.quanenix.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

public class FriendTabHeadRlvAdapter$MyViewHolder_ViewBinding<T extends FriendTabHeadRlvAdapter.MyViewHolder> implements Unbinder {
  /**
   * Reference to the holder being bound; it is null after unbind.
   */
  protected T target;

  @UiThread
  public FriendTabHeadRlvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvNickName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.civHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", WidgetHeadView.class);
    target.tvWzID = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wanzi_id, "field 'tvWzID'", TextView.class);
    target.tvState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvGame = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.tvNickName = null;
    target.civHeader = null;
    target.tvWzID = null;
    target.tvState = null;
    target.tvGame = null;

    this.target = null;
  }
}
