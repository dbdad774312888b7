package app.repository;

import android.net.Uri;

import app.model.UploadFileData;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the download URL of an uploaded answer file resolves. It records the URL on fileItem
 * and then submits the answer.
 */
public final class DownloadUrlListener<TResult> implements OnSuccessListener<Uri> {
    public final UploadTaskSuccessListener parent;

    public DownloadUrlListener(UploadTaskSuccessListener uploadTaskSuccessListener) {
        this.parent = uploadTaskSuccessListener;
    }

    @Override
    public final void onSuccess(Uri it) {
        UploadTaskSuccessListener upload = this.parent;
        UploadFileData file = upload.fileItem;
        String storagePath = upload.storagePath;
        file.setFileStorageRef(storagePath);
        UploadFileData fileItem = this.parent.fileItem;
        String uri = it.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
        fileItem.setUploadedFileUrl(uri);
        UploadTaskSuccessListener uploadTaskSuccessListener = this.parent;
        // Both fields are set before this call, so anything submitQuestAnswer reads from fileItem
        // already holds them.
        uploadTaskSuccessListener.repository.submitQuestAnswer(uploadTaskSuccessListener.postId, uploadTaskSuccessListener.questId);
    }
}
