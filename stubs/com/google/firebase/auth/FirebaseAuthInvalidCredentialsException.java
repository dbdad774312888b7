// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a malformed or wrong credential (e-mail, password, SMS code).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
