/*
 * Robolectric tests drive the main screen against seeded database rows and check values the
 * back-end logic derives: the teacher's join-request badge and count, when a post counts as ended,
 * and which post the home feed shows after a delete. setUp resets the install and seeds one
 * teacher and three students through QuestScreens. Each test then writes group, post or report
 * rows with GroupScreens.put, signs in as a role, builds an activity and polls with
 * Screens.idleUntil until the asynchronous reads land. A test switches user by signing in again
 * and building a new activity, so assertions after the switch read the new activity's views.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.PostListItemFragment;
import com.drabetec.tiktak.view.PostsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.report.ReportTeacherSheet;
import app.ui.PostListFragment;
import app.ui.PostTaskCompletedFragment;

/** The back end's derived fields (jobs 8, 9, 12, 18) and the home feed after a delete (jobs 14, 21), from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BackEndRulesTest {
    /**
     * Reuses QuestScreens' minute so post times written here use the same millisecond unit as the
     * helpers' DAY.
     */
    private static final long MINUTE = QuestScreens.MINUTE;

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
        // The role strings given here must match the ones passed to signedIn later, since that
        // call signs in under a role.
        QuestScreens.user("t1", "Ayşe Yılmaz", "Ogretmen");
        // The three students get names of the form prefix plus id, which the member rows are later
        // found by.
        for (String s : new String[]{"s1", "s2", "s3"}) QuestScreens.user(s, "Öğrenci " + s, "Ogrenci");
    }

    @Test
    public void joinRequestBadgeUntilAcceptAndRejectThenTheGroupOnceForTheStudent() {
        GroupScreens.group("g1", "Matematik 5A", "t1");
        GroupScreens.put("User/t1/joinedGroups/g1", "g1");
        // Each request is written on both sides, the group's joinRequests and the student's
        // joinRequests, so both the teacher's count and the student's pending state have data.
        for (String s : new String[]{"s2", "s3"}) { // as JoinCodeListener writes a request
            GroupScreens.put("Groups/g1/joinRequests/" + s, s);
            GroupScreens.put("User/" + s + "/joinRequests/g1", "g1");
        }
        QuestScreens.signedIn("t1", "Ogretmen");
        YapsMainActivity teacher = GroupScreens.openGroupTab();
        BottomNavigationView nav = teacher.findViewById(R.id.bottom_nav);
        // With two requests pending, the group tab's bottom-nav item carries a badge.
        assertNotNull(nav.getBadge(R.id.nav_group));
        GroupScreens.rowOf(teacher.findViewById(R.id.groups_rv), "Matematik 5A").performClick();
        // Idling lets the navigation to the members screen finish, so shown() returns the members
        // fragment rather than the list.
        shadowOf(getMainLooper()).idle();
        RecyclerView members = GroupScreens.shown(teacher).requireView().findViewById(R.id.members_rv);
        GroupScreens.rowOf(members, "Öğrenci s2").findViewById(R.id.verify_btn).performClick();
        // Accepting is asynchronous; the poll waits for the student's joinedGroups entry before
        // the count is read.
        Screens.idleUntil(() -> MainUsers.exists("User/s2/joinedGroups/g1"));
        // Two requests minus the accepted one leaves 1, so the derived count is 1 and the badge
        // must still be there.
        assertEquals(1L, GroupScreens.get("User/t1/numberOfJoinRequest"));
        assertNotNull(nav.getBadge(R.id.nav_group));
        GroupScreens.rowOf(members, "Öğrenci s3").findViewById(R.id.reject_btn).performClick();
        GroupScreens.clickDialogButton(teacher.getString(R.string.yes_up));
        // Rejecting the last request drops the count to zero, and the badge disappears once that
        // update reaches the screen, hence the poll rather than a single idle.
        Screens.idleUntil(() -> nav.getBadge(R.id.nav_group) == null);

        // the accepted student's group tab lists the group once, joined
        QuestScreens.signedIn("s2", "Ogrenci");
        RecyclerView groups = GroupScreens.openGroupTab().findViewById(R.id.groups_rv);
        GroupScreens.rowOf(groups, "Matematik 5A");
        // Exactly one row proves the group is not listed twice, once as joined and once from the
        // request the student had made.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertFalse(GroupScreens.texts(groups).contains(teacher.getString(R.string.group_pending)));
    }

    @Test
    public void aPostEndsAtOnceWhenDueAlreadyElseWhenItsTimeComes() {
        GroupScreens.group("g1", "7-A", "t1", "s1");
        long now = System.currentTimeMillis();
        // Created 10 minutes ago and due in 5, so its stored duration is 15 minutes and it is
        // still running when the tab first opens.
        post("p1", now - 10 * MINUTE, now + 5 * MINUTE);
        // Due two days ago, so it must be ended as soon as it is read.
        post("p2", now - 3 * QuestScreens.DAY, now - 2 * QuestScreens.DAY);
        // Due in two days, so it stays ongoing for the whole test.
        post("p3", now - 5 * MINUTE, now + 2 * QuestScreens.DAY);

        QuestScreens.signedIn("t1", "Ogretmen");
        // Page 1 of the posts tab is the finished list; page 0 is the ongoing list.
        PostTaskCompletedFragment finished = QuestScreens.page(QuestScreens.openPostsTab(), 1);
        GroupScreens.rowOf(finished.binding.postsRv, "p2 görev 1");
        // At first only p2 has ended.
        assertEquals(1, finished.binding.postsRv.getAdapter().getItemCount());
        // p1's due time comes; the tab, opened again, lists it as ended too
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(6));
        finished = QuestScreens.page(QuestScreens.openPostsTab(), 1);
        GroupScreens.rowOf(finished.binding.postsRv, "p1 görev 1");
        // Reopened, the finished list now holds p2 and p1.
        assertEquals(2, finished.binding.postsRv.getAdapter().getItemCount());

        // the student's ongoing list keeps only the post that has not ended
        QuestScreens.signedIn("s1", "Ogrenci");
        PostsFragment posts = QuestScreens.openPostsTab();
        // The student's ongoing page drops both ended posts and keeps only p3.
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        GroupScreens.rowOf(ongoing.binding.postsRv, "p3 görev 1");
        assertEquals(1, ongoing.binding.postsRv.getAdapter().getItemCount());
    }

    @Test
    public void theFeedShowsTheOtherPostAfterTheTeacherDeletesOne() {
        GroupScreens.group("g1", "7-A", "t1", "s1");
        GroupScreens.put("User/t1/joinedGroups/g1", "g1");
        GroupScreens.put("User/s1/joinedGroups/g1", "g1");
        // p1 is written after p2, which is why the feed is expected to open on p1.
        QuestScreens.post("p2", "t1", 30, QuestScreens.DAY, false);
        QuestScreens.post("p1", "t1", 30, 10 * MINUTE, false);
        Map<String, Object> report = new HashMap<>();
        report.put("reportedPostId", "p1");
        report.put("reportedUserId", "s1");
        // One report against p1 makes its numberOfReports 1, which gives the teacher's option
        // button the report sheet with the delete action.
        GroupScreens.put("Reports/r1", report);

        // the feed opens on the newest post, p1; the teacher deletes it through the report sheet
        QuestScreens.signedIn("t1", "Ogretmen");
        YapsMainActivity teacher = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        // The poll requires a resumed page, loaded post data and a report count of 1, so the click
        // below opens the sheet for p1 with its report already counted.
        Screens.idleUntil(() -> page(teacher) != null && page(teacher).getViewModel().postData.getValue() != null
                && page(teacher).getViewModel().postData.getValue().numberOfReports == 1);
        page(teacher).binding.btnOption.performClick();
        // A one-element array lets the lambda hand the found sheet back to the test.
        ReportTeacherSheet[] sheet = new ReportTeacherSheet[1];
        Screens.idleUntil(() -> {
            for (Fragment f : page(teacher).getChildFragmentManager().getFragments())
                if (f instanceof ReportTeacherSheet) sheet[0] = (ReportTeacherSheet) f;
            // Waits until the sheet's view binding exists and its description shows the count, so
            // the delete button is bound before it is clicked.
            return sheet[0] != null && sheet[0].binding != null && sheet[0].binding.tvReportDesc.getText().toString().contains("1");
        });
        // Delete asks for confirmation, answered by the dialog button below.
        sheet[0].binding.deleteContentReportButton.performClick();
        GroupScreens.clickDialogButton(teacher.getString(R.string.delete_up));
        // After the delete, the resumed feed page moves on to p2.
        Screens.idleUntil(() -> page(teacher) != null && "p2".equals(page(teacher).postId));

        QuestScreens.signedIn("s1", "Ogrenci");
        YapsMainActivity student = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        // A student's freshly built feed also lands on p2, so the deleted post is no longer served
        // to others.
        Screens.idleUntil(() -> page(student) != null && "p2".equals(page(student).postId));
    }

    /** VideoPosts/{id} of g1 by t1 with quest "{id} görev 1", as the new-post screen writes it: no isExpired. */
    private static void post(String id, long created, long due) {
        // Only the fields the tests rely on are written; there is deliberately no isExpired key,
        // so ended state must come from the timestamps.
        Map<String, Object> post = new HashMap<>();
        post.put("creatorId", "t1");
        post.put("groupId", "g1");
        post.put("questPoint", 30L);
        post.put("isActive", true);
        post.put("createTimestamp", created);
        // Due time is stored as a duration from creation: created now minus 10 minutes and due now
        // plus 5 minutes gives 900,000 ms.
        post.put("dueInMiliSeconds", due - created);
        post.put("videoQuests", Collections.singletonMap("q1", Collections.singletonMap("title", id + " görev 1")));
        GroupScreens.put("VideoPosts/" + id, post);
    }

    /** The home feed's page on screen. */
    private static PostListItemFragment page(YapsMainActivity activity) {
        // Returns null while the selected tab has no primary fragment yet, so idleUntil callers
        // keep polling instead of failing.
        Fragment home = GroupScreens.shown(activity);
        if (home == null) return null;
        // Only the resumed child counts, because neighbouring pages of the feed can be created
        // without being on screen.
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (f instanceof PostListItemFragment && f.isResumed()) return (PostListItemFragment) f;
        return null;
    }
}
