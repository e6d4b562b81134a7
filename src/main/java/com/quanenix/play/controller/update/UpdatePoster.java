package com.quanenix.play.controller.update;

import android.util.Log;

import com.quanenix.play.utils.FileLogger2;

/**
 * Reports a payload that could not be read (a packet that failed to parse or to unzip): it goes
 * to the log and to the day's log file.
 */
public class UpdatePoster {
    private static final String TAG = "UpdatePoster";

    public static void post(String data) {
        Log.w(TAG, "unreadable data: " + data);
        FileLogger2.writeLog('E', TAG, data);
    }
}
