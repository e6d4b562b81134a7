/*
 * Adds a debounced click on rl_root to the base binding and routes it to target.onClick, which
 * closes the gift page. The base binding runs first in both directions.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class GiftShopWebActivity_ViewBinding<T extends GiftShopWebActivity> extends BaseWebviewActivity_ViewBinding<T> {
  private View rlRootClickView;

  @UiThread
  public GiftShopWebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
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
    // super.unbind throws if the bindings were already cleared, before this listener is touched.
    super.unbind();

    rlRootClickView.setOnClickListener(null);
    rlRootClickView = null;
  }
}
