/*
 * Installs itself as the process-wide uncaught exception handler and remembers the handler it
 * replaces. On a crash it appends device details to the stack trace, renders the trace as text,
 * and writes it to a dated crash log. It also dumps logcat to a second dated file when external
 * storage is mounted. Control then passes to the previous handler, so the normal crash behaviour
 * still follows.
 */
package com.sylera.ishow.crash;

import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;

import com.sylera.ishow.uitls.LogcatDumper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Opened once and shared by every later write, so it stays bound to the first file it opened
	 * for the life of the process.
	 */
	private static RandomAccessFile logFile = null;
	
	static {
        // Runs once when the class loads and creates the log directories under external storage if
        // they are absent.
        String path = Environment.getExternalStorageDirectory().getPath();
        File crashDir = new File(path + "");
        File cacheDir = new File(path + "");
        File DumpDir = new File(path + "");
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!DumpDir.exists()) {
            DumpDir.mkdirs();
        }
    }
	
	public CrashHandler() {
		// Captures whatever default handler exists at construction, which is why install creates
		// the instance before replacing the default.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static void install() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		StackTraceElement[] stackTrace = ex.getStackTrace();
		// Makes room for three extra frames after the real trace; they carry the device model, OS
		// release and build fingerprint, each with line number -1.
		StackTraceElement[] trace = new StackTraceElement[stackTrace.length + 3];
		System.arraycopy(stackTrace, 0, trace, 0, stackTrace.length);
		trace[stackTrace.length + 0] = new StackTraceElement("Android", "MODEL", Build.MODEL, -1);
		trace[stackTrace.length + 1] = new StackTraceElement("Android", "VERSION", Build.VERSION.RELEASE, -1);
		trace[stackTrace.length + 2] = new StackTraceElement("Android", "FINGERPRINT", Build.FINGERPRINT,
				-1);
		// Replaces the exception's own trace, so the previous handler also sees the device frames.
		ex.setStackTrace(trace);
		ex.printStackTrace(printWriter);
		String result = stringWriter.toString();
		printWriter.close();

		reportCrash(result);
		// Forwards to the saved handler after logging so the usual crash handling, such as ending
		// the process, still happens.
		defaultHandler.uncaughtException(thread, ex);
	}

	public static void reportCrash(String result) {
		// Writes nothing at all when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getPath();
			//崩溃日志
			writeCrashLog(result, path + "");
			//同步系统日志
			saveLogcat(path + "");
		}
	}

	public static void writeCrashLog(String result, String logsDir) {
		CharSequence now = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
		// The name carries only the date, so every crash on the same day maps to one file, for
		// example crash_ followed by the date and .log.
		String path = logsDir + "/crash_" + now + ".log";

		try {
			File file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}

			writeToFile(file, result);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private static void saveLogcat(String logLogcat) {
		CharSequence now = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
		String fullFile = logLogcat + "/logcat_" + now + ".log";

		try {
			// A failed dump is only logged, so a logcat problem never stops the crash from being
			// forwarded.
			LogcatDumper.dumpToFile(fullFile);
		} catch (IOException e) {
			DebugLog.e("juwan/CrashHandler", "Cannot write logcat to disk");
		}
	}

	/**
	 * 保存错误日志
	 */
	private static void writeToFile(File file, String message) {
		try {
			// Only the first call opens the file; later calls ignore the file argument and append
			// to the one already open.
			if (logFile == null) {
				logFile = new RandomAccessFile(file, "");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("");
			String currentTime = sdf.format(new Date());
			long currentPosition = logFile.length();
			// Seeking to the current length makes each entry an append instead of overwriting
			// earlier crashes.
			logFile.seek(currentPosition);
			// writeUTF stores a two-byte length before modified UTF-8 text, so the file is not
			// plain text, and a message over 65535 encoded bytes fails with an IOException that is
			// caught below.
			logFile.writeUTF("this is line========================================\n" + currentTime
					+ message + "\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
