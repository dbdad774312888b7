// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException: a password that is too weak.
package com.google.firebase.auth;

/**
 * Lacks Firebase's getReason.
 */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}
