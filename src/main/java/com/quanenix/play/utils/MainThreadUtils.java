/*
 * Static helpers that queue Runnables on the main looper through one lazily created Handler. Every
 * method ignores a null Runnable.
 */
package com.quanenix.play.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 代理Handler, 把任务发到主线程.
 *
 */

public class MainThreadUtils {

    private static Handler mainHandler;


    // 懒加载主线程Handler
    private static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }


    public static void post(Runnable runnable) {
        if (runnable != null)
            getMainHandler().post(runnable);
    }


    public static void postDelayed2(Runnable runnable, long delayMills) {
        if (runnable != null)
            getMainHandler().postDelayed(runnable, delayMills);
    }


    /**
     * Cancels only pending posts of that same Runnable on this shared handler.
     */
    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null)
            getMainHandler().removeCallbacks(runnable);
    }

    /**
     * Simply delegates to postDelayed2; the delay is in milliseconds.
     */
    public static void postDelayed(Runnable runnable, long delayMills) {
        postDelayed2(runnable, delayMills);
    }
}
