/*
 * Binds the same two view ids a second time, into the fields that StoreWebActivity declares
 * itself; these hide the base fields the super constructor already set. unbind saves target before
 * super clears it, then sets these two fields to null.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;

public class StoreWebActivity_ViewBinding<T extends StoreWebActivity> extends BaseWebviewActivity_ViewBinding<T> {
  @UiThread
  public StoreWebActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.mWebView = null;
    target.tvTitle = null;
  }
}
