// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service that push messages and new tokens go to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Nothing delivers messages by itself here: a test starts the service as Android does, with the
 * intent FCM hands over (action com.google.firebase.MESSAGING_EVENT and the message as extras, or
 * com.google.firebase.messaging.NEW_TOKEN with "token").
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            // onMessageReceived runs on whichever thread calls onStartCommand, normally the main
            // one, while Firebase calls it on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        } else if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
