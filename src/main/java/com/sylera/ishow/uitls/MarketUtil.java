/*
 * Opens this app's store page. openAppDetail prefers one particular market app when
 * isPackageInstalled finds it, and hands off to openMarket with a market URI bound to that
 * package. Otherwise it opens a web page for the app.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开应用市场打开app的主界面，或打开应用市场优先，第一个则为默认的打开市场
 */
public class MarketUtil {
    public static void openAppDetail(Context context){
        if (isPackageInstalled(context, "com.tencent.android.qqdownloader")) {
            openMarket(context, "com.sylera.ishow","com.tencent.android.qqdownloader");
        }else {
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname="
                    + "com.sylera.ishow");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    public static void openMarket(Context context, String packageName, String marketPackage) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // With an empty marketPackage, the intent is left open to any app that handles market
            // links.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)){
                intent.setPackage(marketPackage);
            }
            // NEW_TASK lets this start an activity from a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no app handling the intent, are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context context,String packageName) {
        PackageManager pm = context.getPackageManager();
        // Scans every installed package name; a null list reports nothing installed.
        List<PackageInfo> infoList = pm.getInstalledPackages(0);
        List<String> pNameList = new ArrayList<String>();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                pNameList.add(infoList.get(i).packageName);
            }
        }
        return pNameList.contains(packageName);
    }


}
