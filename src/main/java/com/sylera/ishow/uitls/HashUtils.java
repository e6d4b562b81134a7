package com.sylera.ishow.uitls;

/**
 * MD5 digest of a text, as 32 lower-case hex digits; used for the request token and the device id.
 */
public class HashUtils {
    public static String hash(String text) {
        return com.quanenix.play.utils.HashUtils.hash(text);
    }
}
