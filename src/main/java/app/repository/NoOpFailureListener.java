/*
 * Failure listener that accepts any exception and does nothing else. The one shared INSTANCE can
 * be registered wherever a failure should be ignored.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    public NoOpFailureListener() {
    }

    public static final NoOpFailureListener INSTANCE;

    static {
        NoOpFailureListener listener = new NoOpFailureListener();
        INSTANCE = listener;
    }
}
