// Stand-in for Firebase Realtime Database's DatabaseException: a bad path, value or a cancelled read.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
