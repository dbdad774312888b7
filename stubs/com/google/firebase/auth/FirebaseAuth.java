// Stand-in for Firebase Auth's FirebaseAuth: e-mail/password and phone accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import standin.MainThreadTask;

/**
 * Each call does its work at once and completes its task on the main looper. E-mails are kept in
 * lower case, as Firebase does; a wrong password, an unknown user or a taken e-mail fail with the
 * exception and error code Firebase gives.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    static final SecureRandom RANDOM = new SecureRandom();

    /** By uid. */
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, which throws IllegalStateException when
     * the default app is missing.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets every account, the signed-in user and the pending phone verifications. For tests only. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.accounts.clear();
            INSTANCE.currentUser = null;
        }
        PhoneAuthProvider.reset();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The language of the e-mails and SMS Firebase would send; nothing is sent here. */
    public void setLanguageCode(String languageCode) {
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return MainThreadTask.call(() -> {
            synchronized (this) {
                String normalized = checkEmail(email);
                checkPassword(password);
                if (findByEmail(normalized) != null) {
                    throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                            "The email address is already in use by another account.");
                }
                return signIn(add(new FirebaseUser(normalized, null, password)));
            }
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return MainThreadTask.call(() -> signIn(verify(email, password)));
    }

    /** An e-mail credential or a phone credential (whose number gets an account on first sign-in). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return MainThreadTask.call(() -> signIn(verify(credential)));
    }

    /**
     * Only checks that the account exists; no e-mail goes out and the password stays as it was.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        return MainThreadTask.call(() -> {
            requireUser(checkEmail(email));
            return null;
        });
    }

    // ---- accounts ----

    synchronized FirebaseUser verify(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof PhoneAuthCredential) {
            String phoneNumber = PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential);
            for (FirebaseUser user : accounts.values()) {
                if (phoneNumber.equals(user.phoneNumber)) {
                    return user;
                }
            }
            return add(new FirebaseUser(null, phoneNumber, null));
        }
        EmailAuthCredential email = (EmailAuthCredential) credential;
        return verify(email.email, email.password);
    }

    private synchronized FirebaseUser verify(String email, String password) throws FirebaseAuthException {
        FirebaseUser user = requireUser(checkEmail(email));
        if (user.password == null || !user.password.equals(password)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password.");
        }
        return user;
    }

    private FirebaseUser requireUser(String email) throws FirebaseAuthInvalidUserException {
        FirebaseUser user = findByEmail(email);
        if (user == null) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return user;
    }

    private synchronized FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : accounts.values()) {
            if (email.equals(user.getEmail())) {
                return user;
            }
        }
        return null;
    }

    private synchronized FirebaseUser add(FirebaseUser user) {
        accounts.put(user.getUid(), user);
        return user;
    }

    private synchronized AuthResult signIn(FirebaseUser user) {
        currentUser = user;
        return () -> user;
    }

    /** A 28-character uid like Firebase's. */
    static String newUid() {
        StringBuilder uid = new StringBuilder();
        while (uid.length() < 28) {
            uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    /** The e-mail in lower case, or ERROR_INVALID_EMAIL. */
    private static String checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
        String normalized = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        if (!normalized.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return normalized;
    }

    static void checkPassword(String password) throws FirebaseAuthWeakPasswordException {
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]");
        }
    }
}
