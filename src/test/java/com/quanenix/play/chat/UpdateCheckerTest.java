/*
 * Calls UpdateChecker.checkUpdate twice on one Activity that has been set up. The first call uses
 * a default Version, which must be stored on the application while no dialog appears. The second
 * uses show_update and is_force set to 1, which must show a WPUpdateDialog that cannot be
 * cancelled. ShadowDialog.getLatestDialog gives the most recent dialog Robolectric has recorded.
 */
package com.quanenix.play.chat;

import android.app.Activity;
import android.app.Dialog;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.update.UpdateChecker;
import com.quanenix.play.model.Version;
import com.quanenix.play.ui.view.dialog.WPUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check keeps the version; show_update 1 shows the dialog, a forced one can't be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void forcedUpdateShowsUncancellableDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Version quiet = new Version();
        UpdateChecker.checkUpdate(activity, quiet);
        assertSame(quiet, QuaneNixApplication.getInstance().getVersion());
        // With show_update left at its default, no dialog may have been created at all.
        assertNull(ShadowDialog.getLatestDialog());

        Version forced = new Version();
        forced.show_update = 1;
        forced.is_force = 1;
        forced.ver = "2.0";
        UpdateChecker.checkUpdate(activity, forced);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WPUpdateDialog && dialog.isShowing());
        // is_force 1 is the case that must make the dialog refuse cancellation.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
