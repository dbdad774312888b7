package app.util;

import android.net.Uri;

import g.g.a.c.j.OnSuccessListener;
import g.g.a.c.j.Task;
import g.g.a.c.j.TaskExecutors;
import g.g.c.f0.StorageMetadata;
import g.g.c.f0.StorageReference;
import g.g.c.f0.UploadTask;

import v.o.b.Function1;
import v.o.c.Intrinsics;

/**
 * Gets notified when an upload task completes successfully,
 * then requests the download url of the newly uploaded file.
 *
 * @param callback A function that will be called with the download url, or with null if it could not be retrieved.
 */
public final class UploadSnapshotListener<TResult> implements OnSuccessListener {

    @Override
    public void onSuccess(Object result) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) result;
        Intrinsics.d(taskSnapshot, "taskSnapshot");
        StorageMetadata metadata = taskSnapshot.b;
        Intrinsics.c(metadata);
        Intrinsics.d(metadata, "taskSnapshot.metadata!!");
        StorageReference reference = metadata.b();
        Intrinsics.c(reference);
        Intrinsics.d(reference, "taskSnapshot.metadata!!.reference!!");
        // The url is requested from the reference in the upload's own metadata, so it points at
        // the file just uploaded.
        Task<Uri> downloadUrlTask = reference.d();
        Intrinsics.d(downloadUrlTask, "taskSnapshot.metadata!!.reference!!.downloadUrl");
        DownloadUrlSuccessListener successListener = new DownloadUrlSuccessListener<>(this);
        // Both outcomes reach the same callback, the url string on success and null on failure, so
        // callers must handle null.
        downloadUrlTask.addOnSuccessListener(TaskExecutors.a, successListener);
        downloadUrlTask.addOnFailureListener(TaskExecutors.a, new DownloadUrlFailureListener(this));
    }

    public final Function1 callback;

    public UploadSnapshotListener(Function1 callback) {
        super();
        this.callback = callback;
    }

}
