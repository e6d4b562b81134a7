// Stand-in for the GDT ad SDK's GlobalSetting: whether the SDK may collect the installed-app list.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
