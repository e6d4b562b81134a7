/*
 * Posts an event with code 1016 through EventUtil every time this receiver gets a broadcast,
 * whatever the intent carries.
 */
package com.sylera.ishow.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventUtil.postEvent(Event.obtainEvent(1016));
    }
}
