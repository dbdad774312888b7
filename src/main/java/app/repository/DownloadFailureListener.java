package app.repository;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A failed download is logged, and null is posted to the same LiveData that success fills with the
 * opened file.
 */
public final class DownloadFailureListener implements OnFailureListener {
    public final DownloadMetadataListener this$0;

    public DownloadFailureListener(DownloadMetadataListener $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Log.i("StorageRepository", "downloadFile: " + it.getMessage());
        this.this$0.$this_run.setValue(null);
    }
}
