/*
 * Looks up the six views of a MsgTabRlvAdapter.MsgViewHolder row by id, assigns them to the
 * holder's fields, and clears them again on unbind. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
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

public class MsgTabRlvAdapter$MsgViewHolder_ViewBinding<T extends MsgTabRlvAdapter.MsgViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MsgTabRlvAdapter$MsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name goes into that message.
    target.civHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHead'", WidgetHeadView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNickname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNumMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_num_msg, "field 'tvNumMsg'", TextView.class);
    target.rlRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check run before any field is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvTime = null;
    target.tvNickname = null;
    target.tvDesc = null;
    target.tvNumMsg = null;
    target.rlRoot = null;

    // Clearing target arms the check above against a repeated unbind.
    this.target = null;
  }
}
