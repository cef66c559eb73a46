package analytics;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

/** The app's event log (screen and button events), written to the log here. */
public final class Analytics {

    private Analytics() {}

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }

    /** The phone's Wi-Fi IPv4 address, "0.0.0.0" when not on Wi-Fi. */
    public static String getLocalIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
