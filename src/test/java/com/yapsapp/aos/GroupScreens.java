/*
 * Static helpers shared by the group tests: writing and reading database paths, starting the main
 * activity on its group tab, finding the shown fragment and its nav controller, finding
 * RecyclerView rows by text, and clicking popup-menu items and dialog buttons. Every write and
 * click is followed by idling the main looper so listeners, fragment transactions and dialogs run
 * before the caller asserts. Helpers that depend on asynchronous reads or layout poll with
 * Screens.idleUntil. The lookups pick the nav host that is not detached, which is the one of the
 * selected tab.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.repository.GroupRepository;

/** Test helpers of the groups screens: data in the database stand-in, the group tab, rows, menus, dialogs. */
final class GroupScreens {
    /**
     * Only static helpers; no instances.
     */
    private GroupScreens() {
    }

    /** Writes value at path of the database stand-in and lets the write complete. */
    static void put(String path, Object value) {
        // setValue completes asynchronously, so the main looper is idled before returning and a
        // following get sees the value.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        shadowOf(getMainLooper()).idle();
    }

    /** Groups/{id} as the create screen writes it, with members under Users. */
    static void group(String id, String name, String owner, String... members) {
        // Each field is written as its own put, so each write is idled; a group with no members
        // leaves Users absent.
        put("Groups/" + id + "/groupId", id);
        put("Groups/" + id + "/groupName", name);
        put("Groups/" + id + "/groupOwner", owner);
        put("Groups/" + id + "/isDeleted", false);
        for (String member : members) {
            put("Groups/" + id + "/Users/" + member + "/deviceModel", "test");
        }
    }

    /** The value at path, read as the app reads it (null when absent). */
    static Object get(String path) {
        // One-element arrays let the anonymous listener hand back its result; done is also set on
        // cancel, so the wait ends and null is returned.
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        // Polls until the listener fires; the snapshot's value is null when the path holds
        // nothing.
        Screens.idleUntil(() -> done[0]);
        return result[0];
    }

    /** Starts the main screen as the launcher's sign-in leaves it and opens the group tab. */
    static YapsMainActivity openGroupTab() {
        // The explicit ACTION_MAIN intent starts the activity the same way the launcher does after
        // sign-in.
        YapsMainActivity activity = Robolectric.buildActivity(YapsMainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.yapsapp.aos", YapsMainActivity.class.getName()))
                .setup().get();
        shadowOf(getMainLooper()).idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        // Selecting the tab through the bottom navigation runs the same listener a tap would.
        nav.setSelectedItemId(R.id.nav_group);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The nav controller of the selected tab. */
    static NavController navController(FragmentActivity activity) {
        // The selected tab's host is the one NavHostFragment that is not detached; other tabs'
        // hosts stay detached.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof NavHostFragment && !host.isDetached()) {
                return ((NavHostFragment) host).getNavController();
            }
        }
        // Fails the test instead of returning null, since no caller can go on without a
        // controller.
        throw new AssertionError("no nav host");
    }

    /** The fragment the selected tab shows. */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof NavHostFragment && !host.isDetached()) {
                // The nav host's primary navigation fragment is its current destination; it can be
                // null before navigation settles.
                return host.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(view, texts);
        return texts;
    }

    /** The row of list that shows text, after the rows are laid out. */
    static View rowOf(RecyclerView list, String text) {
        Screens.idleUntil(() -> {
            // The RecyclerView creates its row views only on layout, so each poll measures it at
            // an exact 1080 by 1920 pixels and lays it out before searching; rows outside that
            // height are not created and cannot be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return find(list, text) != null;
        });
        // idleUntil has already seen the row, so this second search returns it.
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when any visible text in its subtree equals text exactly.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the item titled title of the popup menu that is open. */
    static void clickPopupItem(String title) {
        // Idling first lets a popup opened by the preceding click be shown.
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        ListView items = findList(popup.getContentView());
        assertNotNull("no menu list", items);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by the adapter item's string form; the first item whose string
            // equals title is clicked.
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The item view is built from the adapter and passed with its position and id, as
                // a tap on that row would dispatch.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // A missing title fails the test rather than passing silently.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search returning the first ListView in the popup's content.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with text on the dialog that is open. */
    static void clickDialogButton(String text) {
        shadowOf(getMainLooper()).idle();
        // Only the most recently shown dialog is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        // Matches only a shown TextView whose text equals text exactly; contentEquals compares
        // against any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The group's join link as the teacher's share makes it (GroupRepository.loadGroupForJoin). */
    static String joinLink(String groupId) {
        // Loads the group for joining, which creates a code and link when none is valid, and
        // returns the link; the group must exist or the cast of a missing neededObject fails.
        MutableLiveData<OperationResultData> result = new MutableLiveData<>();
        new GroupRepository(FirebaseDatabase.getInstance()).loadGroupForJoin(groupId, result);
        Screens.idleUntil(() -> result.getValue() != null);
        return ((GroupJoinLinkData) result.getValue().neededObject).link;
    }
}
