/*
 * Paired with PostDataMapSuccessListener. When the write fails, the post data LiveData is set to
 * null, replacing whatever map it held before.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * On failure, getPostDataMap receives null, which observers must treat as no data.
 */
public final class PostDataMapFailureListener implements OnFailureListener {
    public final PostRepository repository;

    public PostDataMapFailureListener(PostRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.repository.getPostDataMap().setValue(null);
    }
}
