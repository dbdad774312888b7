/*
 * Drives YapsMainActivity after login through a teacher and a student, checking the bottom tabs,
 * their badges, per-tab navigation and the version alert. It also holds helpers the other
 * main-screen tests use: startMain builds and resumes the activity and drains the main looper,
 * shownFragment finds the fragment of the selected tab, and dialogTexts reads the texts of the
 * dialog that is still showing. Each test writes its user and database records first, because the
 * activity reads them while it starts.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.drabetec.tiktak.activities.NewPostActivity;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.ChangePasswordInProfileFragment;
import com.drabetec.tiktak.util.YapsApplication;
import com.drabetec.tiktak.view.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/** Job 8: the main screen after login: tabs with one nav host each, badges, the app-version check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Every test starts from the state AuthTestSupport sets up, so accounts and prefs from
        // another test never carry over.
        AuthTestSupport.freshInstall();
    }

    /**
     * Builds the activity from an explicit ACTION_MAIN intent and runs it through create, start
     * and resume with setup(). The looper is idled before returning so posted work, such as the
     * database reads that set badges and the version check, has already run when callers assert.
     */
    static YapsMainActivity startMain() {
        ActivityController<YapsMainActivity> controller = Robolectric.buildActivity(YapsMainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.yapsapp.aos", YapsMainActivity.class.getName()));
        YapsMainActivity activity = controller.setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The fragment shown by the nav host of the selected tab. */
    static Fragment shownFragment(YapsMainActivity activity) {
        // Each tab has its own NavHostFragment and the hosts of unselected tabs are detached, so
        // the first host that is not detached belongs to the selected tab. Its primary navigation
        // fragment is the screen shown, and null comes back when no host qualifies.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof NavHostFragment && !host.isDetached()) {
                return host.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    /**
     * Only the latest dialog is read, and only while it is showing, so a dismissed dialog yields
     * an empty list; this is why the tests dismiss the alert after checking it.
     */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            Screens.visibleTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    @Test
    public void teacherSwitchesTabsGetsJoinRequestBadgeAndUpdateAlert() {
        Map<String, Object> fields = new HashMap<>();
        // Two join requests for a teacher are what should put the badge on the group tab.
        fields.put("numberOfJoinRequest", 2L);
        fields.put("userPoints", 0L);
        // in a group, so the home tab stays (HomeFragment sends a user without a group to the group tab)
        fields.put("joinedGroups", java.util.Collections.singletonMap("g1", "g1"));
        MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", fields);
        Map<String, Object> version = new HashMap<>();
        // A store version of 9.9 is written so that the alert expected at startup has a newer
        // version to report.
        version.put("version", "9.9");
        version.put("storeUrl", "market://details?id=com.yapsapp.aos");
        // The record must exist before startMain, since the check runs while the activity starts.
        FirebaseDatabase.getInstance().getReference("appVersion").child("aos").setValue(version);

        YapsMainActivity activity = startMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);

        // a teacher keeps the new-post tab; it opens NewPostActivity instead of a tab
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
        // join requests give the group tab a badge
        assertNotNull(nav.getBadge(R.id.nav_group));
        assertNull(nav.getBadge(R.id.nav_home));
        // the store has a newer version than the installed one
        assertTrue(activity.versionChecked);
        assertTrue(dialogTexts().contains(activity.getString(R.string.there_is_an_update)));
        // Dismissed here so later dialogTexts calls do not still see the update alert.
        ShadowDialog.getLatestDialog().dismiss();

        // Selecting the profile tab only takes effect after the looper is idled.
        nav.setSelectedItemId(R.id.nav_profile);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.nav_profile, nav.getSelectedItemId());
        assertTrue(shownFragment(activity) instanceof ProfileFragment);

        // reselecting the tab goes back to the start of its graph
        NavHostFragment.findNavController(shownFragment(activity)).navigate(R.id.action_profileFragment_to_changePasswordInProfileFragment);
        shadowOf(getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof ChangePasswordInProfileFragment);
        // Selecting the tab that is already selected sends it back to ProfileFragment, the start
        // of its graph, instead of staying on the password screen.
        nav.setSelectedItemId(R.id.nav_profile);
        shadowOf(getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof ProfileFragment);

        // back from another tab returns to the first tab
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.nav_home, nav.getSelectedItemId());

        // For a teacher this item opens NewPostActivity as a separate screen, so the selected tab
        // stays on home, as the last assertion shows.
        nav.setSelectedItemId(R.id.temp_new_post_fragment);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
    }

    @Test
    public void studentHasNoNewPostTabAndGetsUnseenPostBadge() {
        Map<String, Object> post = new HashMap<>();
        // Ten minutes old and unseen is past the three-minute line, so this post alone gives the
        // home badge.
        post.put("createTimestamp", System.currentTimeMillis() - 10 * 60 * 1000L);
        post.put("seen", false);
        Map<String, Object> posts = new HashMap<>();
        posts.put("post1", post);
        // the newest post, already seen, is the one the home tab opens on (opening a post marks it seen)
        Map<String, Object> newest = new HashMap<>();
        newest.put("createTimestamp", System.currentTimeMillis());
        newest.put("seen", true);
        posts.put("post2", newest);
        Map<String, Object> fields = new HashMap<>();
        fields.put("posts", posts);
        fields.put("userPoints", 15L);
        MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", fields);
        // a join code from a shared link waits for the main screen
        YapsApplication.getInstance().deepLinkCode = "KOD123";

        YapsMainActivity activity = startMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);

        // Four items instead of the teacher's five, because a student's menu drops the new-post
        // item.
        assertEquals(4, nav.getMenu().size());
        assertNull(nav.getMenu().findItem(R.id.temp_new_post_fragment));
        assertNotNull(nav.getBadge(R.id.nav_home));
        // no appVersion/aos record: nothing to compare, so the check runs again on the next resume
        assertFalse(activity.versionChecked);
        // the pending join code opens the group tab
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.nav_group, nav.getSelectedItemId());
    }
}
