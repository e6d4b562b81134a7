/*
 * Binds MessageListFragment's seven views into its fields and wires three of them to its onClick.
 * Each clickable view is looked up once, cast to the field type, stored in a private field and
 * given a listener that forwards to the target. unbind later clears those listeners and nulls
 * every field, so it must run after this constructor and only once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewFriend;

  private View viewMsg;

  private View viewAddFriend;

  @UiThread
  public MessageListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg_top, "field 'ivTopMsg'", ImageView.class);
    target.ivTopFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend_top, "field 'ivTopFriend'", ImageView.class);
    // findRequiredView and castView split the lookup so one view serves both the field and the
    // click listener; a missing id or wrong type throws here, with the description naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivTopAddFriends' and method 'onClick'");
    target.ivTopAddFriends = Utils.castView(view, R.id.iv_add_friend, "field 'ivTopAddFriends'", ImageView.class);
    viewAddFriend = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // moved on, so fast repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_msglist, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_friend, "field 'rlFriend' and method 'onClick'");
    target.rlFriend = Utils.castView(view, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddFreindTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_title, "field 'tvAddFreindTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopMsg = null;
    target.ivTopFriend = null;
    target.ivTopAddFriends = null;
    target.mViewPager = null;
    target.rlFriend = null;
    target.rlMsg = null;
    target.tvAddFreindTitle = null;

    // Removing the listeners drops the anonymous listeners that hold the target.
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;

    this.target = null;
  }
}
