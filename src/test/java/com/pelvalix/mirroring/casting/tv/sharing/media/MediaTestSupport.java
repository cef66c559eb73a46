package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Small helpers the media tests share: Wi-Fi on, and letting posted work and animations run. */
final class MediaTestSupport {
  private MediaTestSupport() {}

  /** Makes the active network a Wi-Fi one (Robolectric's default is mobile). */
  static void wifiOn() {
    Context context = ApplicationProvider.getApplicationContext();
    ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /** Runs the main looper for the given time, so animations end and delayed posts run. */
  static void runFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
