// Stand-in for Firebase Storage's FirebaseStorage: a bucket kept in a local folder.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    /** Where the stored objects live: object "a/b.pdf" is the file ROOT/a/b.pdf. */
    static final File ROOT = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
