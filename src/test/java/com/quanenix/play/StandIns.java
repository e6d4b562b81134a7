package com.quanenix.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.quanenix.play.app.ServerSetting;
import com.quanenix.standin.GameHttpServer;
import com.quanenix.standin.GameSocketServer;
import com.quanenix.standin.LiveServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in servers, started once per test JVM on loopback, and the app pointed at them; plus waiting for the app. */
public final class StandIns {
    public static GameSocketServer socket;
    public static GameHttpServer http;

    private StandIns() {
    }

    public static synchronized void start() {
        if (http == null) {
            try {
                socket = GameSocketServer.start(0);
                http = GameHttpServer.start(0, "127.0.0.1", socket.port());
                http.onLogin(socket::mapUser);
                socket.guessCoins(http::addCoin);
                socket.names(http::nickname);
                LiveServers.start(http);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:" + http.port());
    }

    /** Logs the stand-in's account 13800000000 / abc123 in, as the phone login does; returns its uhex. */
    public static String loginUhex() {
        return http.login("13800000000", "abc123");
    }

    /** Clears ButterKnife's click guard: one static flag, set again by a post that a test may leave unrun. */
    public static void openClickGuard() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap as a user makes it: the click, then what it posted (ButterKnife's clicks take one tap per looper turn). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-ins answer on other threads); 20 s at most. */
    public static void until(BooleanSupplier done) {
        until(0, done);
    }

    /**
     * The one wait of the tests: runs the main looper, its clock moved on {@code stepMillis} a step
     * (0: only what is due now; the game rooms' timed posts need it moving), until the condition
     * holds; fails after 20 s (the full suite runs loaded).
     */
    public static void until(long stepMillis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            if (stepMillis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (done.getAsBoolean()) return;
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until the app starts another screen; its intent. */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
