/*
 * Runs the sign-up and log-in flows end to end through the real activities, with Firebase Auth and
 * Database reset before each test. Most tests start from AuthTestSupport.signUp or openLogin, then
 * act as the user on the screens. An activity started for a result, such as the MEBBIS validator,
 * the phone code screen or the agreement screen, is built by hand from the intent the caller
 * started. Its result is then passed back with receiveResult. The MEBBIS login is simulated by
 * posting to LocalServer and handing the resulting redirect to the validator's WebViewClient, as a
 * WebView would. The static helpers here are reused by AuthRulesTest.
 */
package com.yapsapp.aos;

import static com.yapsapp.aos.AuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.drabetec.tiktak.activities.AuthenticationActivity;
import com.drabetec.tiktak.activities.MebsisTeacherValidatorActivity;
import com.drabetec.tiktak.activities.PhoneAuthActivity;
import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.view.GroupAgreementActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.camera.video.UserPrefs;
import standin.LocalServer;

/** Jobs 3 to 7: sign up, last step, log in with e-mail, log in with phone, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void signUpWithEmailAndPassword() {
        // signUp ends on the last step with the account already created and its User record
        // written, so no more input is needed before reading them back.
        AuthenticationActivity activity = signUp(R.id.student_btn, "ali@example.com");

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("ali@example.com", user.getEmail());
        Map<String, Object> record = record("User/" + user.getUid());
        assertEquals("email", record.get("registerMethod"));
        assertEquals("Ogrenci", record.get("userRole"));
        assertEquals("ali@example.com", record.get("email"));
        assertEquals(false, record.get("promotion"));
        // The count is read through Number, so the check holds whatever numeric type the Database
        // returns.
        assertEquals(0L, ((Number) record.get("userPoints")).longValue());
        // A student record carries no tckn, since only the teacher path asks for one.
        assertFalse(record.containsKey("tckn"));
    }

    @Test
    public void lastStepVerifiesTheTeacherThenAccountCreatedAndGroupAgreement() throws Exception {
        AuthenticationActivity activity = signUp(R.id.teacher_btn, "ayse@example.com");
        type(activity, R.id.name_til, LocalServer.TEACHER_FIRST_NAME + " " + LocalServer.TEACHER_LAST_NAME);
        // A three-digit tckn is rejected on the screen before MEBBIS is opened.
        type(activity, R.id.tckn_til, "123");
        click(activity, R.id.save_verify_btn);
        assertTrue(texts(activity).contains(activity.getString(R.string.invalid_tckn)));
        type(activity, R.id.tckn_til, LocalServer.TEACHER_TCKN);
        MebsisTeacherValidatorActivity mebbis = verifyOnMebbis(activity);
        // The validator must end with RESULT_OK; the last step then goes on to the account-created
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(mebbis).getResultCode());
        Screens.idleUntil(() -> destination(activity) == R.id.accountCreatedFragment);

        Map<String, Object> record = record("User/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Ay\u015fe Y\u0131lmaz", record.get("name"));
        assertEquals(LocalServer.TEACHER_TCKN, record.get("tckn"));
        // The tckn is stored only after MEBBIS accepts it, and it is marked verified.
        assertEquals(true, record.get("verified"));

        // The account-created screen waits before it moves on, so three seconds of app time are
        // run before the next activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent agreement = started(activity, GroupAgreementActivity.class);
        // The sign-up activity closes as it hands over to the group agreement.
        assertTrue(activity.isFinishing());
        GroupAgreementActivity groupAgreement = Robolectric.buildActivity(GroupAgreementActivity.class, agreement).setup().get();
        click(groupAgreement, R.id.ok_btn);
        assertNotNull(started(groupAgreement, YapsMainActivity.class));
        // The preference's default is true, so false proves the OK button wrote it.
        assertFalse(new UserPrefs().prefs.getBoolean("canSeeGroupAgreement", true));
    }

    @Test
    public void accountCreatedScreenLeftBeforeItsDelayStaysQuiet() {
        // A student's last step has no tckn, so save goes straight to the account-created screen
        // with no MEBBIS step.
        AuthenticationActivity activity = signUp(R.id.student_btn, "ali@example.com");
        type(activity, R.id.name_til, "Ali Veli");
        click(activity, R.id.save_verify_btn);
        Screens.idleUntil(() -> destination(activity) == R.id.accountCreatedFragment);
        // Leaving the screen before its delay ends must cancel the pending move.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Neither the agreement activity is started nor the sign-up activity finished once the
        // delay has passed.
        assertNull(started(activity, GroupAgreementActivity.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mebbisSurnameMismatchEndsWithoutSuccessAndAFailedImageDoesNot() throws Exception {
        AuthenticationActivity activity = signUp(R.id.teacher_btn, "ayse@example.com");
        // The first name matches the MEBBIS record but the surname does not, so the check after
        // login must fail on the surname.
        type(activity, R.id.name_til, LocalServer.TEACHER_FIRST_NAME + " Kaya");
        type(activity, R.id.tckn_til, LocalServer.TEACHER_TCKN);
        click(activity, R.id.save_verify_btn);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        MebsisTeacherValidatorActivity mebbis = Robolectric.buildActivity(MebsisTeacherValidatorActivity.class, request).setup().get();
        // A request for an image on the MEBBIS page, not the main frame; an error on such a
        // request must not end the validator.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(LocalServer.baseUrl() + "/mebbis/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        mebbis.webViewClient.onReceivedError(mebbis.mebsisWebView, image, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "net::ERR_FILE_NOT_FOUND"; }
        });
        assertFalse(mebbis.isFinishing());

        // A correct MEBBIS login, so only the name comparison can fail.
        String redirect = mebbisLogin(LocalServer.TEACHER_TCKN, LocalServer.TEACHER_PASSWORD);
        assertTrue(mebbis.webViewClient.shouldOverrideUrlLoading(mebbis.mebsisWebView, redirectTo(redirect)));
        Screens.idleUntil(() -> alert() != null);
        assertEquals(mebbis.getString(R.string.mebsis_surname_not_equal_error), alert());
        confirmAlert();
        assertTrue(mebbis.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mebbis).getResultCode());
        // The success extra's default is true, so reading false shows it was set to false.
        assertFalse(shadowOf(mebbis).getResultIntent().getBooleanExtra("success", true));
    }

    @Test
    public void lastStepOfflineWhileVerifyingShowsAnError() throws Exception {
        AuthenticationActivity activity = signUp(R.id.teacher_btn, "ayse@example.com");
        type(activity, R.id.name_til, LocalServer.TEACHER_FIRST_NAME + " " + LocalServer.TEACHER_LAST_NAME);
        type(activity, R.id.tckn_til, LocalServer.TEACHER_TCKN);
        click(activity, R.id.save_verify_btn);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        MebsisTeacherValidatorActivity mebbis = Robolectric.buildActivity(MebsisTeacherValidatorActivity.class, request).setup().get();
        String redirect = mebbisLogin(LocalServer.TEACHER_TCKN, LocalServer.TEACHER_PASSWORD);
        // Points token checking at a port with nothing listening, so the check after login fails
        // with a connection error.
        System.setProperty(LocalServer.PROP_TOKEN_VERIFY, "http://127.0.0.1:1/verifytoken"); // nothing listens there
        assertTrue(mebbis.webViewClient.shouldOverrideUrlLoading(mebbis.mebsisWebView, redirectTo(redirect)));
        // The expected text is the app's fixed Turkish error message for a failed verification.
        Screens.idleUntil(() -> "Do\u011frulama yap\u0131l\u0131rken bir hata meydana geldi. L\u00fctfen tekrar deneyiniz!".equals(alert()));
        assertFalse(mebbis.getProgressDialog().isShowing());
        // The spinner is closed and the validator stays open, so the teacher can try again.
        assertFalse(mebbis.isFinishing());
    }

    @Test
    public void logInWithEmailAndPassword() {
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Veli Kaya");
        user.put("userRole", "Ogrenci");
        // account() signs out again after creating the user, so the log-in screen starts signed
        // out.
        String uid = account("veli@example.com", "Sifre123", user);
        AuthenticationActivity activity = openLogin();

        type(activity, R.id.email_til, "veli@example.com");
        type(activity, R.id.password_til, "Sifre123");
        // the field is tall enough to show the typed line
        EditText email = ((CustomEditTextWithPlaceholder) activity.findViewById(R.id.email_til)).getEditText();
        shadowOf(Looper.getMainLooper()).idle();
        // The check needs a laid-out field, so the looper is idled first. The field's height must
        // leave room for its top and bottom padding plus one line of text.
        assertTrue(email.getHeight() >= email.getPaddingTop() + email.getPaddingBottom() + email.getLineHeight());
        click(activity, R.id.login_btn);
        // A successful login finishes the auth activity, so that is what the test waits for before
        // reading the record.
        Screens.idleUntil(() -> activity.isFinishing());

        assertNotNull(started(activity, YapsMainActivity.class));
        Map<String, Object> record = record("User/" + uid);
        // Logging in stamps the record with a numeric date and an IP entry.
        assertTrue(record.get("lastLoginDate") instanceof Number);
        assertTrue(record.containsKey("lastLoginIP"));
        // The signed-in uid is also kept in UserPrefs.
        assertEquals(uid, new UserPrefs().getUserId());
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        // The phone account exists before the app's login, so the uid it signs into must be this
        // one.
        String uid = phoneAccount("+905321234567");
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Can Demir");
        user.put("userRole", "Ogrenci");
        await(com.google.firebase.database.FirebaseDatabase.getInstance().getReference("User/" + uid).setValue(user));
        AuthenticationActivity activity = openLogin();

        ((TabLayout) activity.findViewById(R.id.login_type_tab_layout)).getTabAt(1).select();
        assertTrue(Screens.shown(activity.findViewById(R.id.login_btn_with_phone)));
        // Three digits are rejected on the screen without starting the code screen.
        type(activity, R.id.phone_number_til, "123");
        click(activity, R.id.login_btn_with_phone);
        assertTrue(Screens.shown(activity.findViewById(R.id.invalid_phone_number_tv)));
        type(activity, R.id.phone_number_til, "532 123 45 67");
        click(activity, R.id.login_btn_with_phone);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The spaced local number becomes +905321234567: the spaces are dropped and the +90 prefix
        // is added.
        assertEquals("+905321234567", request.getStringExtra("phoneNumber"));

        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class, request).setup().get();
        // The code screen has its verification id only once the code was sent, so typing waits for
        // it.
        Screens.idleUntil(() -> phone.verificationId != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after the code is sent, the countdown text shows a number in the fifties.
        // Sixty more seconds pass before a resend is allowed.
        assertTrue(phone.resendText.getText().toString().matches("Kodu 5\\d saniye .*"));
        assertFalse(phone.canResend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(phone.canResend);

        // lastIssuedCode is the code sent for the latest verification, here the one this screen
        // asked for.
        type(phone, R.id.verification_code_til, PhoneAuthProvider.lastIssuedCode());
        click(phone, R.id.confirm_btn);
        Screens.idleUntil(phone::isFinishing);
        // The code screen's result is passed back by hand to the request the auth activity
        // started.
        shadowOf(activity).receiveResult(request, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        Screens.idleUntil(() -> activity.isFinishing());
        assertNotNull(started(activity, YapsMainActivity.class));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void wrongSmsCodeEndsThePhoneStepWithoutSuccess() {
        AuthenticationActivity activity = openLogin();
        ((TabLayout) activity.findViewById(R.id.login_type_tab_layout)).getTabAt(1).select();
        type(activity, R.id.phone_number_til, "532 123 45 67");
        click(activity, R.id.login_btn_with_phone);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class, request).setup().get();
        Screens.idleUntil(() -> phone.verificationId != null);
        // The wrong code is the issued one plus one, wrapped to six digits, so it always differs:
        // 123456 gives 123457 and 999999 gives 000000.
        type(phone, R.id.verification_code_til, String.format("%06d", (Integer.parseInt(PhoneAuthProvider.lastIssuedCode()) + 1) % 1000000));
        click(phone, R.id.confirm_btn);
        Screens.idleUntil(() -> alert() != null);
        confirmAlert();
        // Closing the alert ends the code screen with RESULT_CANCELED and success set to false.
        assertTrue(phone.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(phone).getResultCode());
        assertFalse(shadowOf(phone).getResultIntent().getBooleanExtra("success", true));
    }

    @Test
    public void forgotPassword() {
        // No User record is needed here, since the reset only uses the Auth account.
        account("zeynep@example.com", "Sifre123", null);
        AuthenticationActivity activity = openLogin();
        click(activity, R.id.forget_username_password_tv);
        assertEquals(R.id.forgetPasswordFragment, destination(activity));

        type(activity, R.id.email_til, "kimse@example.com");
        click(activity, R.id.send_btn);
        // An e-mail with no account gets the same credentials alert as a wrong password.
        assertEquals(activity.getString(R.string.please_check_your_credentials), alert());
        confirmAlert();

        type(activity, R.id.email_til, "zeynep@example.com");
        click(activity, R.id.send_btn);
        assertEquals(activity.getString(R.string.reset_email_hass_been_sent), alert());
        confirmAlert();
        // After a sent reset mail, closing the alert goes back to the log-in screen.
        assertEquals(R.id.loginFragment, destination(activity));
    }

    /** Save on the last step opens the MEBBIS login; the teacher logs in there (on the local stand-in). */
    static MebsisTeacherValidatorActivity verifyOnMebbis(AuthenticationActivity activity) throws Exception {
        // The intent started for the result is peeked, not taken, so it stays in the queue.
        click(activity, R.id.save_verify_btn);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        MebsisTeacherValidatorActivity mebbis = Robolectric.buildActivity(MebsisTeacherValidatorActivity.class, request).setup().get();
        // The login uses the tckn the app put in the request, so the test follows whatever the
        // last step sent.
        String redirect = mebbisLogin(request.getStringExtra("tckn"), LocalServer.TEACHER_PASSWORD);
        // Returning true means the validator took over the redirect and started checking the
        // token.
        boolean handled = mebbis.webViewClient.shouldOverrideUrlLoading(mebbis.mebsisWebView, redirectTo(redirect));
        assertTrue(handled);
        Screens.idleUntil(mebbis::isFinishing);
        // When the validator finishes, its result is handed back to the caller's activity result
        // path, and the follow-up work is then run by idling.
        shadowOf(activity).receiveResult(request, shadowOf(mebbis).getResultCode(), shadowOf(mebbis).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return mebbis;
    }

    /** What the MEBBIS page does when the teacher logs in: a redirect to the app site with a Token. */
    static String mebbisLogin(String tckn, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(LocalServer.baseUrl() + "/mebbis/login").openConnection();
        // Following redirects would hide the 302 and its Location header, which is the URL passed
        // on to the WebViewClient.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("txtKullaniciAd=" + tckn + "&txtSifre=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /**
     * A main-frame redirect request for url, the kind of navigation the validator's
     * shouldOverrideUrlLoading looks at.
     */
    static WebResourceRequest redirectTo(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** A phone account, made the way the stand-in makes one on its first sign-in; signed out again. */
    static String phoneAccount(String number) {
        // A one-slot array lets the anonymous callback hand the verification id back to this
        // method.
        String[] verificationId = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(com.google.firebase.auth.PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(number).setTimeout(60L, java.util.concurrent.TimeUnit.SECONDS)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) { verificationId[0] = id; }
                    public void onVerificationCompleted(com.google.firebase.auth.PhoneAuthCredential credential) { }
                    public void onVerificationFailed(com.google.firebase.FirebaseException e) { }
                }).build());
        // The code is sent asynchronously, so the looper is idled until onCodeSent has stored the
        // id.
        Screens.idleUntil(() -> verificationId[0] != null);
        String uid = await(FirebaseAuth.getInstance().signInWithCredential(
                PhoneAuthProvider.getCredential(verificationId[0], PhoneAuthProvider.lastIssuedCode()))).getUser().getUid();
        // Signing out leaves the account in Auth while the app starts signed out.
        FirebaseAuth.getInstance().signOut();
        return uid;
    }
}
