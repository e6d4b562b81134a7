package com.sylera.ishow.uitls;

import com.quanenix.play.utils.MainThreadUtils;

public class ThreadUtils {

    /**
     * Runs the task on the main thread after the delay in milliseconds.
     */
    public static void runDelayed(Runnable task, long delayMillis) {
        MainThreadUtils.postDelayed2(task, delayMillis);
    }
}
