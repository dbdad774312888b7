/*
 * Second step of a file download. When the Storage metadata for storagePath arrives, it takes the
 * local file name from the last segment of the metadata path and the extension from the subtype of
 * the content type. It makes sure a folder named after the app exists under the app's external
 * files directory, then downloads storagePath into that file. DownloadSuccessListener posts the
 * file and content type to liveData, and DownloadFailureListener posts null.
 */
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

public final class DownloadMetadataListener<TResult> implements OnSuccessListener<StorageMetadata> {
    public final StorageRepository repository;
    public final MutableLiveData liveData;
    public final String storagePath;

    public DownloadMetadataListener(StorageRepository repository, MutableLiveData liveData, String storagePath) {
        this.repository = repository;
        this.liveData = liveData;
        this.storagePath = storagePath;
    }

    @Override
    public final void onSuccess(StorageMetadata metadata) {
        Intrinsics.checkNotNullExpressionValue(metadata, "metadata");
        String contentType = metadata.getContentType();
        // file name is the last segment of the storage path
        String fileName = metadata.getPath();
        String extractedFileName = "";
        if (fileName == null) {
            fileName = extractedFileName;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = null;
        } else {
            // Keeps only the text after the last slash, e.g. "postFiles/p1/abc_doc" gives
            // "abc_doc"; a path with no slash is used whole.
            int lastIndex = fileName.lastIndexOf('/');
            if (lastIndex != -1) {
                fileName = fileName.substring(lastIndex + 1);
            }
        }
        String mimeType = metadata.getContentType();
        // The extension is the part after the slash in the MIME type, e.g. "application/pdf" gives
        // "pdf".
        String fileExtension = mimeType != null ? StringsKt.split(mimeType, new String[]{"/"}, false, 0).get(1) : null;
        // The download folder is a subfolder named by the app_name string inside the app-specific
        // external files directory.
        File rootDir = new File(YapsApplication.getInstance().getExternalFilesDir(null), YapsApplication.getInstance().getString(R.string.app_name));
        if (!rootDir.exists()) {
            // Only an exception from mkdirs ends the flow here; it posts null just as a failed
            // download would.
            try {
                rootDir.mkdirs();
            } catch (Exception e) {
                Log.i("StorageRepository", "downloadFile: " + e.getMessage());
                this.liveData.setValue(null);
                return;
            }
        }
        File localFile = new File(rootDir, fileName + "." + fileExtension);
        // The download target is the local file's URI, and the captured contentType travels with
        // the success listener so it can be published alongside the file.
        FileDownloadTask task = this.repository.storageReference.child(this.storagePath).getFile(Uri.fromFile(localFile));
        task.addOnSuccessListener(new DownloadSuccessListener<>(this, localFile, contentType));
        task.addOnFailureListener(new DownloadFailureListener(this));
    }
}
