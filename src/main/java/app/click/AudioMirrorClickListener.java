/*
 * Handles the start-mirroring choice in an audio dialog: it logs an analytics event, checks
 * connectivity, then opens a system display or cast settings screen, and dismisses the dialog in
 * every case. The player serves as the context for analytics, the connectivity service, the toasts
 * and both settings launches.
 */
package app.click;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;

public final class AudioMirrorClickListener implements View.OnClickListener {

    public final AudioPlayer player;
    public final Dialog dialog;
    public AudioMirrorClickListener(AudioPlayer player, Dialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(player, "audioItemClick_StartMirroring");
        Context context = player;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected;
        if (Build.VERSION.SDK_INT >= 23) {
            // On newer versions only an active Wi-Fi network counts
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = activeNetwork == null ? null : connectivityManager.getNetworkCapabilities(activeNetwork);
            connected = capabilities != null && capabilities.hasTransport(1);
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        if (connected) {
            // If the launch throws, for example because no activity handles the Wi-Fi display
            // action, the cast settings screen is tried next. The unsupported toast is shown only
            // when both launches throw.
            try {
                context.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                } catch (Exception e2) {
                    Toast.makeText(context, (CharSequence) "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(context, (CharSequence) "Connect to WIFI first!", Toast.LENGTH_SHORT).show();
        }
        // This runs after every branch, including both toasts, so the dialog closes whether or not
        // a settings screen opened.
        dialog.dismiss();
    }
}
