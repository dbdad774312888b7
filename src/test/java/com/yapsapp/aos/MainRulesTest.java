/*
 * Checks the rules behind the main screen's bottom-navigation badges and its store-version update
 * alert. Each test signs a user in through MainUsers, writes fields under User/{uid}, and starts
 * the activity with MainScreenTest.startMain. It then changes one database value at a time and
 * idles the main looper so the activity's listeners recompute before the badge or dialog
 * assertions. The update test calls UpdateCheckCallback directly with chosen store versions, so no
 * database record is involved there.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.auth.UpdateCheckCallback;

/** The rules the main screen rests on: which tab gets a badge, and when the store version asks for an update. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the state AuthTestSupport sets up, with
        // no account left from an earlier test.
        AuthTestSupport.freshInstall();
    }

    @Test
    public void studentBadgeOnlyForUnseenPostsOlderThanThreeMinutes() {
        String uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", new HashMap<>());
        DatabaseReference post = FirebaseDatabase.getInstance().getReference("User").child(uid).child("posts").child("p1");
        // the home tab opens on the newest post and marks it seen: that one is new and already seen
        DatabaseReference newest = FirebaseDatabase.getInstance().getReference("User").child(uid).child("posts").child("p2");
        // Both posts must exist before the activity starts, so the newest one is already seen when
        // the home tab opens on it.
        newest.child("seen").setValue(true);
        newest.child("createTimestamp").setValue(System.currentTimeMillis());
        post.child("seen").setValue(false);
        // One minute old and unseen is still under the three-minute line, so this post alone must
        // not give the home tab a badge yet.
        post.child("createTimestamp").setValue(System.currentTimeMillis() - 60 * 1000L);
        // Three join requests go to a student on purpose: the assertion on the group tab shows
        // join requests only count for a teacher.
        FirebaseDatabase.getInstance().getReference("User").child(uid).child("numberOfJoinRequest").setValue(3L);
        YapsMainActivity activity = MainScreenTest.startMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        assertNull(nav.getBadge(R.id.nav_home));
        assertNull(nav.getBadge(R.id.nav_group));

        // Moving the creation time back to four minutes crosses the three-minute line without
        // changing seen, and idling lets the listener recompute the badge.
        post.child("createTimestamp").setValue(System.currentTimeMillis() - 4 * 60 * 1000L);
        shadowOf(getMainLooper()).idle();
        assertNotNull(nav.getBadge(R.id.nav_home));

        // Marking the same old post seen removes the badge, so both conditions, unseen and older
        // than three minutes, are needed together.
        post.child("seen").setValue(true);
        shadowOf(getMainLooper()).idle();
        assertNull(nav.getBadge(R.id.nav_home));
    }

    @Test
    public void teacherBadgeOnlyForJoinRequests() {
        String uid = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", new HashMap<>());
        DatabaseReference user = FirebaseDatabase.getInstance().getReference("User").child(uid);
        // An hour-old post with no seen flag gives a teacher no home badge, which shows post age
        // plays no part in a teacher's badges.
        user.child("posts").child("p1").child("createTimestamp").setValue(System.currentTimeMillis() - 60 * 60 * 1000L);
        user.child("numberOfJoinRequest").setValue(0L);
        YapsMainActivity activity = MainScreenTest.startMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        assertNull(nav.getBadge(R.id.nav_group));
        assertNull(nav.getBadge(R.id.nav_home));

        // Going from zero to one request is the smallest change that must show the group badge.
        user.child("numberOfJoinRequest").setValue(1L);
        shadowOf(getMainLooper()).idle();
        assertNotNull(nav.getBadge(R.id.nav_group));
    }

    @Test
    public void updateAlertOnlyWhenTheStoreVersionIsNewer() {
        MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", new HashMap<>());
        YapsMainActivity activity = MainScreenTest.startMain();
        // The installed versionName is changed after the activity has started, and every invoke
        // below compares against this value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.3";
        String update = activity.getString(R.string.there_is_an_update);

        // Empty store data leaves versionChecked false, so the check counts as not done and is
        // tried again.
        new UpdateCheckCallback(activity).invoke("", "");
        assertFalse(activity.versionChecked);

        // An equal store version marks the check done and shows no alert.
        new UpdateCheckCallback(activity).invoke("2.3", "market://details?id=com.yapsapp.aos");
        assertTrue(activity.versionChecked);
        assertFalse(MainScreenTest.dialogTexts().contains(update));
        new UpdateCheckCallback(activity).invoke("2.2", "market://details?id=com.yapsapp.aos");
        assertFalse(MainScreenTest.dialogTexts().contains(update));

        // The newer store version shows the alert; dismissing it matters because dialogTexts only
        // reads a dialog that is still showing.
        new UpdateCheckCallback(activity).invoke("2.4", "market://details?id=com.yapsapp.aos");
        assertTrue(MainScreenTest.dialogTexts().contains(update));
        ShadowDialog.getLatestDialog().dismiss();

        // 2.10 against 2.9 must show no alert: compared as text, "2.9" would sort after "2.10", so
        // this case shows the versions are compared part by part as numbers, 10 above 9.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.10";
        new UpdateCheckCallback(activity).invoke("2.9", "market://details?id=com.yapsapp.aos");
        assertFalse(MainScreenTest.dialogTexts().contains(update));
    }
}
