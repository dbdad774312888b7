/*
 * Checks the input rules and refusals behind sign-up and log-in, using the screens from
 * AuthTestSupport. One test types bad e-mails and passwords on the log-in screen and then on the
 * sign-up screens, and checks that each field error appears in turn and that no user is created.
 * The others check that a wrong password is refused, and that a tckn already held by another User
 * record stops the last step after MEBBIS succeeds.
 */
package com.yapsapp.aos;

import static com.yapsapp.aos.AuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.LocalServer;

/** The rules the sign-up and log-in jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {
    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void emailAndPasswordChecks() {
        AuthenticationActivity activity = openLogin();
        // An address with no dot after the @ is refused as invalid.
        type(activity, R.id.email_til, "veli@example");
        type(activity, R.id.password_til, "Sifre123");
        click(activity, R.id.login_btn);
        assertTrue(shows(activity, activity.getString(R.string.invalid_email_address_message)));
        type(activity, R.id.email_til, "veli@example.com");
        // This password differs from the accepted Sifre123 only by the case of its first letter,
        // and it is refused.
        type(activity, R.id.password_til, "sifre123");
        click(activity, R.id.login_btn);
        assertTrue(shows(activity, activity.getString(R.string.invalid_password_please_reenter)));

        click(activity, R.id.create_new_acc_tv);
        click(activity, R.id.student_btn);
        type(activity, R.id.email_til, "ali@");
        click(activity, R.id.next_btn);
        // A bad e-mail keeps the sign-up on the e-mail step.
        assertEquals(R.id.createNewAccountFragment, destination(activity));
        type(activity, R.id.email_til, "ali@example.com");
        click(activity, R.id.next_btn);
        type(activity, R.id.password_1_til, "Sifre123");
        type(activity, R.id.password_2_til, "Sifre124");
        click(activity, R.id.create_acc_btn);
        // The agreements are checked before the passwords, so with both boxes empty this message
        // comes first even though the passwords differ.
        assertTrue(shows(activity, activity.getString(R.string.need_accept_agreement_to_login)));
        click(activity, R.id.cb_end_user);
        click(activity, R.id.cb_aydinlatma);
        click(activity, R.id.create_acc_btn);
        // With both boxes ticked, the mismatch between the two passwords is reported next.
        assertTrue(shows(activity, activity.getString(R.string.passwords_do_not_match)));
        type(activity, R.id.password_1_til, "sifre");
        type(activity, R.id.password_2_til, "sifre");
        click(activity, R.id.create_acc_btn);
        // Matching passwords are still checked for strength, and sifre is refused.
        assertTrue(shows(activity, activity.getString(R.string.invalid_password)));
        // None of the refusals above creates an Auth user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // An empty map still writes a User record, so only the password is wrong.
        account("veli@example.com", "Sifre123", new HashMap<>());
        AuthenticationActivity activity = openLogin();
        type(activity, R.id.email_til, "veli@example.com");
        type(activity, R.id.password_til, "Yanlis123");
        click(activity, R.id.login_btn);
        assertEquals(activity.getString(R.string.please_check_your_credentials), alert());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The login activity stays open after the refusal.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTcknAlreadyInUseIsNotSavedAgain() throws Exception {
        Map<String, Object> other = new HashMap<>();
        other.put("tckn", LocalServer.TEACHER_TCKN);
        // Another record already holds the teacher's tckn before the sign-up starts.
        AuthTestSupport.await(FirebaseDatabase.getInstance().getReference("User/someoneElse").setValue(other));
        AuthenticationActivity activity = signUp(R.id.teacher_btn, "ayse@example.com");
        type(activity, R.id.name_til, LocalServer.TEACHER_FIRST_NAME + " " + LocalServer.TEACHER_LAST_NAME);
        type(activity, R.id.tckn_til, LocalServer.TEACHER_TCKN);
        // MEBBIS accepts the teacher, so it is the tckn lookup that refuses the save.
        AuthJobsTest.verifyOnMebbis(activity);

        assertEquals(activity.getString(R.string.acc_exist_with_same_tckn), alert());
        // The sign-up stays on the last step, and the new record stays unverified.
        assertEquals(R.id.verifyLastStepFragment, destination(activity));
        Map<String, Object> record = record("User/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(false, record.get("verified"));
    }
}
