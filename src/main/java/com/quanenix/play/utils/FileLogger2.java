/*
 * Two independent append-only file loggers. logError writes through a RandomAccessFile opened once
 * in the static initializer, and only when external storage is mounted; if storage was absent or
 * opening failed, logAccess stays null and every line is dropped. writeLog opens a per-day file
 * under FileUtils.ROOT_PATH on each call, appends one timestamped line, and closes it again. The
 * date formats used by writeLog are created once in the static block and shared by all calls.
 */
package com.quanenix.play.utils;

import android.os.Environment;
import android.os.Process;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger2 {

    static RandomAccessFile logAccess;
    static File 			logFile;

	private static Date              now;
    private static SimpleDateFormat  fileDateFormat;
    private static SimpleDateFormat  dayFormat;

    static{
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The directory name is the literal text "packageName" under the external storage
            // root.
            logFile = new File(Environment.getExternalStorageDirectory() + File.separator + "packageName" + File.separator + "log.txt");

            File logFileFolder = logFile.getParentFile();
            if(!logFileFolder.exists()){
                logFileFolder.mkdirs();
            }

            if(!logFile.exists()){
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Mode "rw" creates the file if it is missing; the handle is held open for as long
                // as the class is loaded.
                logAccess = new RandomAccessFile(logFile, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        now            = new Date();
        fileDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
        dayFormat      = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

	public static boolean logError(String TAG, String msg) {
        writeLine("E", TAG, msg);
		// Always returns false, whether or not the line was written.
		return false;
	}

	private static void writeLine(String prefix, String tag, String message){
		if(logAccess == null)
			return;

		StringBuffer strBuffer = new StringBuffer();
		// The line layout is: level, time, pid, tid, an empty field (two "===" in a row), tag,
		// message, ending with CRLF. The time format builds with the default locale, unlike the
		// Locale.US formats above.
		strBuffer.append(prefix).append("===")
				.append(new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date())).append("===")
				.append(Process.myPid()).append("===")
				.append(Process.myTid()).append("===")
				.append("===")
				.append(tag).append("===")
				.append(message).append("\r\n");

		try {
			long logSize = logAccess.length();

			// A RandomAccessFile starts at position 0, so seeking to the current length before
			// each write makes it append instead of overwriting earlier lines.
			logAccess.seek(logSize);
			logAccess.write(strBuffer.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    public static void writeLog(final char logLevel, final String tag, final String content) {
        String logDir = FileUtils.ROOT_PATH + "/wanzi/_zww/_log";

        if (logDir == null) {
            return;
        }

        Date         current    = new Date();
        // One file per calendar day, named log_ followed by the yyyy-MM-dd date, while each line
        // carries the full yyyy-MM-dd_HH-mm-ss stamp.
        String fileName = logDir + "/log_" + dayFormat.format(current) + ".txt";
        String       strContent = fileDateFormat.format(current) + " " + logLevel + " " + tag + " " + content + "\n";
        File         localFile  = new File(logDir);
        if(!localFile.exists()){
            localFile.mkdirs();
        }
        BufferedWriter bufferedWriter = null;
        FileOutputStream outputStream = null;

        try {
            localFile = new File(fileName);
            if (!localFile.exists()) {
                localFile.createNewFile();
            }
            // The true flag opens the file in append mode, so earlier lines from the same day are
            // kept.
            outputStream = new FileOutputStream(fileName, true);
            // OutputStreamWriter without a charset encodes with the platform default.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
            bufferedWriter.write(strContent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing the BufferedWriter flushes the buffered line to the file; without this close
            // the text could never reach disk.
            try {
                if(bufferedWriter != null)
                    bufferedWriter.close();
                if(outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
