/*
 * Holds the shared steps the sign-up and log-in tests are built from, all run on Robolectric's
 * main looper. freshInstall resets the LocalServer and Firebase state and drops cached singletons,
 * and must run before a test builds any activity. The navigation helpers chain clicks and typing
 * from the first guide page to the log-in screen or to the last sign-up step, checking the nav
 * destination at each stop. The reading helpers return screen texts, the top alert's message,
 * started intents and Database records, and idle the looper so pending work shows first.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.video.UserPrefs;
import app.network2.NetworkTimeSync;
import app.network2.StreamUtils;
import standin.LocalServer;

/** Shared steps of the sign-up and log-in tests: a fresh install, typing, clicking, reading back. */
final class AuthTestSupport {
    private AuthTestSupport() {
    }

    /** Local HTTP stand-in on, Auth and Database empty, no shared prefs objects left from an earlier test. */
    static void freshInstall() {
        LocalServer.install();
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        // The cached UserPrefs, StreamUtils and NetworkTimeSync instances are cleared so the next
        // test builds them afresh and does not see state left by an earlier test.
        UserPrefs.instance = null;
        StreamUtils.instance = null;
        NetworkTimeSync.instance = null;
    }

    /** Launches the app and waits for the first guide page. */
    static AuthenticationActivity launch() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The guide's start button appears only after the launch work runs, so the looper is idled
        // until it is shown.
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(R.id.start_btn)));
        return activity;
    }

    static int destination(AuthenticationActivity activity) {
        // The current nav destination's id, which tests compare with fragment ids such as
        // R.id.loginFragment.
        return Screens.navController(activity).getCurrentDestination().getId();
    }

    static void click(Activity activity, int id) {
        // Idling after the click runs the handlers and navigation the click posts, so the next
        // step sees the new screen.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        // A field is either a TextInputLayout or a CustomEditTextWithPlaceholder; any other view
        // fails the cast.
        Object field = activity.findViewById(id);
        EditText editText = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText()
                : ((CustomEditTextWithPlaceholder) field).getEditText();
        editText.setText(text);
    }

    /** The texts the screen shows (snackbars included). */
    static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        // Collects the visible texts from the decor view, which is why snackbars count as well.
        Screens.visibleTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Whether the screen shows the text within three seconds of app time (a snackbar waits for the one before it to leave). */
    static boolean shows(Activity activity, String text) {
        // Sixty steps of 50 ms give three seconds of app time, checked again after each step.
        for (int i = 0; i < 60 && !texts(activity).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return texts(activity).contains(text);
    }

    /** The message of the alert on top, or null. */
    static String alert() {
        // Idling first lets a dialog that was just posted be shown before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The newest shown dialog is checked first, so the alert on top wins over older ones still
        // open.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    static void confirmAlert() {
        // This reads the dialog list without idling, so callers read alert() first, which idles.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                ((AlertDialog) dialogs.get(i)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no alert is showing.
        throw new AssertionError("no alert");
    }

    /** The next activity started from activity that is of type type (earlier ones are skipped). */
    static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        // Each call takes intents off the activity's started queue, so skipped ones are gone for
        // later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static <T> T await(Task<T> task) {
        // A failed task's getResult throws, so a failed Firebase call fails the test here.
        Screens.idleUntil(task::isComplete);
        return task.getResult();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> record(String path) {
        // Reads the node once and returns its children as a map; a missing path gives null.
        DataSnapshot snapshot = await(FirebaseDatabase.getInstance().getReference(path).get());
        return (Map<String, Object>) snapshot.getValue();
    }

    /** An e-mail account with its User record, signed out again. */
    static String account(String email, String password, Map<String, Object> user) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser created = await(auth.createUserWithEmailAndPassword(email, password)).getUser();
        // A null user map skips the record, leaving only the Auth account.
        if (user != null) {
            await(FirebaseDatabase.getInstance().getReference("User").child(created.getUid()).setValue(user));
        }
        auth.signOut();
        return created.getUid();
    }

    /** From the first guide page through the role choice to the log-in screen. */
    static AuthenticationActivity openLogin() {
        AuthenticationActivity activity = launch();
        click(activity, R.id.start_btn);
        click(activity, R.id.lay_login);
        // Fails at once if the role screen's login link did not lead to the log-in screen.
        assertEquals(R.id.loginFragment, destination(activity));
        return activity;
    }

    /**
     * From the first guide page through the role choice, the e-mail and the password step to the
     * last step; the end-user agreement is accepted on the agreement screen, the other one by its box.
     */
    static AuthenticationActivity signUp(int roleButton, String email) {
        AuthenticationActivity activity = launch();
        click(activity, R.id.start_btn);
        click(activity, roleButton);
        assertEquals(R.id.createNewAccountFragment, destination(activity));
        type(activity, R.id.email_til, email);
        click(activity, R.id.next_btn);
        assertEquals(R.id.signUpPasswordFragment, destination(activity));
        type(activity, R.id.password_1_til, "Sifre123");
        type(activity, R.id.password_2_til, "Sifre123");
        // Opening the end-user agreement screen and accepting it there sets that agreement; the
        // other one is set by its box.
        acceptOnAgreementScreen(activity, R.id.end_user_tv);
        click(activity, R.id.cb_aydinlatma);
        click(activity, R.id.create_acc_btn);
        // Creating the account is asynchronous, so the test waits for the last step before
        // returning.
        Screens.idleUntil(() -> destination(activity) == R.id.verifyLastStepFragment);
        return activity;
    }

    static void acceptOnAgreementScreen(AuthenticationActivity activity, int agreementText) {
        click(activity, agreementText);
        // Clicking the agreement text starts the agreement activity for a result, and that intent
        // is used to build it.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity agreement = Robolectric.buildActivity(com.drabetec.tiktak.activities.AgreementActivity.class, request).setup().get();
        click(agreement, R.id.btnAccept);
        // The agreement's result is passed back to the sign-up activity and handled by idling.
        shadowOf(activity).receiveResult(request, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
