package app.repository;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageMetadata;
import com.drabetec.tiktak.util.YapsApplication;
import com.yapsapp.aos.R;

import java.io.File;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads a stored file's metadata, then downloads the file into the app's external files folder.
 * The local name is built from the storage path and the content type.
 */
public final class DownloadMetadataListener<TResult> implements OnSuccessListener<StorageMetadata> {
    public final StorageRepository this$0;
    public final MutableLiveData $this_run;
    public final String $storagePath;

    public DownloadMetadataListener(StorageRepository $receiver, MutableLiveData $captured_local_variable$1, String $captured_local_variable$2) {
        this.this$0 = $receiver;
        this.$this_run = $captured_local_variable$1;
        this.$storagePath = $captured_local_variable$2;
    }

    @Override
    public final void onSuccess(StorageMetadata metadata) {
        Intrinsics.checkNotNullExpressionValue(metadata, "metadata");
        String contentType = metadata.getContentType();
        // file name is the last segment of the storage path
        String fileName1 = metadata.getPath();
        String extractedFileName = "";
        if (fileName1 == null) {
            fileName1 = extractedFileName;
        }
        if (TextUtils.isEmpty(fileName1)) {
            fileName1 = null;
        } else {
            // Keeps the last path segment: "postFiles/abc/x_report" gives "x_report". A path
            // without '/' is used whole.
            int lastIndex = fileName1.lastIndexOf('/');
            if (lastIndex != -1) {
                fileName1 = fileName1.substring(lastIndex + 1);
            }
        }
        String contentType1 = metadata.getContentType();
        // The content type must have type/subtype form: "application/pdf" gives "pdf".
        String fileExtension = contentType1 != null ? (String) StringsKt.split(contentType1, new String[]{"/"}, false, 0).get(1) : null;
        File rootDir = new File(YapsApplication.getInstance().getExternalFilesDir(null), YapsApplication.getInstance().getString(R.string.app_name));
        // If creating the folder raises an exception, it is logged, null is posted, and no
        // download starts.
        if (!rootDir.exists()) {
            try {
                rootDir.mkdirs();
            } catch (Exception e) {
                Log.i("StorageRepository", "downloadFile: " + e.getMessage());
                this.$this_run.setValue(null);
                return;
            }
        }
        // The target is rootDir/<name>.<extension>, e.g. "x_report.pdf".
        File localFile = new File(rootDir, fileName1 + "." + fileExtension);
        FileDownloadTask task = this.this$0.storageReference.child(this.$storagePath).getFile(Uri.fromFile(localFile));
        task.addOnSuccessListener(new DownloadSuccessListener<>(this, localFile, contentType));
        task.addOnFailureListener(new DownloadFailureListener(this));
    }
}
