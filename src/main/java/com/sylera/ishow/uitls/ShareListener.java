package com.sylera.ishow.uitls;

import android.content.Context;

/**
 * 分享回调
 */
public class ShareListener implements com.tencent.tauth.b {

    private Context context;

    public ShareListener(Context context) {
        this.context = context;
    }

    /**
     * Each callback only shows a short toast through ToastUtil, so a null context shows nothing.
     */
    @Override
    public void a(Object o) {
        ToastUtil.showToast(context, "分享成功");
    }

    @Override
    public void a(com.tencent.tauth.d uiError) {
        ToastUtil.showToast(context, "分享失败");
    }

    @Override
    public void a() {
        ToastUtil.showToast(context, "取消分享");
    }
}
