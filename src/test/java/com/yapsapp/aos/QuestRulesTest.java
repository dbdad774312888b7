/*
 * Robolectric tests of the rules under the posts tab and quest answers, checked on the data the
 * lists hold rather than on their rows. The first seeds four posts of different ages, expiry and
 * answer state for a student. It then expects the ongoing page and the finished page to list the
 * right posts. The second submits two answers through PostRepository and checks the student's
 * point total.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.model.QuestAnswer;
import com.drabetec.tiktak.view.PostsFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.repository.PostRepository;
import app.ui.PostListFragment;
import app.ui.PostTaskCompletedFragment;

/** The rules the posts tab and the answers rest on: ongoing versus finished posts, points per quest. */
@RunWith(RobolectricTestRunner.class)
public class QuestRulesTest {

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    /**
     * Sorting makes the assertions independent of the order in which the adapter lists its posts.
     */
    private static List<String> ids(List<PostData> posts) {
        List<String> ids = new ArrayList<>();
        for (PostData post : posts) {
            ids.add(post.postId);
        }
        Collections.sort(ids);
        return ids;
    }


    @Test
    public void ongoingAndFinishedPosts() {
        String student = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.emptyMap());
        QuestScreens.user("t1", "Ayşe Yılmaz", "Ogretmen");
        GroupScreens.group("g1", "7-A", "t1", student);
        // Ten minutes old, not expired and unanswered, so it only counts as ongoing.
        QuestScreens.post("open", "t1", 30, 10 * QuestScreens.MINUTE, false);
        // just posted: its video is still being processed, so it is listed after 3 minutes
        QuestScreens.post("fresh", "t1", 30, QuestScreens.MINUTE, false);
        // Three days old, flagged expired and past its due time, so it must not appear as ongoing.
        QuestScreens.post("expired", "t1", 30, 3 * QuestScreens.DAY, true);
        // Not expired but with all three quests answered, so it is ongoing and also finished for
        // this student.
        QuestScreens.post("done", "t1", 30, 10 * QuestScreens.MINUTE, false);
        for (String quest : new String[]{"q1", "q2", "q3"}) {
            QuestScreens.answer("done", quest, student, "cevap");
        }

        PostsFragment posts = QuestScreens.openPostsTab();
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        Screens.idleUntil(() -> ongoing.postAdapter.getItemCount() == 2);
        // open and done are listed, while fresh is left out by its age and expired by its flag.
        assertEquals(List.of("done", "open"), ids(ongoing.postAdapter.getTasks()));
        // a student's finished tab holds the posts whose quests they all answered
        PostTaskCompletedFragment finished = QuestScreens.page(posts, 1);
        Screens.idleUntil(() -> finished.allAdapter.getItemCount() == 1);
        assertEquals(List.of("done"), ids(finished.allAdapter.getTasks()));
        assertEquals("Tamamlanan", posts.binding.selectionTabLayout.getTabAt(1).getText());
    }

    @Test
    public void eachAnswerEarnsTheQuestPointDividedByTheNumberOfQuests() {
        // The student starts with 5 points.
        String student = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.singletonMap("userPoints", 5L));
        QuestScreens.user("t1", "Ayşe Yılmaz", "Ogretmen");
        GroupScreens.group("g1", "7-A", "t1", student);
        QuestScreens.post("p1", "t1", 100, 10 * QuestScreens.MINUTE, false);

        // two answers sent as the answer screen sends them
        for (String quest : new String[]{"q1", "q2"}) {
            // A new repository for each quest means questAnswerResult starts empty each time, so
            // the wait cannot be satisfied by the previous answer's result.
            PostRepository repository = new PostRepository(FirebaseDatabase.getInstance());
            QuestAnswer answer = new QuestAnswer();
            answer.answer = "cevap";
            repository.newQuestAnswer = answer;
            repository.submitQuestAnswer("p1", quest);
            Screens.idleUntil(() -> repository.questAnswerResult.getValue() != null);
            assertTrue(repository.questAnswerResult.getValue().success);
        }
        // 100 / 3 = 33 per quest (the remainder is dropped): 5 + 33 + 33
        Screens.idleUntil(() -> Long.valueOf(71L).equals(GroupScreens.get("User/" + student + "/userPoints")));
    }
}
