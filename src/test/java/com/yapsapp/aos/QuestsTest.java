/*
 * Robolectric tests of the posts tab as a teacher sees it. Each seeds groups and posts through
 * QuestScreens, opens the tab and reaches its pages with QuestScreens.page, then reads rows by
 * their texts. The first checks the tab labels, the answer counts, a live update, the expired page
 * and grouping by group. The second checks deadline labels and that a group row reused during
 * loading keeps its new group.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.view.PostsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.adapters.TaskGroupAdapter;
import app.ui.PostListFragment;
import app.ui.PostTaskCompletedFragment;

/** Job 18 from the main screen's posts tab: ongoing and finished posts, flat and by group. */
@RunWith(RobolectricTestRunner.class)
public class QuestsTest {

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }




    @Test
    public void teacherSeesOngoingAndFinishedPostsFlatAndByGroup() {
        String teacher = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        QuestScreens.user("s1", "Ali Veli", "Ogrenci");
        // One student, so a post with three quests allows 1 x 3 = 3 answers.
        GroupScreens.group("g1", "7-A", teacher, "s1");
        QuestScreens.post("p1", teacher, 30, 10 * QuestScreens.MINUTE, false);
        // Expired, so it belongs on the second tab.
        QuestScreens.post("p2", teacher, 30, 3 * QuestScreens.DAY, true);

        PostsFragment posts = QuestScreens.openPostsTab();
        assertEquals("Devam Eden", posts.binding.selectionTabLayout.getTabAt(0).getText());
        assertEquals("Süresi Dolan", posts.binding.selectionTabLayout.getTabAt(1).getText());
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        // Finds the row that shows the first quest's title of p1.
        GroupScreens.rowOf(ongoing.binding.postsRv, "p1 görev 1");
        assertEquals(1, ongoing.binding.postsRv.getAdapter().getItemCount());
        // a teacher sees how many answers of all possible came in: 0 of 1 member x 3 quests
        assertTrue(GroupScreens.texts(ongoing.binding.postsRv).contains("0/3"));
        // an answer that comes in while the list is open shows in the same row
        QuestScreens.answer("p1", "q1", "s1", "cevap 1");
        // After the answer the same row reads 1/3 and the count stays 1, so the update must change
        // the row and not add another.
        GroupScreens.rowOf(ongoing.binding.postsRv, "1/3");
        assertEquals(1, ongoing.binding.postsRv.getAdapter().getItemCount());

        PostTaskCompletedFragment finished = QuestScreens.page(posts, 1);
        GroupScreens.rowOf(finished.binding.postsRv, "p2 görev 3");
        assertEquals(1, finished.binding.postsRv.getAdapter().getItemCount());

        // grouped by group: a row per group with its name and member count, its posts below
        finished.binding.groupSw.performClick();
        shadowOf(getMainLooper()).idle();
        View group = GroupScreens.rowOf(finished.binding.postsRv, "7-A");
        assertTrue(GroupScreens.texts(group).contains("1 Üye"));
        assertTrue(GroupScreens.texts(group).contains("p2 görev 1"));
    }

    @Test
    public void postDueSoonShowsItsDay_groupRowReusedWhileLoadingKeepsItsGroup() {
        String teacher = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        GroupScreens.group("g1", "7-A", teacher);
        GroupScreens.group("g2", "7-B", teacher);
        QuestScreens.post("p1", teacher, 30, 10 * QuestScreens.MINUTE, false);
        QuestScreens.post("p2", teacher, 30, 10 * QuestScreens.MINUTE, false);
        // p2 moves to g2 and falls due in an hour, so one group holds each post and only p2 is due
        // soon.
        GroupScreens.put("VideoPosts/p2/groupId", "g2");
        GroupScreens.put("VideoPosts/p2/dueTimestamp", System.currentTimeMillis() + 60 * QuestScreens.MINUTE);

        PostListFragment ongoing = QuestScreens.page(QuestScreens.openPostsTab(), 0);
        // due within the hour: today (or tomorrow, just before midnight); due in two days: its date
        String soon = ((TextView) GroupScreens.rowOf(ongoing.binding.postsRv, "p2 görev 1").findViewById(R.id.deadline_tv)).getText().toString();
        assertTrue(soon, soon.startsWith("Bugün ") || soon.startsWith("Yarın "));
        String later = ((TextView) GroupScreens.rowOf(ongoing.binding.postsRv, "p1 görev 1").findViewById(R.id.deadline_tv)).getText().toString();
        // A post due later shows its date and time as dd/dd dd:dd digits.
        assertTrue(later, later.matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));

        // a group row reused for 7-B while 7-A still loads shows 7-B
        TaskGroupAdapter groups = ongoing.groupAdapter;
        // Index of g1 in the adapter, since the order of the groups is not fixed.
        int a = "g1".equals(groups.groups.get(0).getGroupId()) ? 0 : 1;
        // One holder is bound to 7-B and idled, then bound to 7-A and back to 7-B with no idle in
        // between. After the final idle it must still read 7-B, so a late result for 7-A must not
        // overwrite the row.
        RecyclerView.ViewHolder row = groups.createViewHolder(ongoing.binding.postsRv, 0);
        groups.onBindViewHolder(row, 1 - a);
        shadowOf(getMainLooper()).idle();
        groups.onBindViewHolder(row, a);
        groups.onBindViewHolder(row, 1 - a);
        shadowOf(getMainLooper()).idle();
        assertEquals("7-B", ((TextView) row.itemView.findViewById(R.id.group_name_tv)).getText().toString());
    }


}
