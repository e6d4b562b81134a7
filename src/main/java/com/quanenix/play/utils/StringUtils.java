package com.quanenix.play.utils;

public class StringUtils {

    /** Whether text equals one of the candidates. */
    public static boolean equalsAny(String text, String... candidates) {
        return ValueFormatUtils.equalsAny(text, candidates);
    }
}
