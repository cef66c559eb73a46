/*
 * Adds Wi-Fi and connectivity monitoring to the shake-aware base activity. While resumed, a
 * receiver reacts to two broadcasts: Wi-Fi reported off leads to a hotspot check and
 * onHotspotDisabled when the hotspot is not enabled, and an active Wi-Fi network leads to
 * onWifiConnected. Both hooks are empty here for subclasses to override.
 */
package roku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import helpers.ConnectionState;
import helpers.HotspotController;
import helpers.LiveBus;

public class NetworkAwareActivity extends BaseRemoteActivity {

    /**
     * Supplies the hotspot controller and connectivity manager that the receiver reads; rebuilt
     * once request 100 is granted.
     */
    public ConnectionState networkMonitor;

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean isConnected = false;
            // Only these two actions are handled; a null intent or any other action does nothing.
            if (intent != null && (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION) || intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))) {
                if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // A missing extra defaults to disabled, which sends the code into the hotspot
                    // check.
                    boolean isWifiEnabled = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED) == WifiManager.WIFI_STATE_ENABLED;
                    if (!isWifiEnabled) {
                        HotspotController hotspotController = networkMonitor.hotspotController;
                        if (hotspotController != null) {
                            LiveBus.WifiApState apState;
                            try {
                                // The hotspot state is read through reflection
                                int state = (Integer) hotspotController.wifiManager.getClass().getMethod("getWifiApState").invoke(hotspotController.wifiManager);
                                // States reported from 10 upwards are mapped back onto the enum order
                                int index = state >= 10 ? state - 10 : state;
                                // Example: a reported 13 becomes index 3; an index outside the
                                // enum throws and is handled by the catch below.
                                apState = LiveBus.WifiApState.class.getEnumConstants()[index];
                            } catch (Exception e) {
                                Log.e(HotspotController.class.toString(), "", e);
                                // Any reflection or lookup failure counts as a failed hotspot,
                                // which is treated as not enabled.
                                apState = LiveBus.WifiApState.WIFI_AP_STATE_FAILED;
                            }
                            isWifiEnabled = apState == LiveBus.WifiApState.WIFI_AP_STATE_ENABLED;
                        } else {
                            isWifiEnabled = false;
                        }
                        // The hook fires only when both Wi-Fi and the hotspot are off.
                        if (!isWifiEnabled) {
                            NetworkAwareActivity.this.onHotspotDisabled();
                        }
                    }
                } else {
                    ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                            isConnected = true;
                        }
                        // Connecting counts as connected, and only Wi-Fi networks trigger the
                        // hook; mobile data is ignored.
                        if (isConnected && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            NetworkAwareActivity.this.onWifiConnected();
                        }
                    }
                }
            }
        }
    };

    /**
     * Called from the receiver on the main thread; empty by default.
     */
    public void onHotspotDisabled() {
    }

    public void onWifiConnected() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.networkMonitor = new ConnectionState(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; onPause is final, so subclasses cannot skip
        // this unregister.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PERMISSION_GRANTED; an empty result array, as from a cancelled request, is skipped.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == 0) {
            this.networkMonitor = new ConnectionState(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(this.connectivityReceiver, intentFilter);
    }
}
