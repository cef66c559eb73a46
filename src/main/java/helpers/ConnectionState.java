package helpers;

import android.content.Context;
import android.net.ConnectivityManager;

/** The system services a remote screen reads the network state from. */
public final class ConnectionState {
    public final HotspotController hotspotController;
    public final ConnectivityManager connectivityManager;

    public ConnectionState(Context context) {
        this.hotspotController = new HotspotController(context);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
