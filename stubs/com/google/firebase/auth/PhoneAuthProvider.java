// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" an SMS code for a phone number and checks it back.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PhoneAuthProvider {
    /** Verification id to {phone number, code}. */
    private static final Map<String, String[]> verifications = new HashMap<>();
    private static String lastIssuedCode;

    private PhoneAuthProvider() {
    }

    /**
     * Issues a new random 6-digit code for the number (E.164, e.g. "+905321234567") and calls
     * onCodeSent on the main looper; a malformed number gets onVerificationFailed instead.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseAuthInvalidCredentialsException error = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
            main.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = FirebaseAuth.newUid();
        String code = String.format(Locale.ROOT, "%06d", FirebaseAuth.RANDOM.nextInt(1_000_000));
        synchronized (verifications) {
            // Entries are never removed except by reset, so a code stays valid for repeated
            // sign-ins, unlike Firebase's SMS codes, which expire.
            verifications.put(verificationId, new String[] {options.phoneNumber, code});
            lastIssuedCode = code;
        }
        // Only onCodeSent is ever posted: no instant verification or SMS auto-retrieval runs, so
        // onVerificationCompleted, which Firebase can call, never fires here.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** What the last SMS would have carried; for tests. */
    public static String lastIssuedCode() {
        synchronized (verifications) {
            return lastIssuedCode;
        }
    }

    /** The verified phone number, or ERROR_INVALID_VERIFICATION_ID / ERROR_INVALID_VERIFICATION_CODE. */
    static String verifiedNumber(PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
        String[] verification;
        synchronized (verifications) {
            verification = verifications.get(credential.verificationId);
        }
        if (verification == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!verification[1].equals(credential.smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid.");
        }
        return verification[0];
    }

    static void reset() {
        synchronized (verifications) {
            verifications.clear();
            lastIssuedCode = null;
        }
    }

    /** Lets a later request send the code again. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * Lacks onCodeAutoRetrievalTimeOut, which Firebase's callbacks class has.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
