/*
 * Stores the version answer from the update check on the application, then shows the update dialog
 * only when that answer asks for it. checkUpdate always hands the version to setVersion first,
 * even when it is null; showUpdateDialog builds the dialog and wires its button to open
 * version.url.
 */
package com.quanenix.play.controller.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Version;
import com.quanenix.play.ui.view.dialog.WPUpdateDialog;

/**
 * Keeps the version answer of the update check and shows the update dialog: its button opens
 * the version's url; a forced update (is_force 1) can't be closed without leaving the app.
 */
public class UpdateChecker {

    public static void checkUpdate(Context context, Version version) {
        QuaneNixApplication.getInstance().setVersion(version);
        // Only show_update exactly 1 shows the dialog; 0 or any other value skips it, and a null
        // version skips it without throwing.
        if (version != null && version.show_update == 1) {
            showUpdateDialog(context, version);
        }
    }

    /**
     * Needs a non-null version because it reads its fields at once; unlike checkUpdate it does not
     * check show_update.
     */
    public static void showUpdateDialog(final Context context, final Version version) {
        final WPUpdateDialog dialog = new WPUpdateDialog(context);
        dialog.setVerText(version.ver);
        dialog.setUpdateContent(version.desc);
        dialog.setCloseBtn(version.is_force == 1);
        dialog.setUpdateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url skips the launch, but the tap still reaches the dismiss rule
                // below.
                if (!TextUtils.isEmpty(version.url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
                    // The context may not be an activity, and starting an activity from a
                    // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can open the url, the error is only printed and the is_force
                        // rule still decides whether the dialog closes.
                        e.printStackTrace();
                    }
                }
                // With is_force 1 the dialog stays open after the tap, so the user can only tap
                // again.
                if (version.is_force != 1) dialog.dismiss();
            }
        });
        dialog.show();
    }
}
