package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.drabetec.tiktak.model.OpenedDownloadedFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of a file download. It publishes the local file together with the content type
 * string.
 */
public final class DownloadSuccessListener<TResult> implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final DownloadMetadataListener parent;
    public final File file;
    public final String contentType;

    public DownloadSuccessListener(DownloadMetadataListener parent, File file, String contentType) {
        this.parent = parent;
        this.file = file;
        this.contentType = contentType;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot it) {
        MutableLiveData liveData = this.parent.liveData;
        File file = this.file;
        String type = this.contentType;
        // contentType must be non-null. A null throws here, and nothing is posted.
        Intrinsics.checkNotNull(type);
        liveData.setValue(new OpenedDownloadedFile(file, type));
    }
}
