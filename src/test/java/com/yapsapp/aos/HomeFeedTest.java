/*
 * Runs the main activity's home tab under Robolectric against database and storage data seeded in
 * setUp, and checks that feed actions reach the stored data. The actions covered are seeing and
 * liking a post, post detail and file opening, comments and replies, reporting and deleting, and
 * dropping expired or deleted posts. Each test signs a user in with start, which builds
 * YapsMainActivity and waits until the post page is shown. page, current and sheet walk the
 * fragment managers to find the visible post page, the top screen and its bottom sheets. put and
 * get write and read database paths, idling the main looper so listeners run before the test goes
 * on.
 */
package com.yapsapp.aos;

import static com.yapsapp.aos.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.adapters.LikeAdapter;
import app.adapters.PostDetailQuestAdapter;
import app.camera.video.UserPrefs;
import app.report.ReportTeacherSheet;
import app.report.ui.ReportFragment;
import app.ui.CommentBottomSheetFragment;
import app.ui.LikeBottomSheetFragment;

import com.drabetec.tiktak.activities.DocumentPreviewActivity;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.HomeFragment;
import com.drabetec.tiktak.view.PostDetailFragment;
import com.drabetec.tiktak.view.PostListItemFragment;
import com.karumi.dexter.DexterActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 14, 15, 16 and 21 from the main screen's home tab, on data made in the Database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Replaced by every start or start2 call, and read by page, current and addPreviews, so those
     * helpers only work after one of them; a test that switches user finishes the old activity
     * first.
     */
    private YapsMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset and LocalServer.install come before any put, because put and get go through
        // FirebaseDatabase.getInstance() and the seeded data must land in the setup each test
        // begins with.
        FirebaseDatabase.resetForTests();
        LocalServer.install();
        // The returned string is stored as the post's videoUrl below.
        String video = LocalServer.addVideo("ders.mp4", "video".getBytes());
        long now = System.currentTimeMillis();
        // s1 and s2 carry userRole "Ogrenci" and t1 "Ogretmen", the same values the tests pass to
        // start; all three list g1 in joinedGroups.
        put("User/s1", map("name", "Ali", "userRole", "Ogrenci", "joinedGroups", map("g1", "g1")));
        put("User/s2", map("name", "Veli", "userRole", "Ogrenci", "joinedGroups", map("g1", "g1")));
        put("User/t1", map("name", "Ayse", "userRole", "Ogretmen", "joinedGroups", map("g1", "g1")));
        // Users of g1 lists only s1 and s2, while groupOwner names t1; the groupName "5-A" is the
        // text start waits for on the post page.
        put("Groups/g1", map("groupName", "5-A", "groupOwner", "t1", "Users", map("s1", map("createdAt", 1L), "s2", map("createdAt", 1L))));
        // Writes a small file that begins with a PDF header and uploads it under postFiles/p1,
        // giving the post one attached file whose preview job15 expects to start with "PDF: ".
        File pdf = File.createTempFile("odev", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n".getBytes());
        FirebaseStorage.getInstance().getReference().child("postFiles/p1/odev.pdf").putFile(Uri.fromFile(pdf));
        // Lets the upload task run before its download URL is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.tasks.Task<Uri> url = FirebaseStorage.getInstance().getReference().child("postFiles/p1/odev.pdf").getDownloadUrl();
        // getDownloadUrl returns a Task, so getResult is only read once idleUntil has seen it
        // complete.
        idleUntil(url::isComplete);
        // This URL goes into the post's files entry, so tapping the file link in post detail
        // fetches this upload.
        String fileUrl = url.getResult().toString();
        // What the new-post screen writes; the back end stand-in adds the members' User/{uid}/posts entries.
        put("VideoPosts/p1", map("creatorId", "t1", "groupId", "g1", "videoUrl", video, "vimeoToken", LocalServer.VIMEO_TOKEN,
                "questPoint", 6L, "dueInMiliSeconds", 86400000L, "createTimestamp", now,
                "videoQuests", map("q1", map("title", "Kitabi oku", "description", "Ilk bolum")),
                "files", map("f1", map("fileName", "odev.pdf", "fileUrl", fileUrl, "mimeType", "application/pdf"))));
        // The post above has createTimestamp now and dueInMiliSeconds 86400000, which is 24 hours,
        // so job14 can wait for a two-digit hh:mm:ss timer; questPoint 6 is the "6" job15 looks
        // for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the user in, then grants the storage permission so a file tap opens the preview
     * directly; the second job15 test denies it again after start to force the permission screen.
     */
    private void start(String uid, String role) {
        QuestScreens.signedIn(uid, role);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        // page() is looked up again on every check because the post page fragment can be replaced
        // while the feed loads; the group name "5-A" shows that the g1 post is bound.
        idleUntil(() -> page() != null && page().binding != null && "5-A".contentEquals(page().binding.groupNameTv.getText()));
    }

    @Test
    public void job14_homeFeedPostPageLikeAndLikers() throws Exception {
        start("s1", "Ogrenci");
        // Captured once, so the lambdas below keep testing this page instance.
        PostListItemFragment page = page();
        assertEquals("Ayse", page.binding.publisherNameTv.getText().toString());
        // One quest row, from the single seeded quest q1.
        assertEquals(1, page.binding.questRv.getAdapter().getItemCount());
        idleUntil(() -> page.binding.timerValueTv.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Opening the page is expected to mark p1 as seen in s1's own posts entry.
        idleUntil(() -> Boolean.TRUE.equals(get("User/s1/posts/p1/seen")));
        // the video plays: the play icon hides
        idleUntil(() -> page.binding.playIv.getVisibility() == View.GONE);
        // like, then unlike
        page.binding.likeBtn.performClick();
        // The like writes s1 under the post's likedUsers, and the count reaches 1 because s1 is
        // the only liker.
        idleUntil(() -> get("VideoPosts/p1/likedUsers/s1") != null);
        idleUntil(() -> "1".contentEquals(page.binding.likeCountTv.getText()));
        // A second click toggles the like off, and the likedUsers entry must disappear.
        page.binding.likeBtn.performClick();
        idleUntil(() -> get("VideoPosts/p1/likedUsers/s1") == null);
        // Likes from s2 and s1 are written directly so the liker list has two rows, and only s1
        // gets an avatar.
        put("VideoPosts/p1/likedUsers/s2/createdAt", System.currentTimeMillis());
        put("VideoPosts/p1/likedUsers/s1/createdAt", System.currentTimeMillis());
        put("User/s1/avatarURL", QuestScreens.stored("avatars/s1.jpg", "jpg".getBytes()));
        // the teacher sees who liked
        activity.finish();
        // Restarting as t1 gives a teacher session on the same data.
        start("t1", "Ogretmen");
        // For t1 the like button is expected to open LikeBottomSheetFragment instead of liking;
        // the wait ends once s2's name is listed.
        page().binding.likeBtn.performClick();
        idleUntil(() -> sheet(LikeBottomSheetFragment.class) != null && texts(sheet(LikeBottomSheetFragment.class).getView()).contains("Veli"));
        // a liker row reused for a user with a photo drops the initials of the one before
        LikeAdapter likers = sheet(LikeBottomSheetFragment.class).adapter;
        // One view holder bound twice imitates a recycled row: first for the liker without an
        // avatar, then for the one with it.
        RecyclerView.ViewHolder reused = likers.createViewHolder(sheet(LikeBottomSheetFragment.class).binding.likesRv, 0);
        // The order of likeList is not fixed, so the index of s2, who has no avatar, is looked up;
        // 1 - veli is then s1.
        int veli = "s2".equals(likers.likeList.get(0).getUserId()) ? 0 : 1;
        likers.onBindViewHolder(reused, veli);
        likers.onBindViewHolder(reused, 1 - veli);
        // Lets any queued image work finish before the initials view is checked for being empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) reused.itemView.findViewById(R.id.first_two_letters)).getText().toString());
    }

    @Test
    public void job15_postDetailAndFile() {
        // q2 has an empty description, so the detail list has one quest row with a description and
        // one without.
        put("VideoPosts/p1/videoQuests/q2", map("title", "Ozet yaz", "description", ""));
        start("s1", "Ogrenci");
        // The info button opens PostDetailFragment; the wait ends when the attached files list
        // holds its one row, for f1.
        page().binding.btnInfo.performClick();
        idleUntil(() -> current() instanceof PostDetailFragment && ((PostDetailFragment) current()).binding != null
                && ((PostDetailFragment) current()).binding.attachedFilesTv.getChildCount() == 1);
        List<String> shown = texts(current().getView());
        // Checks the seeded questPoint, group name, t1's name, quest title and file name; on
        // failure the message prints every visible text.
        assertTrue(shown.toString(), shown.contains("6") && shown.contains("5-A") && shown.contains("Ayse") && shown.contains("Kitabi oku") && shown.contains("odev.pdf"));
        // a quest row reused from the one without a description shows the next one's description
        RecyclerView questList = ((PostDetailFragment) current()).binding.tasksRv;
        PostDetailQuestAdapter quests = (PostDetailQuestAdapter) questList.getAdapter();
        RecyclerView.ViewHolder reused = quests.createViewHolder(questList, 0);
        // As with the likers, row order is not fixed, so the quest with the empty description is
        // bound first and the other second, and the description view must then be visible.
        int empty = quests.quests.get(0).getDescription().isEmpty() ? 0 : 1;
        quests.onBindViewHolder(reused, empty);
        quests.onBindViewHolder(reused, 1 - empty);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.quest_desc_tv).getVisibility());
        RecyclerView files = ((PostDetailFragment) current()).binding.attachedFilesTv;
        // With the permission granted in start, this tap is expected to start
        // DocumentPreviewActivity.
        files.getChildAt(0).findViewById(R.id.file_name_link_tv).performClick();
        Intent[] opened = new Intent[1];
        // A one-slot array holds the intent because the lambda cannot assign a local variable.
        idleUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(DocumentPreviewActivity.class.getName(), opened[0].getComponent().getClassName());
        // Builds the preview from the very intent the app sent, so it opens the uploaded file.
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, opened[0]).setup().get();
        assertTrue(texts(preview.findViewById(R.id.pdfView)).toString(), texts(preview.findViewById(R.id.pdfView)).get(0).startsWith("PDF: "));
    }

    @Test
    public void job15_aFileTappedAgainWhileThePermissionIsAskedIsNotFetched() {
        start("s1", "Ogrenci");
        // Denied after start, so the next file tap must go through the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page().binding.btnInfo.performClick();
        idleUntil(() -> current() instanceof PostDetailFragment && ((PostDetailFragment) current()).binding != null
                && ((PostDetailFragment) current()).binding.attachedFilesTv.getChildCount() == 1);
        View link = ((PostDetailFragment) current()).binding.attachedFilesTv.getChildAt(0).findViewById(R.id.file_name_link_tv);
        link.performClick();
        // The first tap starts DexterActivity to ask for the permission.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // tapped again while the permission is asked, then the user grants it
        link.performClick();
        // The second tap above happens while the request is still open; the grant result 0 is
        // PackageManager.PERMISSION_GRANTED.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        // the file opens once
        List<Intent> previews = new ArrayList<>();
        // Collects until the first preview starts, then advances the looper two seconds so a later
        // second start would also be caught; the total must stay 1.
        idleUntil(() -> addPreviews(previews) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, addPreviews(previews));
    }

    /**
     * Drains every started activity, keeping only DocumentPreviewActivity intents, and returns the
     * running total of the list it is given, so repeated calls add up.
     */
    private int addPreviews(List<Intent> previews) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && DocumentPreviewActivity.class.getName().equals(next.getComponent().getClassName())) previews.add(next);
        }
        return previews.size();
    }

    @Test
    public void job16_commentReplyAndLike() {
        // A single seeded comment c1 by s2, so its row is the first child of the comment list.
        put("PostComments/p1/c1", map("createdFrom", "s2", "userComment", "Merhaba", "createdAt", 1L));
        start("s1", "Ogrenci");
        page().binding.commentBtn.performClick();
        idleUntil(() -> sheet(CommentBottomSheetFragment.class) != null && texts(sheet(CommentBottomSheetFragment.class).getView()).contains("Veli"));
        CommentBottomSheetFragment comments = sheet(CommentBottomSheetFragment.class);
        View row = comments.binding.commentsRv.getChildAt(0);
        row.findViewById(R.id.like_icon_iv).performClick();
        // Liking the comment stores s1 under its likedUsers with the value "s1".
        idleUntil(() -> "s1".equals(get("PostComments/p1/c1/likedUsers/s1")));
        // Answering pre-fills "@", the author's name and a space; the appended text makes "@Veli
        // tesekkurler".
        row.findViewById(R.id.give_answer_btn).performClick();
        EditText field = comments.binding.addedCommentEt;
        assertEquals("@Veli ", field.getText().toString());
        field.append("tesekkurler");
        comments.binding.sendCommentBtn.performClick();
        // The reply is stored under c1's answers rather than as a new top-level comment.
        idleUntil(() -> get("PostComments/p1/c1/answers") != null);
        // The same field is reused for a plain comment once the reply has been sent.
        field.setText("Yeni yorum");
        comments.binding.sendCommentBtn.performClick();
        idleUntil(() -> Long.valueOf(3).equals(get("VideoPosts/p1/numberOfComments")));
        idleUntil(() -> texts(comments.getView()).contains("Yeni yorum") && texts(comments.getView()).contains("@Veli tesekkurler"));
    }

    @Test
    public void job21_studentReportsAndWithdraws_teacherDeletes() {
        start("s1", "Ogrenci");
        page().binding.btnOption.performClick();
        idleUntil(() -> sheet(ReportFragment.class) != null && texts(sheet(ReportFragment.class).getView()).contains("İçerikle ilgili sorun bildir"));
        ReportFragment report = sheet(ReportFragment.class);
        // Walks the report menu: a category row, a reason, back, the same reason again, then the
        // final reason, which sends one report.
        clickRow(report.binding.rvReport, "İçerikle ilgili sorun bildir");
        clickRow(report.binding.rvReport, "Bu içerik beni rahatsız etti");
        report.binding.backBtn.performClick();
        clickRow(report.binding.rvReport, "Bu içerik beni rahatsız etti");
        clickRow(report.binding.rvReport, "Bana hakaret/aşağılama içeriyor");
        // The post's report count reaches 1 from this single report.
        idleUntil(() -> Long.valueOf(1).equals(get("VideoPosts/p1/numberOfReports")));
        // the closed sheet stops following the post's reports
        int[] updates = {0};
        // The observer is added after the sheet closed, and seen records the count at that moment;
        // after the withdrawal the count must not have grown.
        report.getViewModel().reportsLiveData.observeForever(data -> updates[0]++);
        int seen = updates[0];
        // the student sees the report and withdraws it
        page().binding.btnOption.performClick();
        idleUntil(() -> sheet(ReportFragment.class) != null && sheet(ReportFragment.class).binding != null
                && sheet(ReportFragment.class).binding.existingReportLayout.isShown());
        sheet(ReportFragment.class).binding.btnDeleteReported.performClick();
        idleUntil(() -> Long.valueOf(0).equals(get("VideoPosts/p1/numberOfReports")));
        assertEquals(seen, updates[0]);
        // a teacher deletes a reported post
        put("Reports/r9", map("reportedPostId", "p1", "reportedUserId", "s2", "reason", "Diğer"));
        activity.finish();
        start("t1", "Ogretmen");
        // The teacher sheet is opened only once the page's post data shows 1 report, so its
        // description can contain "1".
        idleUntil(() -> page().getViewModel().postData.getValue().numberOfReports == 1);
        page().binding.btnOption.performClick();
        idleUntil(() -> sheet(ReportTeacherSheet.class) != null && sheet(ReportTeacherSheet.class).binding != null
                && sheet(ReportTeacherSheet.class).binding.tvReportDesc.getText().toString().contains("1"));
        sheet(ReportTeacherSheet.class).binding.deleteContentReportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is the latest dialog, and its button is found by the delete_up string.
        TextView delete = findText(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView(), activity.getString(R.string.delete_up));
        delete.performClick();
        // Deletion removes t1's posts entry and sets isDeleted, leaving the post node itself in
        // place.
        idleUntil(() -> get("User/t1/posts/p1") == null && Boolean.TRUE.equals(get("VideoPosts/p1/isDeleted")));
    }

    @Test
    public void rules_expiredPostLeavesTheListAndDeletedPostToo() {
        start("s1", "Ogrenci");
        put("VideoPosts/p1/isExpired", true);
        // Marking p1 expired must remove it from s1's posts list.
        idleUntil(() -> get("User/s1/posts/p1") == null);
        // If the page has already left the feed the assertion passes trivially; otherwise its
        // timer must read "Süresi Bitti".
        assertEquals("Süresi Bitti", page() == null ? "Süresi Bitti" : page().binding.timerValueTv.getText().toString());
        // Gives s2 its own entry, then unexpires and deletes p1, so that only the deletion can
        // remove s2's entry.
        put("User/s2/posts/p1", map("createTimestamp", 1L, "numberOfReports", 0L, "seen", false));
        put("VideoPosts/p1/isExpired", false);
        put("VideoPosts/p1/isDeleted", true);
        activity.finish();
        // start2 is used because start would wait for a post page that may never appear.
        start2("s2");
        idleUntil(() -> get("User/s2/posts/p1") == null);
    }

    // ---- helpers ----

    private void start2(String uid) {
        // Sets UserPrefs directly instead of calling QuestScreens.signedIn, grants no permission
        // and waits for nothing past one idle.
        UserPrefs.instance = new UserPrefs();
        UserPrefs.instance.setUserId(uid);
        UserPrefs.instance.setUserRole("Ogrenci");
        activity = Robolectric.buildActivity(YapsMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the home tab only a resumed PostListItemFragment counts, which is the one on screen; with
     * another screen on top, any post page found one level down in the fragment tree is returned.
     */
    private PostListItemFragment page() {
        Fragment home = current();
        if (!(home instanceof HomeFragment)) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof PostListItemFragment) return (PostListItemFragment) c;
            return null;
        }
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PostListItemFragment && f.isResumed()) return (PostListItemFragment) f;
        }
        return null;
    }

    private Fragment current() {
        // The primary navigation fragment hosts the screens, and its last child, the most recently
        // added, counts as the current screen.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host == null) return null;
        List<Fragment> fs = host.getChildFragmentManager().getFragments();
        return fs.isEmpty() ? null : fs.get(fs.size() - 1);
    }

    /**
     * Sheets are added to the post page's child manager; only one with a view is returned, so a
     * dismissed sheet reads as null, as does a missing page.
     */
    private <T extends Fragment> T sheet(Class<T> type) {
        PostListItemFragment page = page();
        if (page == null) return null;
        FragmentManager fm = page.getChildFragmentManager();
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /**
     * Waits for the text, then clicks the TextView's parent, the row container, and idles so the
     * next step's list has been updated.
     */
    private void clickRow(RecyclerView list, String text) {
        idleUntil(() -> findText(list, text) != null);
        View row = findText(list, text);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * A null view gives an empty list, so waits can call contains before a sheet has its view.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view != null) Screens.visibleTexts(view, out);
        return out;
    }

    /**
     * The write is not awaited through its task; the idle lets the queued work and listeners run.
     */
    private static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the path is missing or the read is cancelled, which the tests use to check
     * removals; the value is only there if the callback ran during the idle.
     */
    private static Object get(String path) {
        Object[] value = {null};
        boolean[] done = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /**
     * Takes keys and values in pairs, casting each key to String; an odd count throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
