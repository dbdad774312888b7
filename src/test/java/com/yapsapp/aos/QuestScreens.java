/*
 * Static helpers shared by the quest tests. They write database records through GroupScreens.put
 * in the shape the app reads, store files in Firebase Storage and start the main screen to reach
 * the posts tab pages. They also set the prefs of a signed-in user and fake a picked document with
 * a content provider registered in Robolectric. Every post goes to group g1, so a test calls
 * GroupScreens.group for g1 first and may overwrite single fields of a post afterwards.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.video.UserPrefs;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.PostListItemFragment;
import com.drabetec.tiktak.view.PostsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Test helpers of the quest screens: posts with quests in the database stand-in, the posts tab, a picked file. */
final class QuestScreens {
    /**
     * Times in milliseconds; DAY is 24 x 60 x 60,000 = 86,400,000.
     */
    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    /**
     * Authority of the Documents provider and of the Uris that document builds.
     */
    static final String FILES = "com.yapsapp.aos.testfiles";

    private QuestScreens() {
    }

    /** A user record as sign-up writes it. */
    static void user(String uid, String name, String role) {
        GroupScreens.put("User/" + uid + "/name", name);
        GroupScreens.put("User/" + uid + "/userRole", role);
        // Points start as a Long 0, the same type the point checks compare against.
        GroupScreens.put("User/" + uid + "/userPoints", 0L);
    }

    /**
     * VideoPosts/{postId} of group g1 with three quests "{postId} görev 1..3", as the new-post screen writes it; the back
     * end stand-in links it under User/{uid}/posts of the members and the teacher. The group must exist.
     */
    static void post(String postId, String teacherId, long questPoint, long createdAgo, boolean expired) {
        // One clock reading feeds both timestamps; createdAgo = 10 * MINUTE gives a
        // createTimestamp 600,000 ms before now.
        long now = System.currentTimeMillis();
        Map<String, Object> post = new HashMap<>();
        post.put("creatorId", teacherId);
        post.put("groupId", "g1");
        post.put("questPoint", questPoint);
        post.put("isActive", true);
        post.put("isExpired", expired);
        post.put("createTimestamp", now - createdAgo);
        // An expired post fell due a day ago; any other post is due in two days, that is now +
        // 172,800,000.
        post.put("dueTimestamp", expired ? now - DAY : now + 2 * DAY);
        Map<String, Object> quests = new HashMap<>();
        // Quest ids are q1 to q3, the ids the tests pass to answer, with titles such as "p1 görev
        // 1".
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> quest = new HashMap<>();
            quest.put("title", postId + " görev " + i);
            quest.put("description", "açıklama " + i);
            quests.put("q" + i, quest);
        }
        post.put("videoQuests", quests);
        GroupScreens.put("VideoPosts/" + postId, post);
    }

    /** An answer as PostRepository.submitQuestAnswer stores it; the back end stand-in adds its points to the student. */
    static void answer(String postId, String questId, String uid, String text) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("answer", text);
        answer.put("userId", uid);
        answer.put("groupId", "g1");
        answer.put("createdAt", System.currentTimeMillis());
        GroupScreens.put("VideoPosts/" + postId + "/videoQuests/" + questId + "/completedUsers/" + uid, answer);
    }

    /** Stores bytes in the Storage stand-in at path and returns its download URL. */
    static String stored(String path, byte[] bytes) throws IOException {
        // The bytes are copied to a temporary file because putFile takes a file Uri.
        File local = File.createTempFile("quest", ".pdf");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(bytes);
        }
        StorageReference ref = FirebaseStorage.getInstance().getReference().child(path);
        ref.putFile(Uri.fromFile(local));
        // The upload task is not awaited directly; idling lets it run before the download URL is
        // asked for.
        shadowOf(getMainLooper()).idle();
        String[] url = new String[1];
        // The array lets the listener hand the URL out of the lambda, and the wait ends once it
        // has fired.
        ref.getDownloadUrl().addOnSuccessListener(uri -> url[0] = uri.toString());
        Screens.idleUntil(() -> url[0] != null);
        return url[0];
    }

    /** Starts the main screen as the sign-in leaves it and opens the posts tab. */
    static PostsFragment openPostsTab() {
        // An explicit ACTION_MAIN intent with package and class, as a launcher sends; setup takes
        // the activity through resume.
        YapsMainActivity activity = Robolectric.buildActivity(YapsMainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.yapsapp.aos", YapsMainActivity.class.getName()))
                .setup().get();
        shadowOf(getMainLooper()).idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.nav_post_list);
        shadowOf(getMainLooper()).idle();
        // A ClassCastException here means a fragment other than the posts tab is on screen.
        return (PostsFragment) GroupScreens.shown(activity);
    }

    /** The page fragment of the posts tab at position (0 ongoing, 1 finished), after selecting its tab. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(PostsFragment posts, int position) {
        // Selecting the tab moves the pager to that page.
        posts.binding.selectionTabLayout.getTabAt(position).select();
        ViewPager2 pager = posts.binding.tasksVp;
        Screens.idleUntil(() -> {
            // The pager is measured and laid out at 1080x1920 on every round, because ViewPager2
            // only creates page fragments during layout. FragmentStateAdapter tags each page "f"
            // plus its item id, which is the position by default.
            pager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            return posts.getChildFragmentManager().findFragmentByTag("f" + position) != null
                    && posts.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null;
        });
        // The cast is unchecked; a wrong type argument only fails where the caller uses the
        // result.
        return (T) posts.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** UserPrefs as a log-in leaves them for uid, with the group agreement already seen. */
    static void signedIn(String uid, String role) {
        // Replaces the shared instance, so the app started next reads these values.
        UserPrefs.instance = new UserPrefs();
        UserPrefs.instance.setUserId(uid);
        UserPrefs.instance.setUserRole(role);
        // commit writes synchronously, so the flag is stored before the activity reads it; false
        // keeps the group agreement from being shown.
        UserPrefs.instance.prefs.edit().putBoolean("canSeeGroupAgreement", false).commit();
    }

    /** The post page the home feed shows. */
    static PostListItemFragment feedPage(FragmentActivity activity) {
        Fragment home = GroupScreens.shown(activity);
        // Returns null while the home fragment is missing or has no view, which lets a caller's
        // wait keep going.
        if (home == null || home.getView() == null) return null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Only the resumed page counts, because the pager can keep neighbouring pages alive
            // without resuming them.
            if (f instanceof PostListItemFragment && f.isResumed()) return (PostListItemFragment) f;
        }
        return null;
    }

    /** content://FILES/{name}?size=N: a picked document whose provider reports that size; its bytes are a short PDF. */
    static Uri document(String name, long size) {
        // The provider is set up again on each call under the FILES authority.
        Robolectric.setupContentProvider(Documents.class, FILES);
        Uri uri = new Uri.Builder().scheme("content").authority(FILES).appendPath(name).appendQueryParameter("size", String.valueOf(size)).build();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream("%PDF-1.4 cevap".getBytes()));
        return uri;
    }

    /** A document provider as a file picker returns: name, size and type of the document. */
    public static final class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns carry the names of OpenableColumns' display name and size, which a
            // picker result is queried for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
            // The name is the last path segment and the size comes from the query; a Uri without
            // size makes Long.parseLong throw.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), Long.parseLong(uri.getQueryParameter("size"))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports the PDF type, whatever its name.
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
