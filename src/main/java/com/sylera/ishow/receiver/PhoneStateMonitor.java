/*
 * Turns two system broadcasts into calls on one PhoneStateCallback. A new outgoing call maps
 * straight to onOutgoingCall. A phone state change is resolved by asking TelephonyManager for the
 * current call state, and idle, off-hook and ringing each map to their own callback. start stores
 * the callback and registers the inner receiver on the given context, and stop unregisters it. The
 * registered flag pairs the two calls, so repeated starts register once and a stop without a start
 * does nothing.
 */
package com.sylera.ishow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * 手机电话状态监听器<br>
 * 监听电话状态
 */
public class PhoneStateMonitor {

    /**
     * Created once per monitor, so the same instance is registered and later unregistered.
     */
    private final PhoneStateReceiver receiver;
    private Context context;
    private PhoneStateCallback listener;
    private boolean registered = false;

    public interface PhoneStateCallback {
        void onOutgoingCall();

        void onIdle();

        void onOffhook();

        void onRinging();
    }

    public PhoneStateMonitor(Context context) {
        this.context = context;
        receiver = new PhoneStateReceiver();
    }

    public void start(PhoneStateCallback listener) {
        this.listener = listener;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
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

    private class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Any action other than a new outgoing call, which in this filter means a phone state
            // change, falls through to the call-state query below.
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                listener.onOutgoingCall();
            } else {
                TelephonyManager telManager = (TelephonyManager) PhoneStateMonitor.this.context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // The state is read from TelephonyManager at delivery time, not from the intent's
                // extras, and any value other than the three known states is ignored.
                switch (telManager.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    listener.onIdle();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    listener.onOffhook();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    listener.onRinging();
                    break;
                default:
                    break;
                }
            }
        }
    }
}
