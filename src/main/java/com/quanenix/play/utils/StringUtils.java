package com.quanenix.play.utils;

import android.text.TextUtils;

public class StringUtils {

    /** Whether text equals one of the candidates. */
    public static boolean equalsAny(String text, String... candidates) {
        for (String c : candidates) {
            if (TextUtils.equals(text, c)) {
                return true;
            }
        }
        return false;
    }
}
