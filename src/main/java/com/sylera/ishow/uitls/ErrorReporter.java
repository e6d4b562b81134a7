/*
 * Builds one text block, with each extras entry as a key=value line followed by the stack trace,
 * and hands it to CrashHandler.reportCrash.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.crash.CrashHandler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * Writes a caught exception, with optional key/value context, to the crash log.
 */
public class ErrorReporter {
    public static void report(Map<String, String> extras, Throwable error) {
        StringWriter out = new StringWriter();
        if (extras != null) {
            for (Map.Entry<String, String> e : extras.entrySet()) {
                // A null value prints as "null"; e.g. an entry uid→7 gives the line "uid=7".
                out.append(e.getKey()).append('=').append(String.valueOf(e.getValue())).append('\n');
            }
        }
        // A null error throws here, after the extras have been written.
        error.printStackTrace(new PrintWriter(out));
        CrashHandler.reportCrash(out.toString());
    }
}
