package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.view.PostsFragment;
import com.drabetec.tiktak.view.QuestHandlerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import app.ui.AddDescriptionFragment;
import app.ui.PostListFragment;
import app.ui.PostTaskCompletedFragment;

/** Jobs 17 and 18 from the main screen: answer a quest, the posts tabs. */
@RunWith(RobolectricTestRunner.class)
public class QuestsTest {

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    /** Opens the answer screen of a quest as the post page does (QuestSelectionHandler). */
    static QuestHandlerFragment openAnswerScreen(PostsFragment posts, PostData post, int quest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("postData", post);
        bundle.putParcelable("questData", post.videoQuests.get(quest));
        NavHostFragment.findNavController(posts).navigate(R.id.questHandlerFragment, bundle);
        shadowOf(getMainLooper()).idle();
        return (QuestHandlerFragment) GroupScreens.shown(posts.requireActivity());
    }

    /** Picks a document in the system picker the add-file button opens. */
    static void pickFile(QuestHandlerFragment screen, String name, long size) {
        screen.binding.addFileBtn.performClick();
        ShadowActivity activity = shadowOf(screen.requireActivity());
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(QuestScreens.document(name, size)));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void studentAnswersAQuestWithTextAndFile() {
        String student = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.singletonMap("userPoints", 0L));
        QuestScreens.user("t1", "Ayşe Yılmaz", "Ogretmen");
        GroupScreens.group("g1", "7-A", "t1", student);
        QuestScreens.post("p1", "t1", 30, 10 * QuestScreens.MINUTE, false);

        PostsFragment posts = QuestScreens.openPostsTab();
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        Screens.idleUntil(() -> ongoing.postAdapter.getItemCount() == 1);
        QuestHandlerFragment screen = openAnswerScreen(posts, ongoing.postAdapter.getTasks().get(0), 0);
        assertTrue(GroupScreens.texts(screen.binding.root).contains("p1 görev 1"));

        screen.binding.titleText.performClick();
        shadowOf(getMainLooper()).idle();
        AddDescriptionFragment sheet = (AddDescriptionFragment) screen.getChildFragmentManager().findFragmentByTag("AddDescriptionFragment");
        sheet.binding.inputField.getEditText().setText("  Cevabım 12  ");
        sheet.binding.closeIcon.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Cevabım 12", screen.questAnswer.answer);
        pickFile(screen, "odev.pdf", 2048);
        assertTrue(screen.fileAttached);

        screen.binding.submitBtn.performClick();
        String answer = "VideoPosts/p1/videoQuests/q1/completedUsers/" + student;
        Screens.idleUntil(() -> GroupScreens.get(answer) != null && Long.valueOf(10L).equals(GroupScreens.get("User/" + student + "/userPoints")));
        assertEquals("Cevabım 12", GroupScreens.get(answer + "/answer"));
        Map<?, ?> files = (Map<?, ?>) GroupScreens.get(answer + "/files");
        Map<?, ?> file = (Map<?, ?>) files.values().iterator().next();
        assertEquals("odev.pdf", file.get("fileName"));
        // the file went to Storage under postFiles/{postId}/{questId}/
        assertTrue(((String) file.get("storageRef")).startsWith("/postFiles/p1/q1/"));
        assertTrue(new File(android.net.Uri.parse((String) file.get("fileUrl")).getPath()).exists());
        // the result dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(GroupScreens.texts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.quest_completed)));
    }

    @Test
    public void teacherSeesOngoingAndFinishedPostsFlatAndByGroup() {
        String teacher = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        QuestScreens.user("s1", "Ali Veli", "Ogrenci");
        GroupScreens.group("g1", "7-A", teacher, "s1");
        QuestScreens.post("p1", teacher, 30, 10 * QuestScreens.MINUTE, false);
        QuestScreens.post("p2", teacher, 30, 3 * QuestScreens.DAY, true);

        PostsFragment posts = QuestScreens.openPostsTab();
        assertEquals("Devam Eden", posts.binding.selectionTabLayout.getTabAt(0).getText());
        assertEquals("Süresi Dolan", posts.binding.selectionTabLayout.getTabAt(1).getText());
        PostListFragment ongoing = QuestScreens.page(posts, 0);
        GroupScreens.rowOf(ongoing.binding.recyclerView, "p1 görev 1");
        assertEquals(1, ongoing.binding.recyclerView.getAdapter().getItemCount());
        // a teacher sees how many answers of all possible came in: 0 of 1 member x 3 quests
        assertTrue(GroupScreens.texts(ongoing.binding.recyclerView).contains("0/3"));

        PostTaskCompletedFragment finished = QuestScreens.page(posts, 1);
        GroupScreens.rowOf(finished.binding.recyclerView, "p2 görev 3");
        assertEquals(1, finished.binding.recyclerView.getAdapter().getItemCount());

        // grouped by group: a row per group with its name and member count, its posts below
        finished.binding.switchToggle.performClick();
        shadowOf(getMainLooper()).idle();
        View group = GroupScreens.rowOf(finished.binding.recyclerView, "7-A");
        assertTrue(GroupScreens.texts(group).contains("1 Üye"));
        assertTrue(GroupScreens.texts(group).contains("p2 görev 1"));
    }


}
