/*
 * End-to-end Robolectric test of the quest-completion screens reached from the home feed's post
 * page. It seeds a teacher and two students in group g1, post p1 with three quests, s1's answer to
 * q1 and a PDF attached to that answer. It then starts the main screen first as the teacher and
 * then as the student, through start. Along the way it checks the completed-users list, the
 * answers page and opening the file. It also checks that rows reused by UserCompleteAdapter and
 * QuestAdapter show only their new item.
 */
package com.yapsapp.aos;

import static com.yapsapp.aos.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.QuestCompleteByUserFragment;
import com.drabetec.tiktak.view.StudentAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.QuestAdapter;
import app.adapters.UserCompleteAdapter;
import app.model.UserDataWithQuestComplete;
import standin.LocalServer;

/** Job 19 from the home tab's post page: who completed a quest, a student's answers and their file. */
@RunWith(RobolectricTestRunner.class)
public class QuestCompleteTest {
    /**
     * Set by start; the second call replaces it after the first screen has been finished.
     */
    private YapsMainActivity activity;

    @Test
    public void teacherSeesWhoCompletedAndOpensTheAnswerFile_studentOpensOwnAnswers() throws Exception {
        AuthTestSupport.freshInstall();
        QuestScreens.user("t1", "Ayşe", "Ogretmen");
        QuestScreens.user("s1", "Ali", "Ogrenci");
        QuestScreens.user("s2", "Veli", "Ogrenci");
        GroupScreens.group("g1", "5-A", "t1", "s1", "s2");
        // Each user's joinedGroups also lists g1, next to the group's own member list written by
        // GroupScreens.group.
        for (String uid : new String[]{"t1", "s1", "s2"}) GroupScreens.put("User/" + uid + "/joinedGroups/g1", "g1");
        QuestScreens.post("p1", "t1", 30, QuestScreens.MINUTE, false);
        // The post's video URL points at a local video, so the feed page has something to load.
        GroupScreens.put("VideoPosts/p1/videoUrl", LocalServer.addVideo("ders.mp4", "video".getBytes()));
        QuestScreens.answer("p1", "q1", "s1", "Okudum");
        Map<String, Object> file = new HashMap<>();
        file.put("fileName", "cevap.pdf");
        // The file URL comes from QuestScreens.stored, so opening the file works on bytes that
        // really exist in Storage.
        file.put("fileUrl", QuestScreens.stored("postFiles/p1/q1/cevap.pdf", "%PDF-1.4 cevap".getBytes()));
        file.put("mimeType", "application/pdf");
        GroupScreens.put("VideoPosts/p1/videoQuests/q1/completedUsers/s1/files/f1", file);

        // the teacher taps the quest's 1/2 and sees the members: Ali done, Veli not yet
        start("t1", "Ogretmen");
        // "1/2" means one of the two students answered: s1 answered q1 and s2 answered nothing,
        // and the teacher is not counted.
        GroupScreens.rowOf(QuestScreens.feedPage(activity).binding.questRv, "1/2").performClick();
        idleUntil(() -> GroupScreens.shown(activity) instanceof QuestCompleteByUserFragment);
        RecyclerView users = ((QuestCompleteByUserFragment) GroupScreens.shown(activity)).binding.recyclerView;
        View ali = GroupScreens.rowOf(users, "Ali");
        View veli = GroupScreens.rowOf(users, "Veli");
        // Only the two students appear as rows; the teacher is not listed.
        assertEquals(2, users.getChildCount());
        assertTrue(GroupScreens.texts(veli).contains("Henüz yapmadı") && !GroupScreens.texts(ali).contains("Henüz yapmadı"));
        assertEquals(View.VISIBLE, ali.findViewById(R.id.ic_arrow).getVisibility());
        // a member whose user record is missing: a row reused for it does not keep showing Ali
        GroupScreens.put("Groups/g1/Users/s3/deviceModel", "test");
        UserCompleteAdapter adapter = ((QuestCompleteByUserFragment) GroupScreens.shown(activity)).adapter;
        idleUntil(() -> adapter.getItemCount() == 3);
        List<String> ids = new ArrayList<>();
        for (UserDataWithQuestComplete user : adapter.users) ids.add(user.userId);
        // A holder made outside the RecyclerView is bound to s1 and then at once to s3. After
        // idling, the name must be empty, so a late load for s1 must not land on the row now
        // showing s3.
        UserCompleteAdapter.UserCompleteViewHolder reused = adapter.createViewHolder(users, 0);
        adapter.onBindViewHolder(reused, ids.indexOf("s1"));
        adapter.onBindViewHolder(reused, ids.indexOf("s3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", reused.binding.userNameTv.getText().toString());

        // opens Ali's answers: his name as the title, each quest with the answer or "not done yet", the file opens
        ali.performClick();
        idleUntil(() -> GroupScreens.shown(activity) instanceof StudentAnswerFragment && GroupScreens.texts(GroupScreens.shown(activity).getView()).contains("cevap.pdf"));
        assertEquals("Ali", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        List<String> shown = GroupScreens.texts(GroupScreens.shown(activity).getView());
        // q2 and q3 have no answer, so they show "Henüz YAP•madı"; passing shown.toString as the
        // message prints every text if the check fails.
        assertTrue(shown.toString(), shown.contains("p1 görev 1") && shown.contains("Okudum") && shown.contains("Henüz YAP•madı"));
        GroupScreens.shown(activity).getView().findViewById(R.id.file_cv).performClick();
        Intent[] opened = new Intent[1];
        // The array lets the lambda store the intent it takes from the queue, and the wait allows
        // the file to be fetched before the viewer is started.
        idleUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        // The file is expected to be shared through a content Uri under the app's provider
        // authority rather than as a file path.
        assertTrue(opened[0].getData().toString(), opened[0].getData().toString().startsWith("content://com.yapsapp.aos.provider/"));

        // the student taps the answered quest ("YAP•tım") and sees "YANITLARIM"
        activity.finish();
        start("s1", "Ogrenci");
        // a quest row reused for an unanswered quest drops the done mark
        RecyclerView questRv = QuestScreens.feedPage(activity).binding.questRv;
        QuestAdapter quests = (QuestAdapter) questRv.getAdapter();
        RecyclerView.ViewHolder reusedQuest = quests.createViewHolder(questRv, 0);
        // Finds the index of the first completed quest; this relies on s1 having answered q1,
        // since nothing else marks a quest completed.
        int done = 0;
        while (!quests.quests.get(done).isCompleted) done++;
        quests.onBindViewHolder(reusedQuest, done);
        // Chooses the other index, 1 when done is 0 and 0 otherwise; with only one answered quest,
        // that index is an unanswered one.
        quests.onBindViewHolder(reusedQuest, done == 0 ? 1 : 0);
        assertEquals(View.GONE, reusedQuest.itemView.findViewById(R.id.done_quest_iv).getVisibility());
        GroupScreens.rowOf(QuestScreens.feedPage(activity).binding.questRv, "YAP•tım").performClick();
        idleUntil(() -> GroupScreens.shown(activity) instanceof StudentAnswerFragment && GroupScreens.texts(GroupScreens.shown(activity).getView()).contains("Okudum"));
        assertEquals("YANITLARIM", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    /**
     * Sets the prefs for uid, grants storage writes and runs the activity through setup. It then
     * waits until the feed page exists, has its binding and shows at least one quest row, since a
     * test reads that list next.
     */
    private void start(String uid, String role) {
        QuestScreens.signedIn(uid, role);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        idleUntil(() -> QuestScreens.feedPage(activity) != null && QuestScreens.feedPage(activity).binding != null && QuestScreens.feedPage(activity).binding.questRv.getChildCount() > 0);
    }
}
