/*
 * Registers a NetChReceiver for the connectivity action. It then uses Robolectric's
 * ConnectivityManager shadow to set first no active network and then a connected wifi network,
 * sending the broadcast after each change. The main looper is idled after each broadcast so the
 * receiver handles one state before the next is set. The listener's recorded states are compared
 * at the end.
 */
package com.quanenix.play.chat;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.quanenix.play.recerver.NetChReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A connectivity broadcast reaches the registered listener as 3 (no network) or 1 (wifi). */
@RunWith(RobolectricTestRunner.class)
public class NetChReceiverTest {

    @Test
    public void connectivityChangesAreReported() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> states = new ArrayList<>();
        NetChReceiver receiver = new NetChReceiver(new NetChReceiver.OnNetChangeListener() {
            @Override
            public void onNetChanged(int state) {
                states.add(state);
            }
        });
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);

        // A null active network is the no-connection case, expected to map to NET_NONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A connected, available TYPE_WIFI network is the case expected to map to NET_WIFI.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The assertions read from the end of the list, so any reports made before the first
        // change, such as one at registration, do not affect them.
        assertEquals(NetChReceiver.NET_NONE, (int) states.get(states.size() - 2));
        assertEquals(NetChReceiver.NET_WIFI, (int) states.get(states.size() - 1));
        // Unregistered so the application holds no receiver after the test.
        app.unregisterReceiver(receiver);
    }
}
