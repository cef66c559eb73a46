/* Stand-in for Firebase Cloud Messaging (firebase-messaging, not served by Maven Central here): the service base class and the message type; messages are handed to onMessageReceived by whoever delivers them (a test). */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
