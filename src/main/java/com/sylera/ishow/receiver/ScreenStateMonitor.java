/*
 * Reports screen on, screen off and user unlock to one ScreenStateCallback. start stores the
 * callback and registers the inner receiver for the three broadcasts. It then reports the current
 * screen state from PowerManager at once, so the caller begins with a known on or off state
 * instead of waiting for the next change. No initial user-present call is made. stop unregisters,
 * and the registered flag keeps both calls to a single registration.
 */
package com.sylera.ishow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态监听器<br>
 * 监听屏幕的各种状态
 */
public class ScreenStateMonitor {

    private final ScreenStateReceiver receiver;
    private Context context;
    private ScreenStateCallback listener;
    private boolean registered = false;

    public interface ScreenStateCallback {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenStateReceiver();
    }

    public void start(ScreenStateCallback listener) {
        this.listener = listener;
        registerReceiver();
        dispatchCurrentState();
    }

    private void dispatchCurrentState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            if (listener != null)
                listener.onScreenOn();
        } else {
            if (listener != null)
                listener.onScreenOff();
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime, so this context
        // registration is the only route to them.
        if (!registered) {
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener used here is whichever one start stored last.
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                listener.onScreenOn();
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                listener.onScreenOff();
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                listener.onUserPresent();
            }
        }
    }
}
