package app.util;

import g.g.a.c.j.OnFailureListener;

import v.o.c.Intrinsics;

/**
 * Gets notified if failed to download the url when the upload task was successful.
 */
public final class DownloadUrlFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.e(it, "it");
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
