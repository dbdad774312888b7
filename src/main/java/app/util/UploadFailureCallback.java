package app.util;

import g.g.a.c.j.OnFailureListener;

import v.o.b.Function1;
import v.o.c.Intrinsics;

/**
 * Gets notified if failed to upload the asset.
 */
public final class UploadFailureCallback implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.e(it, "it");
        // Upload failure reports null, the same value a failed url lookup reports, so callers
        // cannot tell the two apart.
        this.callback.invoke(null);
    }

    public UploadFailureCallback(Function1 callback) {
        super();
        this.callback = callback;
    }

    public final Function1 callback;
}
