/*
 * Connects a GameMakeActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field. For the create, search and buy rows it also
 * installs a click listener that forwards to onViewClicked. Those three views are kept here so
 * unbind can later remove their listeners. unbind clears every field and the target, and a second
 * call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quanenix.play.R;

public class GameMakeActivity_ViewBinding<T extends GameMakeActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener installed in the constructor; the two fields
   * below serve the same purpose.
   */
  private View viewTvCreateRoom;

  private View viewTvSearchRoom;

  private View viewTvBuyRoom;

  @UiThread
  public GameMakeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // the wrong type.
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_room, "field 'mTvCreateRoom' and method 'onViewClicked'");
    target.mTvCreateRoom = Utils.castView(view, R.id.tv_create_room, "field 'mTvCreateRoom'", TextView.class);
    viewTvCreateRoom = view;
    // DebouncingOnClickListener drops repeat taps that arrive too quickly. doClick passes on the
    // tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_room, "field 'mTvSearchRoom' and method 'onViewClicked'");
    target.mTvSearchRoom = Utils.castView(view, R.id.tv_search_room, "field 'mTvSearchRoom'", TextView.class);
    viewTvSearchRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMyroom = Utils.findRequiredViewAsType(source, R.id.rv_myroom, "field 'mRvMyroom'", RecyclerView.class);
    target.mCbRoom = Utils.findRequiredViewAsType(source, R.id.cb_room, "field 'mCbRoom'", ConvenientBanner.class);
    target.mRvReccRoom = Utils.findRequiredViewAsType(source, R.id.rv_recc_room, "field 'mRvReccRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_room, "field 'mTvBuyRoom' and method 'onViewClicked'");
    target.mTvBuyRoom = Utils.castView(view, R.id.tv_buy_room, "field 'mTvBuyRoom'", TextView.class);
    viewTvBuyRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutNoRoom = Utils.findRequiredViewAsType(source, R.id.layout_no_room, "field 'mLayoutNoRoom'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTv = null;
    target.mTvCreateRoom = null;
    target.mTvSearchRoom = null;
    target.mRvMyroom = null;
    target.mCbRoom = null;
    target.mRvReccRoom = null;
    target.mTvBuyRoom = null;
    target.mLayoutNoRoom = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewTvCreateRoom.setOnClickListener(null);
    viewTvCreateRoom = null;
    viewTvSearchRoom.setOnClickListener(null);
    viewTvSearchRoom = null;
    viewTvBuyRoom.setOnClickListener(null);
    viewTvBuyRoom = null;

    this.target = null;
  }
}
