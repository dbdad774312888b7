package app.repository;

import android.net.Uri;

import app.model.UploadFileData;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the download URL of an uploaded answer file resolves. It records the URL on $fileItem
 * and then submits the answer.
 */
public final class DownloadUrlListener<TResult> implements OnSuccessListener<Uri> {
    public final UploadTaskSuccessListener this$0;

    public DownloadUrlListener(UploadTaskSuccessListener uploadTaskSuccessListener) {
        this.this$0 = uploadTaskSuccessListener;
    }

    @Override
    public final void onSuccess(Uri it) {
        UploadTaskSuccessListener $this$with = this.this$0;
        UploadFileData $this$with2 = $this$with.$fileItem;
        String str = $this$with.$postId;
        $this$with2.setFileStorageRef(str);
        UploadFileData access$getFileItem$p = this.this$0.$fileItem;
        String uri = it.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
        access$getFileItem$p.setUploadedFileUrl(uri);
        UploadTaskSuccessListener uploadTaskSuccessListener = this.this$0;
        // Both fields are set before this call, so anything submitQuestAnswer reads from $fileItem
        // already holds them.
        uploadTaskSuccessListener.this$0.submitQuestAnswer(uploadTaskSuccessListener.$groupId, uploadTaskSuccessListener.$userId);
    }
}
