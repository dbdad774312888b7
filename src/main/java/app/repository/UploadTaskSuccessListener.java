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
 * stores the URL and submits the answer for $groupId and $userId. AnswerFileUrlFailureListener reports a
 * failed lookup.
 */
public final class UploadTaskSuccessListener<TResult> implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final UploadFileData $fileItem;
    public final String $groupId;
    public final String $postId;
    public final String $userId;
    public final PostRepository this$0;

    public UploadTaskSuccessListener(PostRepository $receiver, UploadFileData $fileItem2, String $postId2, String $groupId2, String $userId2) {
        this.this$0 = $receiver;
        this.$fileItem = $fileItem2;
        this.$postId = $postId2;
        this.$groupId = $groupId2;
        this.$userId = $userId2;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Intrinsics.checkNotNullExpressionValue(taskSnapshot, "taskSnapshot");
        StorageMetadata metadata = taskSnapshot.getMetadata();
        // A missing metadata or reference throws NullPointerException here, so neither callback
        // below is registered.
        Intrinsics.checkNotNull(metadata);
        Intrinsics.checkNotNullExpressionValue(metadata, "taskSnapshot.metadata!!");
        StorageReference reference = metadata.getReference();
        Intrinsics.checkNotNull(reference);
        Intrinsics.checkNotNullExpressionValue(reference, "taskSnapshot.metadata!!.reference!!");
        Task<Uri> downloadUrl = reference.getDownloadUrl();
        Intrinsics.checkNotNullExpressionValue(downloadUrl, "taskSnapshot.metadata!!.reference!!.downloadUrl");
        DownloadUrlListener callback = new DownloadUrlListener<>(this);
        // Both callbacks call LiveData.setValue, so they run on the main-thread executor.
        Executor executor = TaskExecutors.MAIN_THREAD;
        downloadUrl.addOnSuccessListener(executor, callback);
        downloadUrl.addOnFailureListener(executor, new AnswerFileUrlFailureListener(this));
    }
}
