/*
 * Covers the two routes out of the launcher activity. LocalServer is installed once per class.
 * Before each test the shared UserPrefs instance and the Firebase Auth, Database and Messaging
 * state are reset, so every test begins as a fresh install. One test starts with no user and
 * checks the guide and its side effects. The other first seeds a signed-in user and their User
 * record, then expects the activity to hand off to the main screen and finish.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.video.UserPrefs;
import app.network2.StreamUtils;
import standin.LocalServer;

/** Job 1: the app's start, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void standIns() {
        // Before the Application starts: its public-IP look-up goes to the local stand-in.
        LocalServer.install();
    }

    @Before
    public void freshInstall() {
        UserPrefs.instance = null;
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseMessaging.resetForTests();
    }

    @Test
    public void freshInstallShowsTheFirstGuidePage() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(R.id.header_tv)));

        assertEquals(activity.getString(R.string.onboard_1_header), ((TextView) activity.findViewById(R.id.header_tv)).getText().toString());
        assertTrue(Screens.shown(activity.findViewById(R.id.start_btn)));
        // shown once: the next start goes to the login
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("canSeeOnBoarding", true));
        // the FCM chain: token kept, topics subscribed
        assertFalse(new UserPrefs().getNotificationToken().isEmpty());
        // Only the presence of "aos" is checked; other topics may be subscribed as well.
        assertTrue(FirebaseMessaging.subscribedTopics().contains("aos"));
        // the public IP came from the stand-in
        Screens.idleUntil(() -> "127.0.0.1".equals(StreamUtils.instance.text));
    }

    @Test
    public void signedInUserWithARecordGoesToTheMainScreen() {
        // Creating the user must also sign them in: the next line waits until getCurrentUser is
        // non-null, and the uid is read from it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ogrenci@example.com", "Sifre1234");
        Screens.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Ali Veli");
        user.put("userRole", "Ogrenci");
        user.put("email", "ogrenci@example.com");
        // The record is written under User/<uid> before the activity is built, so it already
        // exists when the activity starts.
        FirebaseDatabase.getInstance().getReference("User").child(uid).setValue(user);

        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // peek leaves the intent in place, and getNextStartedActivity below then takes it.
        Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drabetec.tiktak.activities.YapsMainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(uid, new UserPrefs().getUserId());
    }
}
