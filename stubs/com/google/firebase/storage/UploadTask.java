// Stand-in for Firebase Storage's UploadTask: copies a local file into the bucket folder.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask() {
    }

    /**
     * Holds only the metadata and the reference, where Firebase's snapshot also counts the bytes
     * transferred and the total.
     */
    public static class TaskSnapshot {
        private final StorageReference storage;
        private final StorageMetadata metadata;

        TaskSnapshot(StorageReference storage, StorageMetadata metadata) {
            this.storage = storage;
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        /** The reference that was uploaded to. */
        public StorageReference getStorage() {
            return storage;
        }
    }
}
