/*
 * Failure listener that holds a PostRepository. When the write fails it sets the repository's
 * extraDataMap to null, so its observers see no data.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataMapFailureListener implements OnFailureListener {
    public final PostRepository repository;

    public UserDataMapFailureListener(PostRepository postRepository) {
        this.repository = postRepository;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        this.repository.extraDataMap.setValue(null);
    }
}
