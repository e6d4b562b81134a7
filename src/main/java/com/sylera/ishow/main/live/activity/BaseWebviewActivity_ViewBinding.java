/*
 * Binds the views and click handlers of a BaseWebviewActivity to its fields and releases them
 * again. The constructor looks up each required view in the source view and stores it in the
 * target's field. For the two clickable views it also keeps a private reference and attaches a
 * debouncing listener that forwards to target.onClick. unbind must follow the constructor exactly
 * once; it clears the fields and listeners, and subclass bindings chain to it.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;

public class BaseWebviewActivity_ViewBinding<T extends BaseWebviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so that unbind can still detach the listener after target.left has been set to null.
   */
  private View leftClickView;

  private View tvBackClickView;

  @UiThread
  public BaseWebviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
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
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.tvTitle = null;
    target.left = null;
    target.tvBack = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;

    this.target = null;
  }
}
