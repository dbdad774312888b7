/*
 * Drives YapsFirebaseMessagingService through Robolectric with intents shaped like those FCM
 * delivers, then reads the outcome from the NotificationManager shadow and UserPrefs. One test
 * hands over a notification message and checks the notification posted and where tapping it leads.
 * The other hands over a new token and checks that it is persisted.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.drabetec.tiktak.util.Fcm.YapsFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.camera.video.UserPrefs;

/** Job 24: push messages and new tokens reach the service as FCM hands them over. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    @Test
    public void messageShowsNotificationThatOpensTheApp() {
        Bundle message = new Bundle();
        // The gcm.n. keys carry the notification title and body, so the service is expected to
        // build the notification from them.
        message.putString("from", "/topics/aos");
        message.putString("gcm.n.title", "Yeni görev");
        message.putString("gcm.n.body", "Matematik grubunda yeni bir gönderi var");
        // create followed by startCommand(0, 1) delivers the intent through onStartCommand with no
        // flags and start id 1, as a platform start would.
        Robolectric.buildService(YapsFirebaseMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message)).create().startCommand(0, 1);

        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is expected, so the service must post once per message.
        assertEquals(1, shown.size());
        assertEquals("Yeni görev", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Matematik grubunda yeni bir gönderi var", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent unwraps the PendingIntent, so the check is on the activity a tap would
        // open.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(AuthenticationActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void newTokenIsKept() {
        // the topics all and aos are subscribed at the start (StartTest)
        Robolectric.buildService(YapsFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2")).create().startCommand(0, 1);
        // A new UserPrefs reads the stored value rather than the shared instance, so the token
        // must have been written, not only held in memory.
        assertEquals("token-2", new UserPrefs().getNotificationToken());
    }
}
