/*
 * Reduces any upload failure to a call of the given callback with null, so the exception itself
 * never reaches the caller.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gets notified if failed to upload the asset.
 */
public final class UploadFailureCallback implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Null is the only failure signal, so callers cannot tell why the upload failed.
        this.callback.invoke(null);
    }

    public UploadFailureCallback(Function1 callback) {
        super();
        this.callback = callback;
    }

    public final Function1 callback;
}
