/*
 * Connects an AssistanceEarningDialog to its inflated layout with ButterKnife. The constructor
 * looks up nine views under source and assigns each to the matching target field. Clicks on the
 * add-friend text and the receive button both go to the target's single onClick, which tells them
 * apart by view id. Those two views are kept so that unbind can clear all the fields and remove
 * their listeners.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssistanceEarningDialog_ViewBinding<T extends AssistanceEarningDialog> implements Unbinder {
  protected T target;

  private View view2131297970;

  private View view2131296460;

  @UiThread
  public AssistanceEarningDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout mismatch fails during binding.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.mCivLeftHead = Utils.findRequiredViewAsType(source, R.id.civ_left_head, "field 'mCivLeftHead'", CircleImageView.class);
    target.mTvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'mTvLeftName'", TextView.class);
    target.mCivRightHead = Utils.findRequiredViewAsType(source, R.id.civ_right_head, "field 'mCivRightHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'mTvAddFriend' and method 'onClick'");
    target.mTvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'mTvAddFriend'", TextView.class);
    view2131297970 = view;
    // The debouncing listener ignores further clicks until the earlier one has been handled, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'mTvRightName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'mBtnReceive' and method 'onClick'");
    target.mBtnReceive = Utils.castView(view, R.id.btn_receive, "field 'mBtnReceive'", Button.class);
    view2131296460 = view;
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
    // A second unbind call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mLlCenter = null;
    target.mCivLeftHead = null;
    target.mTvLeftName = null;
    target.mCivRightHead = null;
    target.mTvAddFriend = null;
    target.mTvRightName = null;
    target.mTvMoney = null;
    target.mBtnReceive = null;

    // Clearing the listeners drops the anonymous handlers, which hold target.
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
