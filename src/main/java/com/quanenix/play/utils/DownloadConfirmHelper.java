/*
 * Holds one shared listener to hand to the ad SDK; it shows a yes/no dialog and answers the
 * callback once.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/** Asks the user before an ad starts downloading an app; the ad goes on only on OK. */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            // OK calls onConfirm, while Cancel or backing out calls onCancel. The buttons dismiss
            // rather than cancel the dialog, so onCancel does not fire twice.
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载应用？")
                    .setPositiveButton("确定", (d, w) -> callBack.onConfirm())
                    .setNegativeButton("取消", (d, w) -> callBack.onCancel())
                    .setOnCancelListener(d -> callBack.onCancel())
                    .show();
        }
    };
}
