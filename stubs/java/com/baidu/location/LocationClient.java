// Stand-in for the Baidu location SDK's LocationClient.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Start() reports, on the main thread, the location set with setLocation (by the run or a test) as a GPS
 * fix; with none set it reports a failed fix (TypeCriteriaException), as the SDK does where it cannot
 * locate.
 */
public class LocationClient {
    private static Double latitude;
    private static Double longitude;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the location that every client reports from then on. */
    public static void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = latitude == null
                        ? new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324)
                        : new BDLocation(BDLocation.TypeGpsLocation, latitude, longitude);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
