// Stand-in for Firebase Auth's FirebaseUser: an account of the in-memory auth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import standin.MainThreadTask;

public class FirebaseUser {
    private final String uid = FirebaseAuth.newUid();
    private final String email;
    final String phoneNumber;
    String password;

    FirebaseUser(String email, String phoneNumber, String password) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    /** Null for an account made by phone sign-in. */
    public String getEmail() {
        return email;
    }

    /**
     * Never asks for a recent sign-in, unlike Firebase, which can fail with
     * FirebaseAuthRecentLoginRequiredException.
     */
    public Task<Void> updatePassword(String password) {
        return MainThreadTask.call(() -> {
            FirebaseAuth.checkPassword(password);
            synchronized (FirebaseAuth.getInstance()) {
                this.password = password;
            }
            return null;
        });
    }

    /** Fails like sign-in for a wrong password, and with ERROR_USER_MISMATCH for another account. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return MainThreadTask.call(() -> {
            if (FirebaseAuth.getInstance().verify(credential) != this) {
                throw new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "The supplied credentials do not correspond to the previously signed in user.");
            }
            return null;
        });
    }
}
