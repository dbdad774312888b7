/*
 * Runs after the download URL of an uploaded post file arrives. It updates that file in place,
 * then re-enters PostCreator.uploadPost to continue the upload.
 */
package app.repository;

import android.net.Uri;
import app.model.UploadFileData;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records the storage path and download URL on the file, then calls uploadPost again.
 */
public final class PostFileUrlListener<TResult> implements OnSuccessListener<Uri> {

   public final UploadSuccessListener parent;

   public PostFileUrlListener(UploadSuccessListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Uri it) {
      // The file comes from UploadSuccessListener, and the assignments below change that object
      // directly.
      UploadFileData fileItem = this.parent.file;
      String path = this.parent.path;
      // Both fields are set before uploadPost runs. In submitQuestAnswer, a non-empty
      // uploadedFileUrl is what marks a file as done.
      Intrinsics.checkParameterIsNotNull(path, "<set-?>");
      fileItem.fileStorageRef = path;
      fileItem = this.parent.file;
      // The Uri's full string form is what gets stored as uploadedFileUrl.
      String url = it.toString();
      Intrinsics.checkExpressionValueIsNotNull(url, "it.toString()");
      Intrinsics.checkParameterIsNotNull(url, "<set-?>");
      fileItem.uploadedFileUrl = url;
      // uploadPost runs only after both fields are set, so the next pass sees this file with its
      // URL filled in.
      this.parent.creator.uploadPost();
   }
}
