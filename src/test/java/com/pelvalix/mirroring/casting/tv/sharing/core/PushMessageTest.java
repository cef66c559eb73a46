/*
 * Feeds hand-built push messages into the app's messaging service and reads back what
 * Robolectric's notification manager recorded. A message titled "screen mirroring" must post one
 * notification whose tap opens the home activity. Any other title is handled as a promotion: its
 * sm_app_icon and sm_app_banner URLs are fetched from a loopback HTTP server, and its tap opens
 * the promotion screen with the promoted package. Both tests share the message builder and the
 * posted() lookup.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.FCM.FirebaseMessagingService;
import com.pelvalix.mirroring.casting.tv.sharing.FCM.Promotion_Activity;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages: "Screen Mirroring" opens home; any other title is a promotion with its images. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * The gcm.notification.* keys become the notification's title and body. The varargs are read
     * as key, value pairs, so message("x", "k", "v") adds the one data entry k=v, and an odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage message(String title, String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", "body text");
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Robolectric resets its shadows for each test method, so this list holds only the
     * notifications posted by the current test.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void screenMirroringMessagePostsANotificationThatOpensHome() {
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(message("screen mirroring"));
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("screen mirroring", n.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent unwraps the PendingIntent, showing which activity a tap on the
        // notification would launch.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void otherMessagesPostAPromotionWithItsDownloadedPicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so whatever the service downloads decodes as a bitmap.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, which is read back to build the URLs.
        // Every path gets the same PNG, so icon.png and banner.png return identical bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The declared length equals the PNG size, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
            service.onMessageReceived(message("New app", "sm_package_name", "org.example.promoted",
                    "sm_app_icon", base + "/icon.png", "sm_app_banner", base + "/banner.png"));
        } finally {
            // The server is gone before the asserts run, so the images must already be fetched
            // when onMessageReceived returns.
            server.stop(0);
        }
        Notification n = posted().get(0);
        // EXTRA_PICTURE holds the big picture of the notification's style, so a non-null value
        // means a downloaded image was attached.
        assertNotNull(n.extras.getParcelable(NotificationCompat.EXTRA_PICTURE));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Promotion_Activity.class.getName(), opens.getComponent().getClassName());
        // The sm_package_name data entry reaches the promotion screen as its package_name extra,
        // the key PromotionActivityTest starts it with.
        assertEquals("org.example.promoted", opens.getStringExtra("package_name"));
    }
}
