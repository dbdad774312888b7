/*
 * Walks a student through answering a quest from the home feed, end to end. It signs a student
 * into a group, creates a post, launches the main activity and opens the quest screen from the
 * feed row. It then enters a text answer through the add-description sheet and attaches files
 * through the system document picker. Last it submits and checks the saved answer, the uploaded
 * file and the awarded points in the Database. The order matters: the answer and a file under the
 * size limit must be set before submit, and the result dialog must be closed before the feed is
 * read again.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.QuestHandlerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.AddDescriptionFragment;

/** Job 17 from the main screen's home feed: a student answers a quest with a text and a file under 5 MB. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestTest {

    @Test
    public void studentAnswersAQuestWithTextAndFile() {
        AuthTestSupport.freshInstall();
        Map<String, Object> fields = new HashMap<>();
        // Starting points at zero lets the wait after submit tell the award apart from earlier
        // points.
        fields.put("userPoints", 0L);
        // The joinedGroups entry links the student to group g1, so that group's post reaches the
        // student's feed.
        fields.put("joinedGroups", Collections.singletonMap("g1", "g1"));
        String student = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", fields);
        QuestScreens.user("t1", "Ayşe Yılmaz", "Ogretmen");
        GroupScreens.group("g1", "7-A", "t1", student);
        QuestScreens.post("p1", "t1", 30, 10 * QuestScreens.MINUTE, false);
        YapsMainActivity activity = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        // The feed page and its binding appear only after the main activity has loaded, so both
        // are polled before the quest row is clicked.
        Screens.idleUntil(() -> QuestScreens.feedPage(activity) != null && QuestScreens.feedPage(activity).binding != null);

        GroupScreens.rowOf(QuestScreens.feedPage(activity).binding.questRv, "p1 görev 1").performClick();
        Screens.idleUntil(() -> GroupScreens.shown(activity) instanceof QuestHandlerFragment);
        QuestHandlerFragment screen = (QuestHandlerFragment) GroupScreens.shown(activity);
        assertTrue(GroupScreens.texts(screen.binding.root).contains("p1 görev 1"));

        screen.binding.addDescriptionBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // The sheet is a child fragment of the quest screen and is found by its tag, so it must be
        // looked up on the child manager after the looper has idled.
        AddDescriptionFragment sheet = (AddDescriptionFragment) screen.getChildFragmentManager().findFragmentByTag("AddDescriptionFragment");
        sheet.binding.taskDescriptionTil.getEditText().setText("  Cevabım 12  ");
        sheet.binding.addBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // The saved answer is the typed text with its leading and trailing spaces trimmed.
        assertEquals("Cevabım 12", screen.questAnswer.answer);

        // a file of 5 MB is refused, one a byte smaller is kept
        pickFile(screen, "video.mp4", 5 * 1024 * 1024);
        assertFalse(screen.fileAttached);
        assertTrue(AuthTestSupport.texts(activity).contains(screen.getString(R.string.max_file_size_error)));
        // 5 * 1024 * 1024 is 5,242,880 bytes, so the accepted file is 5,242,879 bytes.
        pickFile(screen, "odev.pdf", 5 * 1024 * 1024 - 1);
        assertTrue(screen.fileAttached);

        screen.binding.submitBtn.performClick();
        String answer = "VideoPosts/p1/videoQuests/q1/completedUsers/" + student;
        // Submitting writes the answer under q1's completedUsers and raises the student's points
        // from 0 to 10. The comparison needs a Long 10, so the poll ends only once the stored
        // value is read back as that type.
        Screens.idleUntil(() -> GroupScreens.get(answer) != null && Long.valueOf(10L).equals(GroupScreens.get("User/" + student + "/userPoints")));
        assertEquals("Cevabım 12", GroupScreens.get(answer + "/answer"));
        // The files node is keyed by an id the test cannot know, so the first entry's value is
        // taken as the one file.
        Map<?, ?> file = (Map<?, ?>) ((Map<?, ?>) GroupScreens.get(answer + "/files")).values().iterator().next();
        assertEquals("odev.pdf", file.get("fileName"));
        assertTrue(((String) file.get("storageRef")).startsWith("/postFiles/p1/q1/"));
        // The file URL is turned back into a local path, and the file must exist there.
        assertTrue(new File(android.net.Uri.parse((String) file.get("fileUrl")).getPath()).exists());

        // the result dialog's okay goes back to the post page, where the quest shows done
        GroupScreens.clickDialogButton(screen.getString(R.string.okay_up));
        Screens.idleUntil(() -> QuestScreens.feedPage(activity) != null && QuestScreens.feedPage(activity).binding != null);
        // After the dialog the feed is rebuilt, and the quest now appears in the row that holds
        // the text YAP•tım.
        assertTrue(GroupScreens.texts(GroupScreens.rowOf(QuestScreens.feedPage(activity).binding.questRv, "YAP•tım")).contains("p1 görev 1"));
    }

    /** Picks a document in the system picker the add-file button opens. */
    private static void pickFile(QuestHandlerFragment screen, String name, long size) {
        // The click must start the picker for a result; the intent is consumed here, so each call
        // needs a new click.
        screen.binding.addFileBtn.performClick();
        ShadowActivity activity = shadowOf(screen.requireActivity());
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The result is fed back as RESULT_OK with a document URI that carries the given name and
        // size, which is what the size check reads.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(QuestScreens.document(name, size)));
        shadowOf(getMainLooper()).idle();
    }
}
