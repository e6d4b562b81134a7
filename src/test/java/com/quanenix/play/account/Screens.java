package com.quanenix.play.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanenix.play.StandIns;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the screens of the account and money tests: runs the main looper while stand-ins answer. */
public final class Screens {
    private Screens() {
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    public static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity that {@code from} starts next (waiting for it), which must be {@code expected}. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        final Intent[] started = new Intent[1];
        // a permission request is an implicit intent: passed over
        StandIns.until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Whether {@code from} has started no other screen (implicit intents passed over). */
    public static boolean nothingStarted(Activity from) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null) return false;
        }
        return true;
    }

    /** The activity that {@code from} starts next, created and shown as the app would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(expected, started(from, expected));
    }

    /** Opens a screen; the requests waited for from here on are its own (and later ones). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        StandInTest.mark();
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    /**
     * A tap. ButterKnife's click guard is one static flag, set again by a post that a test may
     * leave unrun (a click that ends the process): it is cleared first. The requests waited for
     * from here on are the tap's (and later ones).
     */
    public static void click(View v) {
        StandIns.openClickGuard();
        StandInTest.mark();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
