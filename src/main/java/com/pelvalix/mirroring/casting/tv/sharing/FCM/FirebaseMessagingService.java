/*
 * Turns incoming push messages into system notifications. The optional package name and image URLs
 * are read from the data payload, and the images are downloaded synchronously first. Then the
 * notification title picks the path: "Screen Mirroring" (any letter case) gets a plain
 * notification that opens MainActivity, and any other title gets a big-picture promotion that
 * opens Promotion_Activity. The public fields hold the current message's values and are reset on
 * each call. showPromotionNotification takes its large icon from the iconBitmap field as well as
 * from its parameters.
 */
package com.pelvalix.mirroring.casting.tv.sharing.FCM;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public String packageName = null,appIconUrl,appBannerUrl;
    public Bitmap bannerBitmap,iconBitmap;
    public RemoteMessage remoteMessage;
    public Map<String, String> data;

    public FirebaseMessagingService() {
    }

    /**
     * Opens an HTTP connection and decodes the response body into a bitmap on the calling thread.
     * It returns null on an IOException, or when BitmapFactory cannot decode the bytes. The
     * connection is disconnected in every case.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            // try-with-resources closes the stream before the finally block disconnects.
            try (InputStream iString = urlConnection.getInputStream()) {
                return BitmapFactory.decodeStream(iString);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            this.remoteMessage = remoteMessage;

            data = remoteMessage.getData();
            // The fields are cleared first so that a message without images cannot reuse the
            // bitmaps or URLs left by the previous message.
            bannerBitmap = null;
            iconBitmap = null;
            appIconUrl = null;
            appBannerUrl = null;
            try {
                // With a null default this behaves like get. The catch only logs a
                // NullPointerException and moves on.
                packageName = data.getOrDefault("sm_package_name", null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            try {
                appIconUrl = data.get("sm_app_icon");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            try {
                appBannerUrl = data.get("sm_app_banner");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Each download runs only when its key is present, and both finish before any
            // notification is built.
            if (appBannerUrl!=null) {
                bannerBitmap = downloadBitmap(appBannerUrl);
            }
            if (appIconUrl!=null) {
                iconBitmap = downloadBitmap(appIconUrl);
            }
            // A missing notification block or title throws here, and the outer catch absorbs it.
            // In that case nothing is shown.
            if (this.remoteMessage.getNotification().getTitle().equalsIgnoreCase("Screen Mirroring")) {
                showNotification(this.remoteMessage.getNotification().getTitle(),this.remoteMessage.getNotification().getBody());
            } else {
                showPromotionNotification(this.remoteMessage.getNotification().getTitle() + "", this.remoteMessage.getNotification().getBody(),packageName,bannerBitmap,iconBitmap);
            }
        } catch (Exception e) {
            // Every failure is only logged, so a bad message produces no notification and no
            // retry.
            e.printStackTrace();
        }

    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void showNotification(String message, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // On API 23 and later, this one-shot intent is replaced by an immutable one without
        // FLAG_ONE_SHOT. Older versions keep the one-shot flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        // The app name serves both as the channel id and as its visible name, so the channel
        // created below matches the builder's.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_icon);
        notificationBuilder.setContentTitle(message);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification needs an existing channel. Re-creating a channel with the
        // same id on each call is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Random r = new Random();
        // nextInt(971) + 28 gives ids from 28 to 998, so new notifications rarely replace older
        // ones. Two equal draws still overwrite each other.
        notificationManager.notify(r.nextInt(999 - 28) + 28, notificationBuilder.build());
    }

//    Promotion work
    public final void showPromotionNotification(String message, String body, String packageName, Bitmap bigImage, Bitmap largeIcon) {
        Intent intent = new Intent(this, Promotion_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is null when the payload had no sm_package_name.
        intent.putExtra("package_name", packageName);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_icon);
        // This reads the field rather than the largeIcon parameter. From onMessageReceived both
        // hold the same bitmap.
        notificationBuilder.setLargeIcon(this.iconBitmap);
        notificationBuilder.setContentTitle(message);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        // bigImage is null when the banner was missing or failed to download.
        style.bigPicture(bigImage);
        // A null large icon leaves the big view without one.
        style.bigLargeIcon(largeIcon);
        notificationBuilder.setStyle(style);

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Random r = new Random();
        notificationManager.notify(r.nextInt(999 - 28) + 28, notificationBuilder.build());
    }

    /**
     * The override is empty, so messages dropped before delivery are neither fetched again nor
     * reported.
     */
    @Override
    public final void onDeletedMessages() {
    }
}
