/*
 * Share callback that shows a short toast for success, failure or cancel. The toasts go through
 * ToastUtil, so a null context shows nothing.
 */
package com.sylera.ishow.uitls;

import android.content.Context;

/**
 * 分享回调
 */
public class ShareListener implements com.tencent.tauth.IUiListener {

    private Context context;

    public ShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showToast(context, "分享成功");
    }

    @Override
    public void onError(com.tencent.tauth.UiError uiError) {
        ToastUtil.showToast(context, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(context, "取消分享");
    }
}
