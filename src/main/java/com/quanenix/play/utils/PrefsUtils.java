package com.quanenix.play.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanenix.play.app.QuaneNixApplication;

/**
 * Key-value settings of the app, kept in one SharedPreferences file of the Application. A few keys
 * are written as one type and read as another (an int stored as long, ...), so every read takes the
 * stored value as it is and converts it; a value that can't be converted gives the default.
 */
public class PrefsUtils {

    private static final String NAME = "quanenix_prefs";

    private static SharedPreferences prefs() {
        return QuaneNixApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static Object raw(String key) {
        return prefs().getAll().get(key);
    }

    public static boolean getBoolean(String key, boolean def) {
        Object v = raw(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        if (v instanceof String) return Boolean.parseBoolean((String) v);
        return def;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static long getLong(String key, long def) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static int getInt(String key, int def) {
        return (int) getLong(key, def);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static String getString(String key, String def) {
        Object v = raw(key);
        return v == null ? def : String.valueOf(v);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putInt(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
