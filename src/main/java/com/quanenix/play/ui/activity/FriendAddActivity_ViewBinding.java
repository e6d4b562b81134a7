/*
 * Binds FriendAddActivity's list, search field and search view, and sends clicks on the search and
 * return views to the activity's onClick. References to both clickable views are kept so unbind
 * can remove their listeners. unbind then nulls the three fields and clears itself, and a second
 * call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FriendAddActivity_ViewBinding<T extends FriendAddActivity> implements Unbinder {
  protected T target;

  private View viewTvSearch;

  private View viewIvReturn;

  @UiThread
  public FriendAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_friend_info, "field 'rlv'", RecyclerView.class);
    target.etSearchUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id_search, "field 'etSearchUserId'", EditText.class);
    // tv_search is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_return has no activity field, only a listener, which unbind later removes.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    viewIvReturn = view;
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
    // A repeated unbind fails here instead of dereferencing the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.etSearchUserId = null;
    target.tvSearch = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;

    this.target = null;
  }
}
