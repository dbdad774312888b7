/*
 * Handles a failed dynamic-link lookup by logging a warning under the dynamicLinks tag and passing
 * null to the callback, so the caller still gets a result.
 */
package app.group.base;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final Function1 onResult;

    public DynamicLinkFailureListener(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("dynamicLinks", "getDynamicLink:onFailure", exception);
        this.onResult.invoke(null);
    }
}
