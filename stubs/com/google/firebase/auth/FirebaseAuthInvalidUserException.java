// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException: no such user, or a disabled one.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
