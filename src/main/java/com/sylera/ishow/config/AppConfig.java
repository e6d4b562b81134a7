/*
 * Holds app-wide static strings, one of them computed when the class loads.
 */
package com.sylera.ishow.config;

import com.sylera.ishow.uitls.StorageUtils;

public class AppConfig {
	/**
	 * String concatenation turns a null storage path into the text "null" rather than throwing.
	 */
	public static final String versionName  = StorageUtils.getStoragePath()+"";
	public static String currentValue = "";
}
