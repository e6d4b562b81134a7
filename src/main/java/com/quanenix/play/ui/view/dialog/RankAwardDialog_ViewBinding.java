/*
 * Ties a RankAwardDialog to its layout. Three text views are assigned to the dialog, and clicks on
 * iv_close call close(), which takes no view argument. unbind clears the fields and the listener,
 * and throws if it is called again.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class RankAwardDialog_ViewBinding<T extends RankAwardDialog> implements Unbinder {
  protected T target;

  private View view2131297033;

  @UiThread
  public RankAwardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    View view;
    // iv_close has no field on the dialog; the view is kept only in view2131297033 so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131297033 = view;
    // The debouncing listener drops a rapid second tap before it reaches close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call leaves target null, which makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;

    this.target = null;
  }
}
