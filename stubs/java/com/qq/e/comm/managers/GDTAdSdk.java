// Stand-in for the GDT ad SDK's GDTAdSdk: starting the SDK (nothing to start).
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
    }
}
