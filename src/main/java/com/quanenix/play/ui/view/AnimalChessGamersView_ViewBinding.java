/*
 * Binds AnimalChessGamersView's fields to views found by id in its inflated layout, and routes
 * clicks on the two avatars and the add-friend button to the view's onClick. The constructor fails
 * at once if a required view is missing or has the wrong type. unbind reverses everything and may
 * run only once; afterwards the view's bound fields are null.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnimalChessGamersView_ViewBinding<T extends AnimalChessGamersView> implements Unbinder {
  /**
   * The bound view. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove the listener from the same view.
   */
  private View leftUserClickView;

  private View rightUserClickView;

  private View addFriendClickView;

  @UiThread
  public AnimalChessGamersView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing or
    // wrongly typed view says which binding failed.
    view = Utils.findRequiredView(source, R.id.civ_left_user, "field 'mCivLeftUser' and method 'onClick'");
    target.mCivLeftUser = Utils.castView(view, R.id.civ_left_user, "field 'mCivLeftUser'", CircleImageView.class);
    leftUserClickView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text views are only looked up and cast; they get no click listener.
    target.mTvLeftNameSex = Utils.findRequiredViewAsType(source, R.id.tv_left_name_sex, "field 'mTvLeftNameSex'", TextView.class);
    target.mTvLeftLevel = Utils.findRequiredViewAsType(source, R.id.tv_left_level, "field 'mTvLeftLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_right_user, "field 'mCivRightUser' and method 'onClick'");
    target.mCivRightUser = Utils.castView(view, R.id.civ_right_user, "field 'mCivRightUser'", CircleImageView.class);
    rightUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRightNameSex = Utils.findRequiredViewAsType(source, R.id.tv_right_name_sex, "field 'mTvRightNameSex'", TextView.class);
    target.mTvRightLevel = Utils.findRequiredViewAsType(source, R.id.tv_right_level, "field 'mTvRightLevel'", TextView.class);
    target.mTvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'mTvCenterContent'", TextView.class);
    target.mTvEndChat = Utils.findRequiredViewAsType(source, R.id.tv_end_chat, "field 'mTvEndChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right_add_friend, "field 'mBtnRightAddFriend' and method 'onClick'");
    target.mBtnRightAddFriend = Utils.castView(view, R.id.btn_right_add_friend, "field 'mBtnRightAddFriend'", Button.class);
    addFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the view's fields are null, so any later setGamers or setScore call on it would
    // fail.
    target.mCivLeftUser = null;
    target.mTvLeftNameSex = null;
    target.mTvLeftLevel = null;
    target.mCivRightUser = null;
    target.mTvRightNameSex = null;
    target.mTvRightLevel = null;
    target.mTvCenterContent = null;
    target.mTvEndChat = null;
    target.mBtnRightAddFriend = null;

    // Detaching the listeners drops the views' references back to target.
    leftUserClickView.setOnClickListener(null);
    leftUserClickView = null;
    rightUserClickView.setOnClickListener(null);
    rightUserClickView = null;
    addFriendClickView.setOnClickListener(null);
    addFriendClickView = null;

    this.target = null;
  }
}
