/*
 * Points AnswerPlayerView's three view fields at children of a source view, looked up by id.
 * Clicks on the head image are routed to the target's onClick through a DebouncingOnClickListener.
 * unbind reverses both steps. A missing required view, or one of the wrong type, makes the
 * constructor throw.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerPlayerView_ViewBinding<T extends AnswerPlayerView> implements Unbinder {
  protected T target;

  private View headView;

  @UiThread
  public AnswerPlayerView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // The head view is kept so unbind can remove its click listener.
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStatus = null;
    target.mTvName = null;
    target.mIvHead = null;

    // Removing the listener drops the anonymous class's reference to the target.
    headView.setOnClickListener(null);
    headView = null;

    this.target = null;
  }
}
