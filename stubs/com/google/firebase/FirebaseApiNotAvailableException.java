// Stand-in for Firebase's FirebaseApiNotAvailableException: a Google Play services API is missing.
package com.google.firebase;

public class FirebaseApiNotAvailableException extends FirebaseException {
    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
