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

import androidx.core.graphics.drawable.IconCompat;

import ca.u_2;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import d0.l_2;
import d0.p_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import s.i_2;

/**
 * Turns each push message into one of two notifications: a plain one that opens MainActivity, or a
 * promotion that opens Promotion_Activity with the package name as an extra.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public String packageName = null,appIconUrl,appBannerUrl;
    public Bitmap bannerBitmap,iconBitmap;
    public u_2 remoteMessage;
    public Map<String, String> data;

    public FirebaseMessagingService() {
    }

    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream iString = urlConnection.getInputStream();
            return BitmapFactory.decodeStream(iString);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void d(u_2 remoteMessage) {
        try {
            this.remoteMessage = remoteMessage;

            data = remoteMessage.getData();
            // Cleared first so that a message without image URLs never shows bitmaps left over
            // from an earlier message handled by this instance.
            bannerBitmap = null;
            iconBitmap = null;
            appIconUrl = null;
            appBannerUrl = null;
            // Each key is read in its own try, so a failure on one still lets the next keys be
            // read. An absent key leaves its field null.
            try {
                packageName = (String) ((i_2) data).getOrDefault("sm_package_name", null);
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

            // Downloads run on the calling thread before any notification is built. A failed
            // download yields null, and the notification is still shown without that image.
            if (appBannerUrl!=null) {
                bannerBitmap = downloadBitmap(appBannerUrl);
            }
            if (appIconUrl!=null) {
                iconBitmap = downloadBitmap(appIconUrl);
            }
            // Only this value, ignoring case, gets the plain notification. A null here throws, and
            // the outer catch ends handling with no notification.
            if (this.remoteMessage.Q().a.equalsIgnoreCase("Screen Mirroring")) {
                showNotification(this.remoteMessage.Q().a,this.remoteMessage.Q().b);
            } else {
                // Concatenating "" turns a null value into the text "null".
                showPromotionNotification(this.remoteMessage.Q().a + "", this.remoteMessage.Q().b,packageName,bannerBitmap,iconBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void showNotification(String message, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ONE_SHOT intent built here is kept only below M; from M on it is replaced by an
        // IMMUTABLE one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        p_2 notificationBuilder = new p_2(this, channelId);
        notificationBuilder.t.icon = R.drawable.ic_icon;
        notificationBuilder.e(message);
        notificationBuilder.d(body);
        notificationBuilder.c(true);
        notificationBuilder.g(defaultSoundUri);

        notificationBuilder.g = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists leaves the user's settings for that channel
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Random r = new Random();
        // nextInt(971) gives 0..970, so ids run from 28 to 998. A repeated id replaces the
        // notification already shown under it.
        notificationManager.notify(r.nextInt(999 - 28) + 28, notificationBuilder.a());
    }

//    Promotion work
    public final void showPromotionNotification(String message, String body, String packageName, Bitmap bigImage, Bitmap largeIcon) {
        Intent intent = new Intent(this, Promotion_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("package_name", packageName);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        p_2 notificationBuilder = new p_2(this, channelId);
        notificationBuilder.t.icon = R.drawable.ic_icon;
        notificationBuilder.f(this.iconBitmap);
        notificationBuilder.e(message);
        notificationBuilder.d(body);
        notificationBuilder.c(true);
        notificationBuilder.g(defaultSoundUri);
        l_2 style = new l_2();
        style.b = bigImage;
        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            // bitmap-type icon
            largeIconCompat = new IconCompat(1);
            largeIconCompat.b = largeIcon;
        }
        style.c = largeIconCompat;
        style.d = true;
        notificationBuilder.h(style);

        notificationBuilder.g = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Random r = new Random();
        notificationManager.notify(r.nextInt(999 - 28) + 28, notificationBuilder.a());
    }

    @Override
    public final void e() {
    }
}
