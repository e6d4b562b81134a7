package com.quanenix.play.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.quanenix.play.ui.activity.WebViewActivity;

import java.util.List;

/**
 * 跳转安卓市场
 */
public class MarketUtils {

    public static Intent getMarketIntent(Context context) {
        // The id is this app's own package name.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        return new Intent(android.content.Intent.ACTION_VIEW, uri);
    }

    public static boolean isNoActivityFor(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
        // True when no installed activity resolves the intent, so the caller can fall back before
        // startActivity fails.
        if (resolves == null || resolves.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * True only when the market activity started. Both fallback paths return false, even if the
     * web page opened. A null or empty webUrl shows nothing.
     */
    public static boolean openMarketOrWeb(final Context context, String webUrl) {
        Intent intent = getMarketIntent(context);
        if (isNoActivityFor(context, intent)) {
            if (!TextUtils.isEmpty(webUrl)) {
                WebViewActivity.startWebViewActivity(context, "五星好评", webUrl,false);
            }
            return false;
        } else {
            try {
                // Still guarded, because an activity that resolves can still fail to start with
                // ActivityNotFoundException.
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                if (!TextUtils.isEmpty(webUrl)) {
                    WebViewActivity.startWebViewActivity(context, "五星好评", webUrl,false);
                }
                return false;
            }
        }
        return true;
    }

    public static boolean rateApp(Context context){
        // Passes no web URL, so when no store is available nothing opens and false is returned.
        return openMarketOrWeb(context,null);
    }
}
