// Stand-in for Firebase Storage's FileDownloadTask: copies a stored object out of the bucket folder.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask() {
    }

    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        /** The reference that was downloaded. */
        public StorageReference getStorage() {
            return storage;
        }
    }
}
