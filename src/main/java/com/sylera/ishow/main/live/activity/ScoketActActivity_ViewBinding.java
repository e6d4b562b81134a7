/*
 * Adds the close icon and the root view to the base binding. Both route debounced clicks to
 * target.onClick, and ivClose is also stored in the target's field. The constructor calls the base
 * first, so the base views and listeners are set up before these.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ScoketActActivity_ViewBinding<T extends ScoketActActivity> extends BaseWebviewActivity_ViewBinding<T> {
  private View ivCloseClickView;

  private View rlRootClickView;

  @UiThread
  public ScoketActActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, which sets this.target to null; without this local copy,
    // ivClose could not be cleared.
    T target = (T) this.target;
    super.unbind();

    target.ivClose = null;

    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    rlRootClickView.setOnClickListener(null);
    rlRootClickView = null;
  }
}
