// Stand-in for Firebase Auth's FirebaseAuthEmailException: an e-mail that could not be sent.
package com.google.firebase.auth;

public class FirebaseAuthEmailException extends FirebaseAuthException {
    public FirebaseAuthEmailException(String errorCode, String message) {
        super(errorCode, message);
    }
}
