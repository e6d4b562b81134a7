/*
 * Picks a base storage directory path. It uses the external storage path when that is non-empty,
 * else the data directory, else the first existing of three fixed sdcard paths. If none applies,
 * it returns cachedPath as it stood.
 */
package com.sylera.ishow.uitls;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
	
	private static String cachedPath = "";
	
	public static String getStoragePath() {
		String filesPath = cachedPath;
		if(filesPath == null || filesPath.isEmpty()) {
			String dataPath = Environment.getDataDirectory().getAbsolutePath();
			
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String sdPath1 = "/storage/sdcard1/";
			File sd_1 = new File(sdPath1);
			String sdPath0 = "/storage/sdcard0/";
			File sd_0 = new File(sdPath0);
			String sdPath = "/mnt/sdcard";
			File sdPath_ = new File(sdPath);

			// Two of the fixed fallbacks end in a slash while the Environment paths do not, so
			// callers must handle both forms.
			if(storagePath != null && !storagePath.isEmpty()) {
				filesPath = storagePath;
			} else if (dataPath != null && !dataPath.isEmpty()) {
				filesPath = dataPath;
			} else if(sd_1.exists()) {
				filesPath = sdPath1;
			} else if(sd_0.exists()) {
				filesPath = sdPath0;
			} else if(sdPath_.exists()) {
				filesPath = sdPath;
			}
		}
		return filesPath;
	}
}
