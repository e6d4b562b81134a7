/*
 * Reports whether the device has an active, connected network, reading the ConnectivityManager of
 * the Application instance; isConnected is the same check under another name.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quanenix.play.app.QuaneNixApplication;

/** Whether the device has a connected network, asked of the Application's ConnectivityManager. */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) QuaneNixApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // No active network gives null, which counts as offline, as does a missing manager.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }
}
