/*
 * Drives NewPostActivity end to end under Robolectric: the camera is a shadowed camera2 device
 * whose recorder leaves known bytes in its output file, and LocalServer answers the HTTP calls for
 * the upload. Before each test the singletons and Firebase are reset, a teacher account is
 * created, camera and audio permissions are granted, a camera "0" is registered and an active
 * token is written under _VimeoTokens. The first test records, sets difficulty, quests, due date
 * and a file, picks a group on share, then checks the VideoPosts record and fetches the uploaded
 * video back. The second test checks the form's limits, and the helpers at the end find fragments,
 * fill rows and read data.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.activities.GroupSelectActivity;
import com.drabetec.tiktak.activities.NewPostActivity;
import com.drabetec.tiktak.view.NewPostFragment;
import com.drabetec.tiktak.view.RecordVideoFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.adapters.NewQuestAdapter;
import app.camera.video.UserPrefs;
import app.camera.video.VideoCacheManager;
import app.model.UploadFileData;
import app.ui.CreateQuestSheet;
import app.ui.DifficultySelectorSheet;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import standin.LocalServer;

/** Job 13: a teacher records a video, fills in the post and shares it with a group. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewPostTest.CameraRecorder.class)
public class NewPostTest {
    /**
     * 48 KiB, that is 49152 bytes, written as the recorded video.
     */
    static final byte[] VIDEO = new byte[48 * 1024];

    static {
        // Each byte is the index times 31 cut to a byte, so neighbouring bytes differ and a
        // shortened or shifted copy fails assertArrayEquals; index 9, for example, gives 279,
        // which is stored as 23.
        for (int i = 0; i < VIDEO.length; i++) {
            VIDEO[i] = (byte) (i * 31);
        }
    }

    /** The camera's recorder: Robolectric's writes nothing, this one leaves the recorded bytes in its output file. */
    @Implements(MediaRecorder.class)
    public static class CameraRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // The real stop runs first; then VIDEO is written to the output path the app gave the
            // recorder. The IOException is wrapped because stop() cannot declare it.
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), VIDEO);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }


    /**
     * The signed-in teacher's uid, compared with the post's creatorId.
     */
    private String uid;

    @BeforeClass
    public static void standIns() {
        // Installed once for the whole class, before any test needs HTTP.
        LocalServer.install();
    }

    @Before
    public void signedInTeacher() {
        // Singletons, Auth and Database are reset before the account is created, so no user, draft
        // or data from an earlier test carries over.
        UserPrefs.instance = null;
        VideoCacheManager.instance = null;
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ogretmen@example.com", "Sifre1234");
        // Waits until the account exists, since the uid is read on the next line.
        Screens.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        UserPrefs prefs = new UserPrefs();
        prefs.setUserId(uid);
        prefs.setUserRole("Ogretmen");
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the activity starts, so its camera and audio checks
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera reports three output sizes and a 90-degree sensor orientation, so there are
        // stream sizes to set the preview and recorder up with.
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1440, 1080)).addOutputSize(new Size(640, 480)).build());
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        // the active Vimeo token the app reads from _VimeoTokens
        Map<String, Object> token = new HashMap<>();
        token.put("token", LocalServer.VIMEO_TOKEN);
        token.put("isActive", true);
        // The stored token must come back as the post's vimeoToken, and the same value is sent as
        // the bearer token when the upload is fetched.
        FirebaseDatabase.getInstance().getReference("_VimeoTokens").child("yerel").setValue(token);
    }

    @Test
    public void teacherRecordsAVideoAndSharesItWithAGroup() throws Exception {
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        // first launch: the guide over the record button, dismissed by a tap, not shown again
        GuideView guide = find(activity.getWindow().getDecorView(), GuideView.class);
        assertNotNull(guide);
        guide.performClick();
        // The default passed here is true, so false shows the tap wrote the flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isFirstTimeLaunchCamera", true));

        // the preview surface comes up, the camera opens; record, then stop
        RecordVideoFragment recorder = (RecordVideoFragment) current(activity);
        // The surface callback is called directly with a portrait size, since no real surface
        // comes up in this test.
        recorder.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        // The camera and preview session must both be ready before recording, or the first click
        // has nothing to record from.
        Screens.idleUntil(() -> recorder.cameraDevice != null && recorder.previewSession != null);
        recorder.recordButton.performClick();
        // The second click is made only after isRecording is true, so it acts as stop; stopping
        // runs CameraRecorder.stop, which writes VIDEO, and the screen moves on to the form.
        Screens.idleUntil(() -> recorder.isRecording);
        recorder.recordButton.performClick();
        Screens.idleUntil(() -> current(activity) instanceof NewPostFragment);
        NewPostFragment form = (NewPostFragment) current(activity);
        String video = form.getViewModel().postDraft.localVideoUrl;
        // The draft's local video path must hold exactly VIDEO, which shows the recorder's output
        // file is the one the form uses.
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(video).toPath()));

        // difficulty: "ZOR (18 puan)"
        form.binding.addQuestBtn.performClick();
        Screens.idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("select_difficulty_fragment") != null);
        DifficultySelectorSheet difficulty = (DifficultySelectorSheet) form.getChildFragmentManager().findFragmentByTag("select_difficulty_fragment");
        Screens.idleUntil(() -> difficulty.binding != null);
        // Position 2 is the hard level worth 18 points, checked on questPoint below.
        scrollTo(difficulty.binding.picker, 2);
        difficulty.binding.verifyBtn.performClick(); // the verify button
        Screens.idleUntil(() -> form.binding.addQuestBtn.isSelected());
        assertEquals(18, form.getViewModel().postDraft.questPoint);

        // two quests
        form.binding.addTaskBtn.performClick();
        CreateQuestSheet quests = openQuestSheet(form);
        type(quests, 0, "Deney", "Videodaki deneyi kendi cümlelerinle anlat.");
        // A second row is added before anything is typed into position 1.
        quests.binding.addNewQuestBtn.performClick();
        type(quests, 1, "Yorum", "Sonucu yorumla.");
        quests.binding.okBtn.performClick();
        Screens.idleUntil(() -> form.binding.addTaskName.isSelected());

        // due in five days
        form.binding.addDateBtn.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Five days ahead; the stored due value is checked to lie between four and six days,
        // because the time of day it adds is not fixed by the test.
        day.add(Calendar.DAY_OF_MONTH, 5);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> form.binding.addDateBtn.isSelected());

        // a PDF from the document picker
        form.binding.addFileBtn.performClick();
        // The file button must ask the document picker with ACTION_OPEN_DOCUMENT; the result hands
        // back a 56-byte document called odev.pdf.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(QuestScreens.document("odev.pdf", 56)));
        Screens.idleUntil(() -> form.binding.addFileBtn.isSelected());

        // share with no group chosen: the group picker first, then the post goes out
        form.binding.shareBtn.performClick();
        // With no group chosen, share first opens GroupSelectActivity, and nothing may be written
        // to VideoPosts before a group comes back.
        ShadowActivity.IntentForResult groups = screen.getNextStartedActivityForResult();
        assertEquals(GroupSelectActivity.class.getName(), groups.intent.getComponent().getClassName());
        assertTrue(read("VideoPosts") == null || !read("VideoPosts").exists());
        screen.receiveResult(groups.intent, Activity.RESULT_OK, new Intent().putExtra("groupId", "grup-7a"));
        // The result dialog appearing marks that the post has been written and the upload
        // finished.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof app.alert.AppAlertDialog);

        DataSnapshot posts = read("VideoPosts");
        assertEquals(1, posts.getChildrenCount());
        DataSnapshot post = posts.getChildren().iterator().next();
        assertEquals("grup-7a", post.child("groupId").getValue());
        assertEquals(18L, post.child("questPoint").getValue());
        assertEquals(uid, post.child("creatorId").getValue());
        assertEquals(LocalServer.VIMEO_TOKEN, post.child("vimeoToken").getValue());
        long due = (Long) post.child("dueInMiliSeconds").getValue();
        // 4 days are 345600000 ms and 6 days 518400000 ms; due must lie strictly between them.
        assertTrue(due > 4 * 86400000L && due < 6 * 86400000L);
        Set<String> titles = new HashSet<>();
        for (DataSnapshot quest : post.child("videoQuests").getChildren()) {
            titles.add((String) quest.child("title").getValue());
        }
        assertEquals(new HashSet<>(Arrays.asList("Deney", "Yorum")), titles);
        DataSnapshot file = post.child("files").getChildren().iterator().next();
        assertEquals("odev.pdf", file.child("fileName").getValue());
        // The file's storage path must sit under postFiles/ and the new post's key.
        assertTrue(((String) file.child("storageRef").getValue()).contains("postFiles/" + post.getKey() + "/"));

        // the video is stored on the (stand-in) Vimeo and served back through its files link
        JsonObject vimeo = JsonParser.parseString(new String(get(LocalServer.baseUrl() + "/vimeo" + post.child("videoUrl").getValue()))).getAsJsonObject();
        String link = vimeo.getAsJsonArray("files").get(0).getAsJsonObject().get("link").getAsString();
        assertArrayEquals(VIDEO, get(link));

        // the result: okay closes the screen
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // isFinishing shows the okay button closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormKeepsItsLimits() {
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("videoUrl", new File(activity.getFilesDir(), "kayit.mp4").getPath());
        // Recording is skipped: the form is opened straight with a videoUrl argument, and the file
        // at that path is never created.
        Screens.navController(activity).navigate(R.id.action_recordVideoFragment_to_newPostFragment, args);
        Screens.idleUntil(() -> current(activity) instanceof NewPostFragment);
        NewPostFragment form = (NewPostFragment) current(activity);

        // quests: the add button goes at three; only quests with a title are kept
        form.binding.addTaskBtn.performClick();
        CreateQuestSheet quests = openQuestSheet(form);
        // The sheet starts with one row; two clicks make three rows and hide the add button.
        quests.binding.addNewQuestBtn.performClick();
        assertEquals(View.VISIBLE, quests.binding.addNewQuestBtn.getVisibility());
        quests.binding.addNewQuestBtn.performClick();
        assertEquals(3, quests.binding.questsRv.getAdapter().getItemCount());
        assertEquals(View.GONE, quests.binding.addNewQuestBtn.getVisibility());
        // Only row 1 gets a title and the description stays empty, yet one quest is kept, so a
        // title alone is enough.
        type(quests, 1, "Tek görev", "");
        quests.binding.okBtn.performClick();
        Screens.idleUntil(() -> form.binding.addTaskName.isSelected());
        assertEquals(1, form.getViewModel().postDraft.videoQuests.size());

        // due date: from three hours to fourteen days ahead; the earliest day gives at least three hours
        long now = System.currentTimeMillis();
        form.binding.addDateBtn.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Both bounds are checked within one minute of the expected value: the minimum is now plus
        // 10800000 ms, the maximum now plus 1209600000 ms.
        assertEquals(now + 3 * 3600000L, date.getDatePicker().getMinDate(), 60000);
        assertEquals(now + 14 * 86400000L, date.getDatePicker().getMaxDate(), 60000);
        Calendar today = Calendar.getInstance();
        // Picking today, the earliest day, must still leave at least three hours, less the
        // one-minute tolerance.
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> form.binding.addDateBtn.isSelected());
        assertTrue(form.getViewModel().postDraft.dueInMiliSeconds >= 3 * 3600000L - 60000);

        // files: a fourth one is refused, the picker does not open
        List<UploadFileData> files = form.getViewModel().postDraft.files;
        for (int i = 1; i <= 3; i++) {
            files.add(new UploadFileData(QuestScreens.document(i + ".pdf", 56).toString(), i + ".pdf", "application/pdf", null, null, null, 56));
        }
        form.binding.addFileBtn.performClick();
        Screens.idleUntil(() -> true);
        // No started activity means the picker was not opened for the fourth file; the limit
        // message is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.contains(activity.getString(R.string.you_can_add_only_3_file)));
    }

    private static Fragment current(NewPostActivity activity) {
        // The host with id new_post_nav_host holds the post flow; its primary navigation fragment
        // is the screen shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.new_post_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static CreateQuestSheet openQuestSheet(NewPostFragment form) {
        // The sheet appears after posted work runs, so the helper waits for its tag, then for its
        // binding and first row.
        Screens.idleUntil(() -> form.getChildFragmentManager().findFragmentByTag("create_quest_fragment") != null);
        CreateQuestSheet sheet = (CreateQuestSheet) form.getChildFragmentManager().findFragmentByTag("create_quest_fragment");
        Screens.idleUntil(() -> sheet.binding != null && sheet.binding.questsRv.findViewHolderForAdapterPosition(0) != null);
        return sheet;
    }

    /** Types a quest's title and description into row position of the quest sheet. */
    private static void type(CreateQuestSheet sheet, int position, String title, String description) {
        RecyclerView list = sheet.binding.questsRv;
        // The row may not be laid out yet, so the helper waits for its view holder before writing
        // into it.
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        NewQuestAdapter.QuestViewHolder row = (NewQuestAdapter.QuestViewHolder) list.findViewHolderForAdapterPosition(position);
        row.titleField.getEditText().setText(title);
        row.descriptionField.getEditText().setText(description);
    }

    /** The user turns the picker to value (setValue alone does not tell the listener). */
    private static void scrollTo(NumberPicker picker, int value) {
        // The old value is read before setValue, then the stored listener is called with old and
        // new values, as a user's scroll would call it.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Searches depth first in child order and returns the first view of the type, or null when
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DataSnapshot read(String path) {
        // get() is asynchronous, so the looper is driven until the task completes before getResult
        // is read.
        Task<DataSnapshot> task = FirebaseDatabase.getInstance().getReference(path).get();
        Screens.idleUntil(task::isComplete);
        return task.getResult();
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The request carries the same token the app stored, sent as a bearer authorization.
        connection.setRequestProperty("Authorization", "bearer " + LocalServer.VIMEO_TOKEN);
        // The stream is closed by try-with-resources, and for an error status getInputStream
        // throws an IOException that the test lets through.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
