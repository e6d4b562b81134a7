package com.quanenix.play.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the messenger app to follow the public account: the account name goes to the clipboard
 * (to paste in its search), then the app is launched when it is installed.
 */
public class WechatHelper {

    private static final String PACKAGE = "com.tencent.mm";
    private static final WechatHelper INSTANCE = new WechatHelper();

    public static WechatHelper getInstance() {
        return INSTANCE;
    }

    /** Returns whether the app could be launched. */
    public boolean openPublicNumber(Activity activity, int requestCode, String accountName) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("public_number", accountName));
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (intent == null) {
            ToastUtils.showToast(activity, "已复制公众号名称");
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    public boolean open(Activity activity, int requestCode, String accountName) {
        return openPublicNumber(activity, requestCode, accountName);
    }
}
