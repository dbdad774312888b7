/*
 * Receives Firebase Cloud Messaging traffic for the app. Incoming messages are logged, and those
 * carrying a notification payload are shown as a local notification whose tap opens
 * AuthenticationActivity. A refreshed registration token is saved in UserPrefs under
 * "notification_token" and is not sent anywhere from here.
 */
package com.drabetec.tiktak.util.Fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.drabetec.tiktak.activities.AuthenticationActivity
import com.yapsapp.aos.R
import app.camera.video.UserPrefs

class YapsFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")

            if (remoteMessage.data.isNotEmpty()) {
                showNotification(it.title, it.body)
            } else {
                showNotification(it.title, it.body)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        Log.d(TAG, "sendRegistrationTokenToServer()")

        val messaging = FirebaseMessaging.getInstance()
        // Turns on automatic token generation, so the SDK can issue tokens without a manual
        // request.
        messaging.setAutoInitEnabled(true)

        if (UserPrefs.instance == null) {
            UserPrefs.instance = UserPrefs()
        }
        val prefs = UserPrefs.instance ?: UserPrefs()
        // apply writes the preference asynchronously, so a read straight after may not yet find
        // the token on disk.
        prefs.editor.putString("notification_token", token)
        prefs.editor.apply()

        FirebaseAuth.getInstance()
    }

    fun showNotification(title: String?, message: String?) {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // If AuthenticationActivity is already in the task, activities above it are closed instead
        // of starting a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE is required for pending intents
        // from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The id is always 0, so each new notification replaces the one still showing.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
