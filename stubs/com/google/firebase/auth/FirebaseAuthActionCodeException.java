// Stand-in for Firebase Auth's FirebaseAuthActionCodeException: an e-mail action code that is invalid or expired.
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {
    public FirebaseAuthActionCodeException(String errorCode, String message) {
        super(errorCode, message);
    }
}
