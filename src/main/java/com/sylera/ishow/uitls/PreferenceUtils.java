/*
 * Static get and put helpers over one private SharedPreferences file named by prefsName, opened
 * through the application from AppSession on every call. Puts use commit, which writes
 * synchronously and returns whether the write succeeded, so the calling thread waits for the
 * write.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylera.ishow.AppSession;

public class PreferenceUtils {
    
    /**
     * Public and not final, so changing it sends all later reads and writes to another file.
     */
    public static String prefsName = "AppCommonPrefs";

    public static boolean putString(String key, String val) {
        SharedPreferences.Editor editor = AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        return editor.commit();
    }

    public static String getString(String key) {
        return getStringWithDefault(key, null);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean putInt(String key, int val) {
        SharedPreferences.Editor editor = AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        return editor.commit();
    }

    public static int getInt(String key) {
        // Absent keys read as -1 here, null for strings and false for booleans. Reading a key that
        // was stored with another type throws ClassCastException.
        return getIntWithDefault(key, -1);
    }

    public static int getIntWithDefault(String key, int defaultValue) {
        return AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, val);
        return editor.commit();
    }

    public static boolean getBoolean(String key) {
        return getBooleanWithDefault(key, false);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return AppSession.getInstance().getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }


}
