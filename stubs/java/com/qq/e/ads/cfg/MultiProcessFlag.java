// Stand-in for the GDT ad SDK's MultiProcessFlag: whether the app runs the SDK in several processes.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean value) {
    }
}
