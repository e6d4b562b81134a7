/*
 * Turns connectivity broadcasts into one of three int states for a single listener. It reads the
 * active network from ConnectivityManager on each broadcast rather than from the intent's extras.
 */
package com.quanenix.play.recerver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络改变的广播: registered at runtime for CONNECTIVITY_ACTION, it tells its listener the new
 * state: 1 wifi, 2 mobile (any other connected network), 3 no network.
 */
public class NetChReceiver extends BroadcastReceiver {
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;
    public static final int NET_NONE = 3;

    /**
     * Set once at construction; a null listener makes onReceive return at once.
     */
    private OnNetChangeListener listener;

    public interface OnNetChangeListener {
        void onNetChanged(int state);
    }

    public NetChReceiver(OnNetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so a receiver registered with a wider filter still reports
        // only connectivity changes.
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both fall through to NET_NONE below.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as none, so while it comes up the
        // listener hears 3, not 1 or 2.
        if (info == null || !info.isConnected()) {
            listener.onNetChanged(NET_NONE);
        } else {
            // Every non-wifi type, ethernet included, maps to NET_MOBILE.
            listener.onNetChanged(info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE);
        }
    }
}
