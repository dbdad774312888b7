package app.util;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gets notified if failed to download the url when the upload task was successful.
 */
public final class DownloadUrlFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The exception is dropped, so the callback learns of a failed url lookup only through
        // null.
        this.owner.callback.invoke(null);
    }

    public DownloadUrlFailureListener(UploadSnapshotListener uploadSnapshotListener) {
        super();
        this.owner = uploadSnapshotListener;
    }

    public final UploadSnapshotListener owner;
}
