package helpers;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Gives access to the Wi-Fi manager whose hotspot state the remote screens read. */
public final class HotspotController {
    public final WifiManager wifiManager;

    public HotspotController(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
