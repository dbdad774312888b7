/*
 * Checks the screen that lists every student's progress on one post. Each test first builds users,
 * a group and a post through QuestScreens and GroupScreens. It then opens the posts tab, clicks
 * the post's status area and reads each student's row on the AllQuestCompleteListFragment that
 * opens. A row shows the student's points and three tick icons, one per quest. The second test
 * removes the post's quests to show that students are still listed, with zero points and no ticks.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.drabetec.tiktak.view.PostsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.quest.complete.list.AllQuestCompleteListFragment;
import app.ui.PostListFragment;

/** Job 20 from the main screen's posts tab: all quests of a post by student, points and ticks. */
@RunWith(RobolectricTestRunner.class)
public class AllQuestsTest {

    /**
     * Each test starts from an empty Auth and Database, so the users, groups and answers below are
     * the only data on screen.
     */
    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    @Test
    public void teacherSeesEachStudentsPointsAndTicks() {
        String teacher = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        QuestScreens.user("s1", "Ali Veli", "Ogrenci");
        QuestScreens.user("s2", "Can Demir", "Ogrenci");
        GroupScreens.group("g1", "7-A", teacher, "s1", "s2");
        QuestScreens.post("p1", teacher, 31, 10 * QuestScreens.MINUTE, false);
        // Only the first student answers, and only quests q1 and q3, which sets up the gap in the
        // middle of the ticks checked below.
        QuestScreens.answer("p1", "q1", "s1", "cevap 1");
        QuestScreens.answer("p1", "q3", "s1", "cevap 3");

        PostsFragment posts = QuestScreens.openPostsTab();
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        View post = GroupScreens.rowOf(ongoing.binding.postsRv, "p1 görev 1");
        // The post row counts answers against slots: two answers out of two students times three
        // quests gives 2/6.
        assertTrue(GroupScreens.texts(post).contains("2/6"));
        post.findViewById(R.id.task_status_layout).performClick();
        // Idling runs the fragment transaction the click starts, so shown() below returns the new
        // list screen and not the posts tab.
        shadowOf(getMainLooper()).idle();

        AllQuestCompleteListFragment all = (AllQuestCompleteListFragment) GroupScreens.shown(posts.requireActivity());
        // 31 points over 3 quests give 10 per answered quest
        View ali = GroupScreens.rowOf(all.binding.recyclerView, "Ali Veli");
        assertTrue(GroupScreens.texts(ali).contains("20"));
        // Ticks follow the answered quests in order: q1 and q3 are set, q2 is not.
        assertEquals(Arrays.asList(true, false, true), ticks(ali));
        View can = GroupScreens.rowOf(all.binding.recyclerView, "Can Demir");
        // A student with no answers still gets a row, with zero points and no ticks.
        assertTrue(GroupScreens.texts(can).contains("0"));
        assertEquals(Arrays.asList(false, false, false), ticks(can));
    }

    @Test
    public void aPostSharedWithNoQuestsListsItsStudents() {
        String teacher = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        QuestScreens.user("s1", "Ali Veli", "Ogrenci");
        GroupScreens.group("g1", "7-A", teacher, "s1");
        QuestScreens.post("p1", teacher, 30, 10 * QuestScreens.MINUTE, false);
        // Writing null deletes the post's whole videoQuests node, so the post has no quests at
        // all.
        GroupScreens.put("VideoPosts/p1/videoQuests", null);

        PostsFragment posts = QuestScreens.openPostsTab();
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        // The list fills in after the data loads, so the test waits until the single post is
        // listed before it looks up its row.
        Screens.idleUntil(() -> ongoing.postAdapter.getItemCount() == 1);
        View post = GroupScreens.rowOf(ongoing.binding.postsRv, "01 Gün");
        post.findViewById(R.id.task_status_layout).performClick();
        shadowOf(getMainLooper()).idle();

        AllQuestCompleteListFragment all = (AllQuestCompleteListFragment) GroupScreens.shown(posts.requireActivity());
        View ali = GroupScreens.rowOf(all.binding.recyclerView, "Ali Veli");
        assertTrue(GroupScreens.texts(ali).contains("0"));
        assertEquals(Arrays.asList(false, false, false), ticks(ali));
    }

    /**
     * Reads the three tick icons of a row in order; an icon counts as ticked only when its
     * drawable was made from the green check resource, whatever else it shows.
     */
    private static List<Boolean> ticks(View row) {
        List<Boolean> ticks = new ArrayList<>();
        for (int id : new int[]{R.id.complete_ic_1, R.id.complete_ic_2, R.id.complete_ic_3}) {
            ImageView tick = row.findViewById(id);
            ticks.add(shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_v1_green);
        }
        return ticks;
    }
}
