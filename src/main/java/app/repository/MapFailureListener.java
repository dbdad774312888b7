package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * On failure, getPostDataMap receives null, which observers must treat as no data.
 */
public final class MapFailureListener implements OnFailureListener {
    public final PostRepository this$0;

    public MapFailureListener(PostRepository $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.getPostDataMap().setValue(null);
    }
}
