/*
 * Verifies the phone number passed in the launching intent with Firebase phone authentication and
 * returns the outcome to the caller. initViews reads the number and calls sendVerificationCode.
 * Its callbacks do one of three things: store the verification id and resend token and restart a
 * 60-second PhoneAuthTimer, sign in directly with an automatically completed credential, or report
 * failure. onClickConfirm builds a credential from the typed six-character code and the stored id.
 * signInWithCredential ends the activity through finishWithResult, which stops the timer and sets
 * a result carrying a "success" boolean.
 */
package com.drabetec.tiktak.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import app.auth.PhoneAuthTimer;
import app.group.base.BaseActivity;
import app.common.core.util.ErrorMessages;
import app.ui.util.TextHelpers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.customViews.HtmlTextView;
import com.yapsapp.aos.R;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity that verifies a phone number with an SMS code using FirebaseAuth.
 */
public final class PhoneAuthActivity extends BaseActivity {

    public static final int REQUEST_CODE_NONE = 0;

    // the phone number to verify, taken from the intent extra
    public String phoneNumber;
    // codeVerification field
    public CustomEditTextWithPlaceholder verificationCodeField;
    // Resend send verification field
    public HtmlTextView resendText;

    /**
     * Created by onCodeSent with a 60-second span and one-second ticks, and cancelled and cleared
     * there and in finishWithResult.
     */
    public CountDownTimer resendTimer;
    // whether the code may be sent again
    public boolean canResend;
    /**
     * Kept from the last onCodeSent; once set, sendVerificationCode passes it so a later send
     * forces a fresh SMS for the same number.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Id from the last onCodeSent; onClickConfirm pairs it with the typed code to build the
     * credential.
     */
    public String verificationId;

    public FirebaseAuth auth = FirebaseAuth.getInstance();

    // callbacks for the states of the phone verification
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            Intrinsics.checkNotNullParameter(verificationId, "verificationId");
            Intrinsics.checkNotNullParameter(token, "token");
            // Hides the progress shown by sendVerificationCode now that the code request has been
            // answered.
            dismissProgress();

            // Storing for future reference
            PhoneAuthActivity.this.verificationId = verificationId;
            resendToken = token;
            // restart the countdown timer
            if (resendTimer != null) {
                // Cancelling the old timer before replacing it keeps a resend from leaving two
                // countdowns running at once.
                resendTimer.cancel();
            }
            resendTimer = null;
            // 60 * 1000 ms total with 1000 ms intervals, matching the 60-second timeout passed to
            // verifyPhoneNumber.
            resendTimer = new PhoneAuthTimer(
                    PhoneAuthActivity.this, 60 * 1000L, 1000L
            );
            resendTimer.start();
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // Called when verification finishes without the user typing the code, so the
            // credential goes straight to sign-in.
            Intrinsics.checkNotNullParameter(phoneAuthCredential, "credential");

