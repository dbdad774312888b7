/*
 * End-to-end Robolectric tests of the group tab for both roles: a student listing and leaving
 * groups, a teacher's request badge, share, edit and delete, creating a group with a cropped
 * photo, joining by code and by link, accepting, rejecting and removing members, and picking a
 * group for a new post. Each test signs in through MainUsers, seeds rows with GroupScreens, opens
 * the screen and drives it with clicks. Assertions check both the database paths the screens write
 * and what the views show. Because writes and reads are asynchronous, each check follows an idle
 * or an idleUntil poll.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GroupAdapter;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.drabetec.tiktak.activities.GroupSelectActivity;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.GroupCreateEditFragment;
import com.drabetec.tiktak.view.GroupsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;


/** Jobs 9 to 12 from the main screen's group tab: groups list, create and edit, join, members. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
    }

    @Test
    public void studentSeesGroupsAndLeavesOne() {
        // The uid returned by signIn is the key of every user path below.
        String uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.emptyMap());
        // g1 has two members, this student and s9, which the row shows as its member count.
        GroupScreens.group("g1", "Matematik 5A", "teacher1", uid, "s9");
        GroupScreens.group("g2", "Fen 5A", "teacher1");
        GroupScreens.put("User/" + uid + "/joinedGroups/g1", "g1");
        // g2 has only a request from this student, so it is listed as pending.
        GroupScreens.put("User/" + uid + "/joinRequests/g2", "g2");

        YapsMainActivity activity = GroupScreens.openGroupTab();
        RecyclerView list = activity.findViewById(R.id.groups_rv);
        // Joined and pending groups are listed together: two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = GroupScreens.rowOf(list, "Matematik 5A");
        List<String> texts = GroupScreens.texts(list);
        assertTrue(texts.contains("2 Kişi"));
        // the pending request shows its label instead of a menu
        assertTrue(texts.contains(activity.getString(R.string.group_pending)));
        // a row reused for the pending request does not open the group it showed before
        GroupAdapter groups = (GroupAdapter) list.getAdapter();
        // A fresh view holder is bound first to the other row and then to the pending one, so a
        // click on it shows whether the pending bind replaces the earlier click action.
        RecyclerView.ViewHolder reused = groups.createViewHolder(list, 0);
        // Position of the pending row among the two: 0 if the first group is pending, else 1.
        int pending = groups.groups.get(0).pending ? 0 : 1;
        groups.onBindViewHolder(reused, 1 - pending);
        groups.onBindViewHolder(reused, pending);
        reused.itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // The click stays on the list, so a pending row opens nothing.
        assertTrue(GroupScreens.shown(activity) instanceof GroupsFragment);

        // leave g1: menu, "exit", confirm
        row.findViewById(R.id.option_button_invisible).performClick();
        // The row's menu offers leaving; confirming it leaves the group.
        GroupScreens.clickPopupItem(activity.getString(R.string.exit_from_group));
        GroupScreens.clickDialogButton(activity.getString(R.string.exit_up));

        // Leaving removes the user's joinedGroups entry and records the user as remover with the
        // value self.
        assertFalse(MainUsers.exists("User/" + uid + "/joinedGroups/g1"));
        assertEquals("self", GroupScreens.get("Groups/g1/removedUsers/" + uid + "/removedBy"));
        // The list drops from two rows to one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void teacherSeesRequestBadgeSharesOpensEditsAndDeletesGroup() {
        String uid = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        GroupScreens.group("g1", "Matematik 5A", uid, "s1");
        // One request under the group side is what the row's notification count shows.
        GroupScreens.put("Groups/g1/joinRequests/s2", "s2");
        GroupScreens.put("User/" + uid + "/joinedGroups/g1", "g1");

        YapsMainActivity activity = GroupScreens.openGroupTab();
        RecyclerView list = activity.findViewById(R.id.groups_rv);
        View row = GroupScreens.rowOf(list, "Matematik 5A");
        // one pending join request
        assertEquals("1", ((TextView) row.findViewById(R.id.notification_count_tv)).getText().toString());
        assertTrue(row.findViewById(R.id.notification_ll).isShown());

        // share: a new join code and link are made and handed to the share sheet
        row.findViewById(R.id.option_button_invisible).performClick();
        GroupScreens.clickPopupItem(activity.getString(R.string.share_group));
        // Sharing creates the join code and link first; the poll waits for the link write.
        Screens.idleUntil(() -> MainUsers.exists("Groups/g1/joinLink/link"));
        // The next started activity is the share chooser, whose EXTRA_INTENT carries the send
        // intent with the link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = (String) GroupScreens.get("Groups/g1/joinLink/link");
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        // The shared code is eight characters, as for any new join code.
        assertEquals(8, ((String) GroupScreens.get("Groups/g1/joinLink/code")).length());

        // a click on the row opens its members
        row.performClick();
        shadowOf(getMainLooper()).idle();
        // A row click navigates to the members destination.
        assertEquals(R.id.groupMembersFragment2, GroupScreens.navController(activity).getCurrentDestination().getId());
        GroupScreens.navController(activity).popBackStack();
        shadowOf(getMainLooper()).idle();

        // edit opens the create/edit screen on this group
        list = activity.findViewById(R.id.groups_rv);
        // The list is found again and the row looked up again, because coming back rebuilds the
        // views.
        GroupScreens.rowOf(list, "Matematik 5A").findViewById(R.id.option_button_invisible).performClick();
        GroupScreens.clickPopupItem(activity.getString(R.string.edit_group));
        assertTrue(GroupScreens.shown(activity) instanceof GroupCreateEditFragment);
        EditText name = GroupScreens.shown(activity).requireView().findViewById(R.id.group_name_et);
        // The edit screen fills the name after an asynchronous load, hence the poll.
        Screens.idleUntil(() -> "Matematik 5A".contentEquals(name.getText()));
        GroupScreens.navController(activity).popBackStack();
        shadowOf(getMainLooper()).idle();

        // delete after confirmation
        list = activity.findViewById(R.id.groups_rv);
        GroupScreens.rowOf(list, "Matematik 5A").findViewById(R.id.option_button_invisible).performClick();
        GroupScreens.clickPopupItem(activity.getString(R.string.remove_group));
        GroupScreens.clickDialogButton(activity.getString(R.string.delete_up));
        // Deleting is a flag on the group, not a removal of its data; the owner's joinedGroups
        // entry goes and the empty-list image shows.
        assertEquals(Boolean.TRUE, GroupScreens.get("Groups/g1/isDeleted"));
        assertFalse(MainUsers.exists("User/" + uid + "/joinedGroups/g1"));
        assertTrue(activity.findViewById(R.id.no_group_iv).isShown());
    }

    @Test
    public void teacherCreatesRenamesSharesPhotographsAndDeletesGroup() throws Exception {
        String uid = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        YapsMainActivity activity = GroupScreens.openGroupTab();
        // Camera and storage permissions are granted up front so the photo picker starts without a
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        // the toolbar action of a teacher's group tab opens the create screen; save is the toolbar check
        activity.findViewById(R.id.right_top_icon_iv).performClick();
        // The toolbar icon of a teacher's group tab leads to the create screen.
        shadowOf(getMainLooper()).idle();
        assertTrue(GroupScreens.shown(activity) instanceof GroupCreateEditFragment);
        View screen = GroupScreens.shown(activity).requireView();
        EditText name = screen.findViewById(R.id.group_name_et);
        name.setText("Fizik 6B");
        // The same toolbar icon now saves the group.
        activity.findViewById(R.id.right_top_icon_iv).performClick();
        // After the first save the screen shows its share panel with the code, which is when the
        // group exists.
        Screens.idleUntil(() -> screen.findViewById(R.id.share_ll).isShown()
                && ((TextView) screen.findViewById(R.id.share_link)).getText().length() > 0);

        // The new group's id is generated, so it is read back from the teacher's only joinedGroups
        // entry.
        Map<?, ?> joined = (Map<?, ?>) GroupScreens.get("User/" + uid + "/joinedGroups");
        assertEquals(1, joined.size());
        String groupId = (String) joined.keySet().iterator().next();
        assertEquals("Fizik 6B", GroupScreens.get("Groups/" + groupId + "/groupName"));
        assertEquals(uid, GroupScreens.get("Groups/" + groupId + "/groupOwner"));
        assertEquals(groupId, GroupScreens.get("Groups/" + groupId + "/groupId"));
        assertEquals(Boolean.FALSE, GroupScreens.get("Groups/" + groupId + "/isDeleted"));
        // createdAt is stored as a number, read back as Long.
        assertTrue(GroupScreens.get("Groups/" + groupId + "/createdAt") instanceof Long);
        String code = (String) GroupScreens.get("Groups/" + groupId + "/joinLink/code");
        // The share panel shows a label followed by the stored code.
        assertEquals("Grup Kodu: " + code, ((TextView) screen.findViewById(R.id.share_link)).getText().toString());

        // rename
        name.setText("Fizik 6C");
        // Saving again with a changed name updates the same group rather than creating a second
        // one.
        activity.findViewById(R.id.right_top_icon_iv).performClick();
        Screens.idleUntil(() -> "Fizik 6C".equals(GroupScreens.get("Groups/" + groupId + "/groupName")));

        // copy the code, share the link
        screen.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the code on the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.share_btn).performClick();
        // The share button starts a chooser whose send intent carries the stored link.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains((String) GroupScreens.get("Groups/" + groupId + "/joinLink/link")));

        // photo: pick, crop, upload
        screen.findViewById(R.id.avatar_ll).performClick();
        // The avatar click starts a picker for result; its intent is kept to deliver the pick.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 600 by 400 PNG file is written so the crop step has an image to read.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file URI as the picker's result makes the screen start the cropper.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper activity is created with the intent the screen sent, and its result code and
        // intent are fed back as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload ends by writing the group's avatarURL, which is polled for.
        Screens.idleUntil(() -> MainUsers.exists("Groups/" + groupId + "/avatarURL"));
        assertTrue(((String) GroupScreens.get("Groups/" + groupId + "/avatarURL")).contains("avatars"));

        // delete after confirmation, back to the list
        screen.findViewById(R.id.delete_button).performClick();
        GroupScreens.clickDialogButton(activity.getString(R.string.delete_up));
        // The create screen deletes the same way as the list: the flag set, the owner's entry
        // removed, back on the list.
        assertEquals(Boolean.TRUE, GroupScreens.get("Groups/" + groupId + "/isDeleted"));
        assertFalse(MainUsers.exists("User/" + uid + "/joinedGroups/" + groupId));
        assertTrue(GroupScreens.shown(activity) instanceof GroupsFragment);
    }

    @Test
    public void studentJoinsByCodeAndByLink() {
        String uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.emptyMap());
        GroupScreens.group("g1", "Matematik 5A", "teacher1", "s9");
        GroupScreens.group("g2", "Fen 5A", "teacher1");
        // Join links are made through the repository before the screen opens; g1's code is read
        // back for typing.
        String link1 = GroupScreens.joinLink("g1");
        String code1 = (String) GroupScreens.get("Groups/g1/joinLink/code");
        String link2 = GroupScreens.joinLink("g2");

        // by code: the toolbar action of a student's group tab opens the code dialog
        YapsMainActivity activity = GroupScreens.openGroupTab();
        // On a student's group tab the toolbar icon opens the join-code dialog instead of the
        // create screen.
        activity.findViewById(R.id.right_top_icon_iv).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.code_et);
        // An unknown code keeps the dialog open and shows the repository's error text in it.
        code.setText("QQQQ1111");
        dialog.findViewById(R.id.join_btn).performClick();
        Screens.idleUntil(() -> dialog.findViewById(R.id.error_tv).isShown());
        assertEquals("Geçersiz kod. Lütfen tekrar deneyiniz.", ((TextView) dialog.findViewById(R.id.error_tv)).getText().toString());
        code.setText(code1);
        dialog.findViewById(R.id.join_btn).performClick();
        // A valid code closes the dialog once the request is written.
        Screens.idleUntil(() -> !dialog.isShowing());
        assertEquals(uid, GroupScreens.get("Groups/g1/joinRequests/" + uid));
        assertEquals("g1", GroupScreens.get("User/" + uid + "/joinRequests/g1"));
        // The requested group appears in the list with the pending label.
        assertTrue(GroupScreens.texts(GroupScreens.rowOf(activity.findViewById(R.id.groups_rv), "Matematik 5A"))
                .contains(activity.getString(R.string.group_pending)));
        // The link holds the code, so a link can carry a code to the join step.
        assertTrue(link1.contains(code1));

        // by link: the launcher keeps the link's code, the main screen opens the group tab, which sends the request
        AuthenticationActivity start = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link2))).setup().get();
        // The launcher, opened with the link, goes on to start the main screen; the poll waits for
        // that start.
        Screens.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The main screen is built from the exact intent the launcher started.
        YapsMainActivity main = Robolectric.buildActivity(YapsMainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Advancing the clock 1600 ms runs work the main screen posted with a delay before the tab
        // is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(R.id.nav_group, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
        // The request for g2 is sent without any typing.
        Screens.idleUntil(() -> MainUsers.exists("Groups/g2/joinRequests/" + uid));
        assertEquals("g2", GroupScreens.get("User/" + uid + "/joinRequests/g2"));
    }

    @Test
    public void teacherAcceptsRejectsAndRemovesMembers() {
        String uid = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        GroupScreens.group("g1", "Matematik 5A", uid, "s1");
        GroupScreens.put("User/" + uid + "/joinedGroups/g1", "g1");
        for (String student : new String[]{"s1", "s2", "s3"}) {
            // Names are written so the member rows can be found by their text.
            GroupScreens.put("User/" + student + "/name", "Öğrenci " + student);
        }
        // s1 is a member; s2 and s3 each have a request written on both sides.
        GroupScreens.put("User/s1/joinedGroups/g1", "g1");
        GroupScreens.put("Groups/g1/joinRequests/s2", "s2");
        GroupScreens.put("User/s2/joinRequests/g1", "g1");
        GroupScreens.put("Groups/g1/joinRequests/s3", "s3");
        GroupScreens.put("User/s3/joinRequests/g1", "g1");

        YapsMainActivity activity = GroupScreens.openGroupTab();
        GroupScreens.rowOf(activity.findViewById(R.id.groups_rv), "Matematik 5A").performClick();
        shadowOf(getMainLooper()).idle();
        View screen = GroupScreens.shown(activity).requireView();
        // The header showing the owner's name marks the members screen as loaded.
        Screens.idleUntil(() -> "Ayşe Yılmaz".contentEquals(((TextView) screen.findViewById(R.id.teacher_name_tv)).getText()));
        assertEquals("Matematik 5A", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView members = screen.findViewById(R.id.members_rv);

        // accept s2
        GroupScreens.rowOf(members, "Öğrenci s2").findViewById(R.id.verify_btn).performClick();
        // Accepting adds the group to the student's joinedGroups and the student to the group's
        // Users, and removes the request.
        Screens.idleUntil(() -> MainUsers.exists("User/s2/joinedGroups/g1"));
        assertTrue(MainUsers.exists("Groups/g1/Users/s2"));
        assertFalse(MainUsers.exists("Groups/g1/joinRequests/s2"));

        // reject s3 after confirmation
        GroupScreens.rowOf(members, "Öğrenci s3").findViewById(R.id.reject_btn).performClick();
        // Rejecting needs a confirmation.
        GroupScreens.clickDialogButton(activity.getString(R.string.yes_up));
        Screens.idleUntil(() -> !MainUsers.exists("User/s3/joinRequests/g1"));
        // A rejection is recorded under rejectedRequest, and the request is removed on both sides.
        assertTrue(MainUsers.exists("Groups/g1/rejectedRequest/s3"));
        assertFalse(MainUsers.exists("Groups/g1/joinRequests/s3"));

        // remove s1 through its menu, after confirmation
        GroupScreens.rowOf(members, "Öğrenci s1").findViewById(R.id.menu_iv).performClick();
        // Removal goes through the member row's own menu and a confirmation.
        GroupScreens.clickPopupItem(activity.getString(R.string.remove_user));
        GroupScreens.clickDialogButton(activity.getString(R.string.yes_up));
        Screens.idleUntil(() -> !MainUsers.exists("Groups/g1/Users/s1"));
        assertFalse(MainUsers.exists("User/s1/joinedGroups/g1"));
        // The removal records the teacher's uid as remover.
        assertEquals(uid, GroupScreens.get("Groups/g1/removedUsers/s1/removedBy"));
        View left = GroupScreens.rowOf(members, "Öğrenci s1");
        // A removed member stays listed, marked with its left label.
        assertTrue(left.findViewById(R.id.left_txt).isShown());
    }

    @Test
    public void teacherPicksAGroupForANewPost() {
        String uid = MainUsers.signIn("ogretmen@okul.com", "Ayşe Yılmaz", "Ogretmen", Collections.emptyMap());
        GroupScreens.group("g1", "Matematik 5A", uid, "s1");
        GroupScreens.group("g2", "Fen 5A", uid);
        GroupScreens.put("User/" + uid + "/joinedGroups/g1", "g1");
        GroupScreens.put("User/" + uid + "/joinedGroups/g2", "g2");

        // as the new post screen starts it (request 31)
        GroupSelectActivity activity = Robolectric.buildActivity(GroupSelectActivity.class).setup().get();
        // The screen is started as the new-post screen starts it, then idled so the groups load.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.groups_rv);
        GroupScreens.rowOf(list, "Fen 5A").performClick();
        shadowOf(getMainLooper()).idle();
        // Selection is single: only the clicked group shows its check.
        assertTrue(GroupScreens.rowOf(list, "Fen 5A").findViewById(R.id.check_iv).isShown());
        assertFalse(GroupScreens.rowOf(list, "Matematik 5A").findViewById(R.id.check_iv).isShown());
        activity.findViewById(R.id.btn_select).performClick();

        // Select closes the screen with RESULT_OK and returns the chosen group's id under the key
        // groupId.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("g2", shadowOf(activity).getResultIntent().getStringExtra("groupId"));
    }
}
