/*
 * Answer-file counterpart of the post-file URL lookup. It reads the uploaded object's reference
 * from the snapshot metadata and requests its download URL. Its fields give DownloadUrlListener
 * the repository and the ids it needs to submit the answer once the URL arrives.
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
 * Runs once an answer file reaches Storage and resolves its download URL. DownloadUrlListener then
 * stores the URL and submits the answer for postId and questId. AnswerFileUrlFailureListener reports a
 * failed lookup.
 */
public final class UploadTaskSuccessListener<TResult> implements OnSuccessListener<UploadTask.TaskSnapshot> {
    /**
     * The same instance is modified later: DownloadUrlListener sets its storage ref and uploaded
     * URL before the answer is submitted.
     */
    public final UploadFileData fileItem;
    public final String postId;
    /**
     * Recorded on fileItem as its storage ref, taken from the constructor rather than read back
     * from the snapshot.
     */
    public final String storagePath;
    public final String questId;
    public final PostRepository repository;

    /**
     * storagePath, postId and questId are all Strings in this order, so swapped arguments still
     * compile and go unnoticed.
     */
    public UploadTaskSuccessListener(PostRepository repository, UploadFileData fileItem, String storagePath, String postId, String questId) {
        this.repository = repository;
        this.fileItem = fileItem;
        this.storagePath = storagePath;
        this.postId = postId;
        this.questId = questId;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Intrinsics.checkNotNullExpressionValue(taskSnapshot, "taskSnapshot");
        StorageMetadata metadata = taskSnapshot.getMetadata();
        // Missing metadata or reference throws here and no URL listener is attached, so
        // submitQuestAnswer never runs for this upload.
        Intrinsics.checkNotNull(metadata);
        Intrinsics.checkNotNullExpressionValue(metadata, "taskSnapshot.metadata!!");
        StorageReference reference = metadata.getReference();
        Intrinsics.checkNotNull(reference);
        Intrinsics.checkNotNullExpressionValue(reference, "taskSnapshot.metadata!!.reference!!");
        Task<Uri> downloadUrl = reference.getDownloadUrl();
        Intrinsics.checkNotNullExpressionValue(downloadUrl, "taskSnapshot.metadata!!.reference!!.downloadUrl");
        DownloadUrlListener callback = new DownloadUrlListener<>(this);
        // The main thread executor makes submitQuestAnswer and the failure handler run on the main
        // thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        downloadUrl.addOnSuccessListener(executor, callback);
        downloadUrl.addOnFailureListener(executor, new AnswerFileUrlFailureListener(this));
    }
}
