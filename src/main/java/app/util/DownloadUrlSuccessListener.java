/*
 * Turns the download url Uri into its string form and hands it to the owning
 * UploadSnapshotListener's callback. It is the counterpart of DownloadUrlFailureListener, which
 * hands that callback null.
 */
package app.util;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Gets notified when the download url has been retrieved successfully.
 */
public final class DownloadUrlSuccessListener<TResult> implements OnSuccessListener {

    public DownloadUrlSuccessListener(UploadSnapshotListener uploadSnapshotListener) {
        super();
        this.owner = uploadSnapshotListener;
    }

    @Override
    public void onSuccess(Object o) {
        Uri uri = (Uri) o;
        Function1 callback = this.owner.callback;
        // The callback receives the string, never the Uri itself.
        String url = uri.toString();
        callback.invoke(url);
    }

    public final UploadSnapshotListener owner;

}
