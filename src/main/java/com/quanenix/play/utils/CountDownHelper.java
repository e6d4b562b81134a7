/*
 * Wraps Android's CountDownTimer so that a callback object receives the ticks and the finish. One
 * static shared timer is kept, and starting it again cancels the previous one first, so at most
 * one shared countdown runs. Timers returned by startTimer belong to the caller, who cancels them.
 */
package com.quanenix.play.utils;

import android.os.CountDownTimer;

/**
 * Countdowns reported to a callback. One shared countdown (start/startShared, cancelShared/reset)
 * replaces the previous one; startTimer gives the caller a countdown of its own.
 */
public class CountDownHelper {

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * This field is static, so one shared countdown exists across all callers.
     */
    private static CountDownTimer shared;

    public static CountDownTimer startTimer(long millisInFuture, long interval, final CountDownCallback callback) {
        CountDownTimer timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // callback must be non-null, since it is called on every tick and at the finish.
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
        timer.start();
        return timer;
    }

    public static void startShared(long millisInFuture, long interval, CountDownCallback callback) {
        // The old timer is cancelled before it is replaced, so its callback gets no more ticks and
        // no finish.
        cancelShared();
        shared = startTimer(millisInFuture, interval, callback);
    }

    public static void start(long millisInFuture, long interval, CountDownCallback callback) {
        startShared(millisInFuture, interval, callback);
    }

    public static void cancel(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    public static void cancelShared() {
        cancel(shared);
        // Clearing the field makes a second cancelShared a no-op.
        shared = null;
    }

    public static void reset() {
        cancelShared();
    }
}
