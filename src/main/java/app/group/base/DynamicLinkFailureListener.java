package app.group.base;

import android.util.Log;

import v.o.b.l;

public final class DynamicLinkFailureListener implements g.g.a.c.j.e {
    public final l onResult;

    public DynamicLinkFailureListener(l onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void d(Exception exception) {
        Log.w("dynamicLinks", "getDynamicLink:onFailure", exception);
        // Passes null on, whereas the success path passes the stored deepLinkCode even when the
        // current link had none.
        this.onResult.e(null);
    }
}
