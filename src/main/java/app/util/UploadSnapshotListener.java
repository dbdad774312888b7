package app.util;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullExpressionValue(taskSnapshot, "taskSnapshot");
        StorageMetadata metadata = taskSnapshot.getMetadata();
        Intrinsics.checkNotNull(metadata);
        Intrinsics.checkNotNullExpressionValue(metadata, "taskSnapshot.metadata!!");
        StorageReference reference = metadata.getReference();
        Intrinsics.checkNotNull(reference);
        Intrinsics.checkNotNullExpressionValue(reference, "taskSnapshot.metadata!!.reference!!");
        // The url is requested from the reference in the upload's own metadata, so it points at
        // the file just uploaded.
        Task<Uri> downloadUrlTask = reference.getDownloadUrl();
        Intrinsics.checkNotNullExpressionValue(downloadUrlTask, "taskSnapshot.metadata!!.reference!!.downloadUrl");
        DownloadUrlSuccessListener successListener = new DownloadUrlSuccessListener<>(this);
        // Both outcomes reach the same callback, the url string on success and null on failure, so
        // callers must handle null.
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        downloadUrlTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DownloadUrlFailureListener(this));
    }

    public final Function1 callback;

    public UploadSnapshotListener(Function1 callback) {
        super();
        this.callback = callback;
    }

}
