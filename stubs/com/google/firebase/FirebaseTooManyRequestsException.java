// Stand-in for Firebase's FirebaseTooManyRequestsException: the back end throttled the caller.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
