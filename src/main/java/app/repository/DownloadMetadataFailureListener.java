/*
 * Lets any caller with a MutableLiveData handle a failed storage task the same way; whoever builds
 * the listener chooses which LiveData receives the result.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnFailureListener;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadMetadataFailureListener implements OnFailureListener {
    /**
     * Raw type, so any LiveData can be passed; setValue requires the main thread.
     */
    public final MutableLiveData liveData;

    public DownloadMetadataFailureListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    /**
     * The exception is only logged; liveData is given null, so observers cannot see why the
     * download failed.
     */
    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.i("StorageRepository", "downloadFile: " + exception.getLocalizedMessage());
        this.liveData.setValue(null);
    }
}
