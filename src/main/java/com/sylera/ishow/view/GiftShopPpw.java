/*
 * A popup window that holds a bound web view; dismiss only delegates to PopupWindow.
 */
package com.sylera.ishow.view;

import android.widget.PopupWindow;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;

/**
 * 礼品商店弹窗
 */

public class GiftShopPpw extends PopupWindow {


    @BindView(R.id.webview)
    WebView webview;


    @Override
    public void dismiss() {

        super.dismiss();
    }
}
