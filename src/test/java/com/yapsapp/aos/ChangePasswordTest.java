/*
 * A Robolectric test drives the profile's change-password form through three submissions:
 * mismatched new passwords, a wrong old password, then the right one. It checks the error shown
 * for each, then signs in through FirebaseAuth with the new password to prove the change. The
 * steps share one form view and the toolbar's submit icon, and the wrong-password dialog is
 * dismissed before the next submit so the latest dialog is the success one.
 */
package com.yapsapp.aos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.view.ChangePasswordInProfileFragment;
import com.drabetec.tiktak.view.ProfileFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/** Job 23: change the password from the profile; a wrong old password shows the error. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void setUp() {
        // Resets the install so no user from an earlier test stays signed in.
        AuthTestSupport.freshInstall();
    }

    @Test
    public void wrongOldPasswordShowsErrorRightOneChangesIt() {
        // Signs in with MainUsers.PASSWORD, the value the old-password field must hold to succeed.
        MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", new HashMap<>());
        YapsMainActivity activity = MainScreenTest.startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        shadowOf(getMainLooper()).idle();

        // The profile's reset-password row navigates to the change-password form.
        MainScreenTest.shownFragment(activity).requireView().findViewById(R.id.reset_password_cl).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(MainScreenTest.shownFragment(activity) instanceof ChangePasswordInProfileFragment);
        View form = MainScreenTest.shownFragment(activity).requireView();
        View next = activity.findViewById(R.id.right_top_icon_iv);
        // The form is submitted with the toolbar's right icon, which this screen makes visible.
        assertEquals(View.VISIBLE, next.getVisibility());

        // the two new passwords must match before anything is sent
        type(form, R.id.old_password_til, MainUsers.PASSWORD);
        type(form, R.id.new_password_1_til, "YeniParola9");
        type(form, R.id.new_password_2_til, "YeniParola8");
        next.performClick();
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(activity.getWindow().getDecorView(), texts);
        // The mismatch is reported as a visible text somewhere on the window, so the whole decor
        // view is searched rather than a dialog.
        assertTrue(texts.contains(activity.getString(R.string.passwords_do_not_match)));

        type(form, R.id.old_password_til, "Yanlis123");
        type(form, R.id.new_password_1_til, "YeniParola9");
        type(form, R.id.new_password_2_til, "YeniParola9");
        next.performClick();
        shadowOf(getMainLooper()).idle();
        // A wrong old password is reported in a dialog, not on the form.
        assertTrue(MainScreenTest.dialogTexts().contains(activity.getString(R.string.please_check_your_credentials)));
        // Dismissing it keeps getLatestDialog from returning this dialog in the final step.
        ShadowDialog.getLatestDialog().dismiss();

        // The new-password fields still hold the matching pair from the previous step, so only the
        // old password is retyped.
        type(form, R.id.old_password_til, MainUsers.PASSWORD);
        next.performClick();
        shadowOf(getMainLooper()).idle();
        // The success text is compared literally, so a change to that message breaks this
        // assertion.
        assertTrue(MainScreenTest.dialogTexts().contains("Parolanız başarıyla değiştirildi."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(MainScreenTest.shownFragment(activity) instanceof ProfileFragment);

        Task<?> signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword("ogrenci@okul.com", "YeniParola9");
        // Idling runs the sign-in task's completion so isSuccessful can be read.
        shadowOf(getMainLooper()).idle();
        assertTrue(signIn.isSuccessful());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Fills a field by setting the text of the EditText its TextInputLayout wraps; tilId must name
     * a TextInputLayout or the cast fails.
     */
    static void type(View form, int tilId, String text) {
        ((TextInputLayout) form.findViewById(tilId)).getEditText().setText(text);
    }
}
