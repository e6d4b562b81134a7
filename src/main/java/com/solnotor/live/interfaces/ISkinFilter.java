/*
 * Thin wrapper over the native "skinfilter" library, loaded once when the class is first used.
 * Each public method forwards its arguments to a static native call with no instance handle, so
 * separate instances cannot keep separate native settings.
 */
package com.solnotor.live.interfaces;

import java.nio.ByteBuffer;

public final class ISkinFilter {

    static {
        System.loadLibrary("skinfilter");
    }

    public int initialize(int srcFormat, int dstFormat, int width, int height, int strideLen, int mainApiLevel) {
        return _initialize(srcFormat, dstFormat, width, height, strideLen, mainApiLevel);
    }

    public int setWhiteLevel(int whiteLevel) {
        return _setWhiteLevel(whiteLevel);
    }

    public int setSmoothLevel(int smoothLevel) {
        return _setSmoothLevel(smoothLevel);
    }

    /**
     * The source length is taken from the whole array. A null srcYuv throws NullPointerException
     * here, before the native call.
     */
    public int filter(byte[] srcYuv, ByteBuffer dstYuv, boolean mirror) {
        return _filter(srcYuv, srcYuv.length, dstYuv, mirror);
    }

    private static native int _initialize(int srcFormat, int dstFormat, int width, int height, int strideLen, int mainApiLevel);

    private static native int _setWhiteLevel(int whiteLevel);

    private static native int _setSmoothLevel(int smoothLevel);

    private static native int _filter(byte[] srcYuv, int len, ByteBuffer dstYuv, boolean mirror);

}
