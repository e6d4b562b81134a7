/*
 * ButterKnife view binding for ChatUserPanel. It looks up the header views and the action grid and
 * assigns them to the panel's fields. No click bindings are made, because the grid cells get their
 * listeners from the adapter in setData. unbind clears the fields once and rejects any repeat
 * call.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

public class ChatUserPanel_ViewBinding<T extends ChatUserPanel> implements Unbinder {
  protected T target;

  @UiThread
  public ChatUserPanel_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.mWidgetHeadView = Utils.findRequiredViewAsType(source, R.id.widget_head, "field 'mWidgetHeadView'", WidgetHeadView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mRlvActions = Utils.findRequiredViewAsType(source, R.id.rlv_actions, "field 'mRlvActions'", RecyclerView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWidgetHeadView = null;
    target.mTvNickname = null;
    target.mTvLevel = null;
    target.mTvId = null;
    target.mRlvActions = null;
    target.mTvArea = null;

    // Cleared last so the guard above catches later calls.
    this.target = null;
  }
}
