/*
 * Turns accelerometer readings into shake callbacks. Each event's acceleration is converted to
 * units of g and its magnitude compared with the threshold, and the time of the last report holds
 * back repeats. The detector keeps the listener and the sensor but does not register itself: a
 * caller must register it with sensorManager for sensor.
 */
package helpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake from the accelerometer: a jolt above 2.7 g, at most once every 500 ms, is
 * reported to the listener.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float THRESHOLD_G = 2.7f;
    private static final long MIN_GAP_MS = 500;

    /** Told about each shake; does nothing unless it overrides onShake. */
    public interface ShakeListener {
        default void onShake() {
        }
    }

    public ShakeListener listener;
    public final SensorManager sensorManager;
    public final Sensor sensor;
    private long lastShake;

    public ShakeDetector(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // sensor is null when the sensor service or an accelerometer is absent.
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        // At rest the magnitude is about 1 g; a reading of (0, 0, 29.4) m/s² gives 3.0 g, which
        // passes the threshold.
        double force = Math.sqrt(gx * gx + gy * gy + gz * gz);
        long now = System.currentTimeMillis();
        if (force > THRESHOLD_G && now - lastShake > MIN_GAP_MS) {
            lastShake = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
