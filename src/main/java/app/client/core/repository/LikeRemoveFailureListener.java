/*
 * Failure handler for removing a like: it logs the exception at warn level under the
 * PostRepository tag and does nothing else.
 */
package app.client.core.repository;

import android.util.Log;

import app.repository.PostRepository;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The like write failed; it is only logged.
 */
public final class LikeRemoveFailureListener implements OnFailureListener {
    public final PostRepository repository;

    public LikeRemoveFailureListener(PostRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception e) {
        // Passing e as the throwable puts its stack trace in the log.
        Log.w("PostRepository", "like remove failed", e);
    }
}
