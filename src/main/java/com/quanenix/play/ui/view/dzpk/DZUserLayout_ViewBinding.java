/*
 * Binds DZUserLayout's seven view fields by id and connects the avatar view's tap and long press
 * to the target's onClick and onLongClick. The avatar view is kept in its own field so unbind can
 * detach both listeners after clearing the target's fields. A second unbind fails because the
 * target is already null.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZUserLayout_ViewBinding<T extends DZUserLayout> implements Unbinder {
  protected T target;
  private View userHeadView;

  @UiThread
  public DZUserLayout_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvDzState = Utils.findRequiredViewAsType(source, R.id.tv_dz_state, "field 'mTvDzState'", TextView.class);
    // One lookup serves the field and both listeners, so its message names all three users of this
    // id.
    View headView = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead', method 'onClick', and method 'onLongClick'");
    target.mIvUserHead = Utils.castView(headView, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    userHeadView = headView;
    // The debouncing listener ignores taps that follow too quickly, so a fast double tap opens
    // user info once.
    headView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param) {
        target.onClick();
      }
    });
    headView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View param) {
        // The target's return value decides whether the long press is consumed; an empty seat
        // returns false.
        return target.onLongClick();
      }
    });
    target.mTvDzWz = Utils.findRequiredViewAsType(source, R.id.tv_dz_wz, "field 'mTvDzWz'", TextView.class);
    target.mIvCardOne = Utils.findRequiredViewAsType(source, R.id.iv_card_one, "field 'mIvCardOne'", ImageView.class);
    target.mIvCardTwo = Utils.findRequiredViewAsType(source, R.id.iv_card_two, "field 'mIvCardTwo'", ImageView.class);
    target.mLayoutDzResult = Utils.findRequiredViewAsType(source, R.id.layout_dz_result, "field 'mLayoutDzResult'", FrameLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", DZProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDzState = null;
    target.mIvUserHead = null;
    target.mTvDzWz = null;
    target.mIvCardOne = null;
    target.mIvCardTwo = null;
    target.mLayoutDzResult = null;
    target.mProgressLayout = null;

    // Listeners are removed through the stored view because the target's field was set to null
    // just above.
    userHeadView.setOnClickListener(null);
    userHeadView.setOnLongClickListener(null);
    userHeadView = null;

    this.target = null;
  }
}
