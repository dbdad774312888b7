// Stand-in for Firebase Storage's StorageMetadata: what is known about a stored object.
package com.google.firebase.storage;

/**
 * Only the reference, content type, path, name and size are kept, where Firebase's metadata also
 * reports the bucket, the creation and update times, hashes and custom metadata.
 */
public class StorageMetadata {
    private final StorageReference reference;
    private final String contentType;
    private final long sizeBytes;

    StorageMetadata(StorageReference reference, String contentType, long sizeBytes) {
        this.reference = reference;
        this.contentType = contentType;
        this.sizeBytes = sizeBytes;
    }

    public StorageReference getReference() {
        return reference;
    }

    /** Guessed from the object's name, e.g. "application/pdf" for "x_report.pdf". */
    public String getContentType() {
        return contentType;
    }

    /** The object's full name without a leading '/', e.g. "postFiles/p1/x_report.pdf". */
    public String getPath() {
        return reference.getPath().substring(1);
    }

    public String getName() {
        return reference.getName();
    }

    public long getSizeBytes() {
        return sizeBytes;
    }
}
