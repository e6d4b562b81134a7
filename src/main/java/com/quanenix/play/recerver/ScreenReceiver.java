/*
 * Forwards screen-on, screen-off and unlock (user present) broadcasts to a single ScreenListener
 * through an inner receiver registered at runtime. register stores the listener and registers for
 * the three actions on the given context; unregister removes the receiver and drops both
 * references. Calls must come in that order, on the same context.
 */
package com.quanenix.play.recerver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 检测屏幕亮灭的广播
 */

public class ScreenReceiver {
    private StateBroadcastReceiver receiver;
    private ScreenListener listener;
    private Context context;

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private class StateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The listener is null only when register was given null; broadcasts are then ignored.
            if (listener == null)
                return;

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    }

    public ScreenReceiver(Context context) {
        this.context = context;
        receiver = new StateBroadcastReceiver();
    }

    public void register(ScreenListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime like this one,
        // not ones declared in the manifest.
        context.registerReceiver(receiver, intentFilter);
    }

    public void unregister() {
        // The platform throws if this receiver is not currently registered, so this must follow a
        // matching register call.
        context.unregisterReceiver(receiver);
        receiver = null;
        listener = null;
    }
}
