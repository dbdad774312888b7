/*
 * Resolves the download URL of a post file just uploaded to Storage. It reads the reference back
 * from the upload snapshot's metadata and asks that reference for its URL. PostFileUrlListener and
 * PostFileUrlFailureListener receive the result; each is given this listener, so it can reach
 * creator, file and path.
 */
package app.repository;

import android.net.Uri;

import app.model.UploadFileData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after a post file upload finishes and asks Storage for the file's download URL. path holds
 * the storage path of the uploaded file.
 */
public final class UploadSuccessListener<TResult> implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final UploadFileData file;
    public final String path;
    public final PostCreator creator;

    public UploadSuccessListener(PostCreator creator, UploadFileData file, String path) {
        this.creator = creator;
        this.file = file;
        this.path = path;
    }

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Intrinsics.checkNotNullExpressionValue(taskSnapshot, "taskSnapshot");
        StorageMetadata metadata = taskSnapshot.getMetadata();
        // The snapshot must carry metadata with a reference; a null throws here and no URL
        // listener is attached, so the post flow gets neither a URL nor a failure result from this
        // step.
        Intrinsics.checkNotNull(metadata);
        Intrinsics.checkNotNullExpressionValue(metadata, "taskSnapshot.metadata!!");
        StorageReference reference = metadata.getReference();
        Intrinsics.checkNotNull(reference);
        Intrinsics.checkNotNullExpressionValue(reference, "taskSnapshot.metadata!!.reference!!");
        Task<Uri> downloadUrl = reference.getDownloadUrl();
        Intrinsics.checkNotNullExpressionValue(downloadUrl, "taskSnapshot.metadata!!.reference!!.downloadUrl");
        PostFileUrlListener callback = new PostFileUrlListener<>(this);
        // Both follow-up listeners are run on the main thread executor.
        Executor executor = TaskExecutors.MAIN_THREAD;
        downloadUrl.addOnSuccessListener(executor, callback);
        downloadUrl.addOnFailureListener(executor, new PostFileUrlFailureListener(this));
    }
}
