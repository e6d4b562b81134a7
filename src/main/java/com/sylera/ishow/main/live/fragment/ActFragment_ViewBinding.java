/*
 * Fills ActFragment's WebView field from the inflated view when constructed and clears it in
 * unbind. Because unbind also drops the target, a second unbind throws IllegalStateException.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;

public class ActFragment_ViewBinding<T extends ActFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.webview or that view is not a WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;

    this.target = null;
  }
}
