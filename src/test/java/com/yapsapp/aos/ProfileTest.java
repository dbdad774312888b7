/*
 * Robolectric tests of the profile tab on the main screen. Each test signs a user in through
 * MainUsers, starts YapsMainActivity and selects the profile item in the bottom navigation. It
 * then idles the main looper so the profile fragment has a view before any of its widgets are
 * read. The first test goes through the shown fields, the notification switch, the agreement links
 * and the confirmed sign-out. The second feeds a picked image through the chooser result and a
 * real UCropActivity, then waits for the avatar upload. clickText presses dialog buttons by their
 * label.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.drabetec.tiktak.activities.AgreementActivity;
import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.GroupAgreementActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.camera.video.UserPrefs;

/** Job 22: the profile tab shows the user, notifications, agreements, changes the photo; sign-out clears the user and goes back to the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * JUnit runs this before every test, so each test begins from the same freshInstall starting
     * point.
     */
    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    @Test
    public void profileShowsUserAndSignOutReturnsToStart() {
        Map<String, Object> fields = new HashMap<>();
        // Stored as a Long, so the point label is expected to read exactly "120".
        fields.put("userPoints", 120L);
        String uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", fields);
        // The token goes into the prefs before the main screen starts, so it is the value the
        // profile is expected to register under User/{uid}/notificationToken.
        UserPrefs.instance.editor.putString("notification_token", "token-1").apply();

        YapsMainActivity activity = MainScreenTest.startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        // Selecting the item only queues the fragment change; idling the looper runs it, so
        // shownFragment returns a fragment that already has a view.
        shadowOf(getMainLooper()).idle();

        View profile = MainScreenTest.shownFragment(activity).requireView();
        assertEquals("Ali Veli", ((TextView) profile.findViewById(R.id.user_name_surname_tv)).getText().toString());
        assertEquals("120", ((TextView) profile.findViewById(R.id.point_value_tv)).getText().toString());
        // no avatar: the initials are shown
        assertEquals("AV", ((TextView) profile.findViewById(R.id.user_name_abb)).getText().toString());
        // notifications default to on, so the device token is registered under the user
        assertTrue(((SwitchMaterial) profile.findViewById(R.id.notification_sw)).isChecked());
        assertTrue(MainUsers.exists("User/" + uid + "/notificationToken/token-1"));

        // notifications off takes the token off the user, on puts it back
        SwitchMaterial notifications = profile.findViewById(R.id.notification_sw);
        // Each existence check follows setChecked with no idle in between, so the switch is
        // expected to update the database record straight away in both directions.
        notifications.setChecked(false);
        assertTrue(!MainUsers.exists("User/" + uid + "/notificationToken/token-1"));
        notifications.setChecked(true);
        assertTrue(MainUsers.exists("User/" + uid + "/notificationToken/token-1"));

        // the agreements open for reading
        profile.findViewById(R.id.kvkk_agreement_cl).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the call after
        // the second click sees only the group agreement's intent.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The default of 0 makes a missing "type" extra fail the check instead of passing it.
        assertEquals(4, agreement.getIntExtra("type", 0));
        profile.findViewById(R.id.group_agreement_cl).performClick();
        assertEquals(GroupAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        profile.findViewById(R.id.sign_out_cl).performClick();
        assertTrue(MainScreenTest.dialogTexts().contains(activity.getString(R.string.are_you_sure_to_sign_out)));
        // the confirm button of the alert
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.sign_out_up));
        // Moves the looper clock on by two seconds so that delayed work started by the sign-out
        // runs before the checks below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        // The main screen must finish as well as start the authentication screen, so the user
        // cannot go back into it.
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // notifications were on, so the device token was taken off the user first
        assertTrue(!MainUsers.exists("User/" + uid + "/notificationToken/token-1"));
        // a later start finds no user: the stored fields are empty too
        UserPrefs later = new UserPrefs();
        assertEquals("", later.getUserId());
        assertEquals("", later.getUserRole());
    }

    @Test
    public void changingThePhotoPicksCropsAndUploadsTheAvatar() throws Exception {
        String uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", new HashMap<>());
        YapsMainActivity activity = MainScreenTest.startMain();
        // Both permissions are granted before the tap, so the test does not depend on a runtime
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        shadowOf(getMainLooper()).idle();
        View profile = MainScreenTest.shownFragment(activity).requireView();

        profile.findViewById(R.id.profile_image_iv).performClick();
        // The image tap must start a chooser for a result; the same intent is later passed to
        // receiveResult, which uses it to route the reply.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 600x400 ARGB image saved as PNG at quality 100 gives the cropper a real, decodable
            // file; the size only needs to be a valid image.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser answers RESULT_OK with a file Uri as its data, as a gallery pick would.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the picked photo goes to the cropper, whose result comes back to the profile
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop intent built by the profile is run in a real UCropActivity; only create is
        // called, and the activity must already have set RESULT_OK by then. Its result intent is
        // then handed back to the profile.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The upload is waited for first, then the initials label must become empty once an avatar
        // is shown instead.
        Screens.idleUntil(() -> MainUsers.exists("User/" + uid + "/avatarURL"));
        Screens.idleUntil(() -> ((TextView) profile.findViewById(R.id.user_name_abb)).getText().length() == 0);
    }

    /**
     * Depth-first search of the view tree that clicks every shown TextView whose text equals the
     * label. contentEquals also matches styled CharSequence text. isShown skips views that are
     * hidden themselves or through a parent. A match returns only from its own branch, so a second
     * view with the same label elsewhere would also be clicked.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }
}
