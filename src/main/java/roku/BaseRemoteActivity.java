/*
 * Base activity that owns a shake detector tied to the default shared preferences. onCreate builds
 * the detector, hands it the listener and registers it with the sensor service only when the
 * shake-to-pause preference is on. onDestroy unregisters it under the same condition through a
 * flag.
 */
package roku;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import base.BaseActivity;
import helpers.ShakeDetector;

public class BaseRemoteActivity extends BaseActivity {

    public ShakeDetector shakeDetector;

    /**
     * Set only when onCreate registered the detector, so onDestroy never unregisters a listener
     * that was never added.
     */
    private boolean shakeListenerRegistered;

    /**
     * The detector gets this reference during onCreate, so reassigning the field after that does
     * not change what the detector calls.
     */
    public ShakeDetector.ShakeListener shakeListener = new ShakeDetector.ShakeListener() {
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shakeDetector = new ShakeDetector(this);
        shakeDetector.listener = shakeListener;
        String preferenceKey = "shake_to_pause_checkbox_preference";
        // A preference that was never saved reads as false, so shake detection stays off unless
        // the user turned it on.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(preferenceKey, false)) {
            ShakeDetector shakeDetector = this.shakeDetector;
            SensorManager sensorManager = shakeDetector.sensorManager;
            sensorManager.registerListener(shakeDetector, shakeDetector.sensor, SensorManager.SENSOR_DELAY_NORMAL);
            shakeListenerRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is removed only if it was registered in onCreate, whatever the
        // preference reads now.
        if(shakeListenerRegistered) {
            shakeListenerRegistered = false;
            ShakeDetector shakeDetector = this.shakeDetector;
            SensorManager sensorManager = shakeDetector.sensorManager;
            sensorManager.unregisterListener(shakeDetector);
        }
    }
}
