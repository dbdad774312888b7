/*
 * Failure handler for the file download that DownloadMetadataListener starts. It logs the
 * exception message and posts null to the parent's liveData, so observers receive null instead of
 * an OpenedDownloadedFile.
 */
package app.repository;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFailureListener implements OnFailureListener {
    public final DownloadMetadataListener parent;

    public DownloadFailureListener(DownloadMetadataListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Log.i("StorageRepository", "downloadFile: " + it.getMessage());
        this.parent.liveData.setValue(null);
    }
}
