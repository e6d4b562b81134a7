/*
 * Connects the message tab's views to the fragment when it is bound, and releases them on unbind.
 * The constructor looks up four required views by id into the target's fields. It also attaches
 * debounced click listeners to two rows, and both listeners forward to target.onClick. Those two
 * rows are kept so that unbind can detach their listeners. unbind then clears every field and the
 * target, so a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;

public class MessageTabFragment_ViewBinding<T extends MessageTabFragment> implements Unbinder {
  protected T target;

  private View rlPairFriendView;

  private View rlGroupChatView;

  @UiThread
  public MessageTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rlv'", RecyclerView.class);
    target.flnoData = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'flnoData'", FrameLayout.class);
    target.tvDescNoData = Utils.findRequiredViewAsType(source, R.id.tv_desc_nodata, "field 'tvDescNoData'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pair_friend, "method 'onClick'");
    rlPairFriendView = view;
    // A DebouncingOnClickListener drops clicks that follow too soon after one it already handled,
    // so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_chat, "method 'onClick'");
    rlGroupChatView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.flnoData = null;
    target.tvDescNoData = null;
    target.mSwipeToLoadLayout = null;

    rlPairFriendView.setOnClickListener(null);
    rlPairFriendView = null;
    rlGroupChatView.setOnClickListener(null);
    rlGroupChatView = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
