package com.quanenix.play.utils;

/** FileLogger2 under the name the claw-machine screens call: log(tag, message, toFile). */
public class FileLogger extends FileLogger2 {

    public static void log(String tag, String message, boolean toFile) {
        android.util.Log.d(tag, message);
        if (toFile) {
            writeLog('D', tag, message);
        }
    }
}
