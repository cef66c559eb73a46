/*
 * Reports "Not Found" in a short toast when the discovery screen's device list is null or empty
 * and Wi-Fi is connected. A list with any device returns silently. Any error in the connectivity
 * check counts as not connected, and every other exception is swallowed, so the check never
 * throws.
 */
package app.feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.DiscoverAndroidTvActivity;

import java.util.ArrayList;

public final class NotFoundChecker implements Runnable {

    public final DiscoverAndroidTvActivity activity;

    public NotFoundChecker(DiscoverAndroidTvActivity notFoundChecker) {
        this.activity = notFoundChecker;
    }

    @Override
    public final void run() {
        try {
            boolean w;
            // A null list and an empty list are treated alike; only a non-empty list ends the
            // check early.
            ArrayList devices = activity.devices;
            if (devices != null) {
                if (devices.size() == 0) {
                    Context context = activity;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Type 1 is the Wi-Fi network. A null NetworkInfo throws here and is
                        // caught as not connected.
                        w = connectivityManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED;
                    } catch (Exception exception) {
                        w = false;
                    }
                } else {
                    return;
                }
            } else {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                    w = connectivityManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED;
                } catch (Exception exception) {
                    w = false;
                }
            }

            // Only report "Not Found" while Wi-Fi is connected.
            if (w) Toast.makeText(activity, "Not Found", Toast.LENGTH_SHORT).show();

            return;
        } catch (Exception exception) {

        }
    }
}
