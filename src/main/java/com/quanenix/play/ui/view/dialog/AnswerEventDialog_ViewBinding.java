/*
 * Binds AnswerEventDialog's views from an inflated layout into its package-private fields and
 * routes taps on the close icon to clise through a debouncing listener. unbind reverses this: it
 * clears the fields, removes the listener from the stored close view and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerEventDialog_ViewBinding<T extends AnswerEventDialog> implements Unbinder {
  protected T target;

  /**
   * The close icon is kept here so unbind can remove its click listener.
   */
  private View view2131297033;

  @UiThread
  public AnswerEventDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'clise'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clise();
      }
    });
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mRlvOptions = Utils.findRequiredViewAsType(source, R.id.rlv_options, "field 'mRlvOptions'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that has already run, so calling again fails instead of
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvTopic = null;
    target.mRlvOptions = null;
    target.mTvTime = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;

    this.target = null;
  }
}
