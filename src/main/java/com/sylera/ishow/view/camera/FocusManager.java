/*
 * Runs as one shared instance: start registers for accelerometer readings, stop unregisters, and
 * each reading is compared with the one before. A change above the threshold on any axis calls the
 * listener. This does not happen between markFocusing and a later resetFocusing, so the caller
 * brackets each focus run with those two calls.
 */
package com.sylera.ishow.view.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.sylera.ishow.AppSession;

/**
 * Watches the accelerometer while started and reports a movement of the phone, so that the
 * camera can focus again; also keeps whether a focus run is in progress.
 */
public class FocusManager implements SensorEventListener {

    public interface FocusListener {
        void onMovementDetected();
    }

    /**
     * The allowed change per axis between two readings, in the accelerometer's m/s². For example,
     * x going from 0.2 to 1.8 differs by 1.6 and counts as movement.
     */
    private static final float MOVE_THRESHOLD = 1.4f;
    private static FocusManager instance;
    private FocusListener focusListener;
    private boolean focusing;
    private boolean hasLast;
    private float lastX, lastY, lastZ;

    public static synchronized FocusManager getInstance() {
        if (instance == null) instance = new FocusManager();
        return instance;
    }

    public void setFocusListener(FocusListener listener) {
        focusListener = listener;
    }

    private SensorManager sensorManager() {
        return (SensorManager) AppSession.getInstance().getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        // Forgets the last reading, so the first reading after a restart only sets the baseline.
        hasLast = false;
        SensorManager sm = sensorManager();
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered, and the listener is never called.
        if (sensor != null) sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        SensorManager sm = sensorManager();
        if (sm != null) sm.unregisterListener(this);
    }

    public boolean isFocusing() {
        return focusing;
    }

    public void markFocusing() {
        focusing = true;
    }

    public void resetFocusing() {
        focusing = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (hasLast && !focusing && focusListener != null
                && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            focusListener.onMovementDetected();
        }
        // Updated on every reading, even while focusing. Each check therefore compares with the
        // reading just before, not with where the phone was when focusing began.
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