            // sign in with the completed credential
            signInWithCredential(phoneAuthCredential);
        }

        @Override
        public void onVerificationFailed(FirebaseException firebaseException) {
            Intrinsics.checkNotNullParameter(firebaseException, "e");
            // Phone Auth failed..
            PhoneAuthActivity phoneAuthActivity = PhoneAuthActivity.this;
            Objects.requireNonNull(phoneAuthActivity);

            // Passes the activity, the value ErrorMessages derives from the exception, and a
            // listener whose click ends the activity with a failed result.
            g.g.a.d.a.g0(
                    phoneAuthActivity, ErrorMessages.getAuthErrorResId(firebaseException), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            finishWithResult(false);
                        }
                    }
            );
        }
    };

    /**
     * Hides progress and cancels the resend countdown so it cannot keep ticking after finish, then
     * returns RESULT_OK with success=true or RESULT_CANCELED with success=false.
     */
    public final void finishWithResult(boolean result) {
        dismissProgress();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = null;

        Intent intent = new Intent();
        intent.putExtra("success", result);
        setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public boolean shouldCheckConnection() {
        return true;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_auth;
    }

    @Override
    public void initViews() {
        //getting the current phoneNumber from the intent extra
        if (getIntent().hasExtra("phoneNumber")) {
            //getting the current user phone number to start the phone verification form the intent extra
            phoneNumber = getIntent().getStringExtra("phoneNumber");
        } else {
            // Without a number there is nothing to verify, so the activity closes with a failed
            // result; the return keeps sendVerificationCode from running with a null number.
            finishWithResult(false);
            return;
        }
        //Starting the phoneAuth to send the code
        sendVerificationCode();
    }

    @Override
    public void initData() {
        // get views
        View codeView = findViewById(R.id.verification_code_til);
        Intrinsics.checkNotNullExpressionValue(codeView, "findViewById(R.id.verification_code_til)");
        verificationCodeField = (CustomEditTextWithPlaceholder) codeView;
        View resendView = findViewById(R.id.send_again_tv);
        Intrinsics.checkNotNullExpressionValue(resendView, "findViewById(R.id.send_again_tv)");
        resendText = (HtmlTextView) resendView;
    }

    public final void sendVerificationCode() {
        // Sets the language of the verification SMS to Turkish.
        auth.setLanguageCode("tr");
        FirebaseAuth firebaseAuth = auth;
        Objects.requireNonNull(firebaseAuth, "null reference");
        String number = phoneNumber;
        PhoneAuthProvider.ForceResendingToken token = null;

        // timeout duration in seconds
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = callbacks;
        // On the first send resendToken is null, so no token is set; after onCodeSent has stored
        // one, a later call such as from onClickResend forces a resend with it.
        PhoneAuthProvider.ForceResendingToken currentToken = resendToken;
        if (currentToken != null) {
            token = currentToken;
        }

        // sending verification code
        boolean forceResend = token != null;
        PhoneAuthOptions.Builder options = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(number)
                .setTimeout(timeout, unit).setActivity(this).setCallbacks(verificationCallbacks);
        if (forceResend) {
            options.setForceResendingToken(token);
        }
        // The outcome arrives later through the callbacks, which is why progress is shown here and
        // hidden in onCodeSent.
        PhoneAuthProvider.verifyPhoneNumber(options.build());
        // making the progress alert visible
        showProgressDialog(false);
    }

    /**
     * Shows progress and signs in asynchronously. On success it finishes with true; on failure it
     * hides progress and, when an exception is present, hands it to g0 with a listener that
     * finishes with false.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        showProgressDialog(false);

        Task<AuthResult> task = auth.signInWithCredential(credential);
        OnCompleteListener<AuthResult> onCompleteListener = new OnCompleteListener<AuthResult>() {
            @Override
            public final void onComplete(Task<AuthResult> task) {
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    finishWithResult(true);
                } else {
                    dismissProgress();
                    Exception error = task.getException();
                    if (error != null) {
                        FirebaseException firebaseException = (FirebaseException) error;
                        // Sign in failed, display a message and update the UI
                        PhoneAuthActivity phoneAuthActivity = PhoneAuthActivity.this;
                        Objects.requireNonNull(phoneAuthActivity);
                        g.g.a.d.a.g0(
                                phoneAuthActivity,
                                ErrorMessages.getAuthErrorResId(firebaseException),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        finishWithResult(false);
                                    }
                                }
                        );
                    }
                }
            }
        };

        // MAIN_THREAD runs the listener on the UI thread, where finishWithResult and the progress
        // calls take place.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteListener);
    }

    public final void onClickConfirm(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        String text = TextHelpers.getTrimmedText(verificationCodeField);


        // Any code whose trimmed length is not six is ignored; for example, a five-digit entry
        // does nothing and no sign-in is attempted.
        if (text.length() != 6) return;

        PhoneAuthCredential credential = PhoneAuthProvider
                .getCredential(verificationId, text);
        Intrinsics.checkNotNullExpressionValue(credential, "PhoneAuthProvider.getCre\u2026codeVerificationId, code)");
        signInWithCredential(credential);
    }

    public final void onClickResend(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // canResend gates resending, so a tap while it is false does nothing.
        if (canResend) sendVerificationCode();
    }
}
