package com.quanenix.play.sdk;

import android.os.Build;

import com.quanenix.play.ads.CsjAdManager;
import com.quanenix.play.ads.GdtAdManager;
import com.quanenix.play.ads2.AdHelper;

/**
 * The two ad providers by number: 1 is GdtAdManager, 2 is CsjAdManager. The primary one is 1
 * below Android 11 and 2 from it on, as the screens choose.
 */
public class ProviderRegistry {

    private static AdHelper gdt;
    private static AdHelper csj;

    public static synchronized AdHelper getProvider(int type) {
        if (type == 1) {
            if (gdt == null) gdt = new GdtAdManager();
            return gdt;
        }
        if (csj == null) csj = new CsjAdManager();
        return csj;
    }

    public static AdHelper getPrimary() {
        return getProvider(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 2 : 1);
    }
}
