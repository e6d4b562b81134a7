/*
 * Binds the popup's webview field to the WebView with id webview inside the given source view, and
 * unbind later clears that field and the stored target.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;

public class GiftShopPpw_ViewBinding<T extends GiftShopPpw> implements Unbinder {
    protected T target;

    @UiThread
    public GiftShopPpw_ViewBinding(T target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;

        this.target = null;
    }
}
