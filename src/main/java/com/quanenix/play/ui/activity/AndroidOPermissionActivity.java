/*
 * Asks for the install-unknown-apps permission and reports the outcome through a static callback.
 * On API 26 and later, a denied request shows a dialog that either opens the system setting or
 * reports denial. The activity result from settings is judged by canRequestPackageInstalls. On
 * older API levels the activity finishes at once without calling the callback.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.DialogUtils;

public class AndroidOPermissionActivity extends BaseActivity {
    public interface PermissionResultCallback {
        void onDenied();

        void onGranted();
    }

    /**
     * Set by the caller before this activity starts and cleared in onDestroy, so each launch needs
     * the listener assigned again; every callback use is null-checked.
     */
    public static PermissionResultCallback listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 26) {
            // Request code 1 is also used for the settings intent; the two results arrive through
            // separate callbacks, so they do not clash.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
        } else {
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grant array, which can occur when the request is interrupted, is treated as
            // a denial and leads to the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onGranted();
                }
                finish();
            } else {
                showUnknownSourceDialog();
            }
        }
    }

    /**
     * "Settings" opens the system page and leaves the activity running to get its result; "cancel"
     * reports denial, dismisses the dialog and finishes.
     */
    private void showUnknownSourceDialog() {
        DialogUtils.show(CustomAlert.AlertBuilder.build(this)
                .setMsg("为了正常升级，请点击设置按钮，允许安装未知来源应用")
                .sure("设置", new CustomAlert.OnAlertDialogClick() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        openInstallSettings();

                    }
                })
                .cancle("取消", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        if (listener != null) {
                            listener.onDenied();

                        }
                        dialog.dismiss();
                        finish();
                    }
                }).create()

        );
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        // The result returns to onActivityResult with request code 1, where the current permission
        // state decides the outcome.
        startActivityForResult(intent, 1);//注意这里是startActivityForResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings returns a cancelled result even after enabling, so the permission state decides.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= 26
                && getPackageManager().canRequestPackageInstalls()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // Any other request code, or a permission still not granted, is reported as denied;
            // the activity finishes in both cases.
            if (listener != null) {
                listener.onDenied();
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps the callback, and whatever it holds, from outliving
        // this activity.
        listener = null;
    }
}
