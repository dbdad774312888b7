/*
 * Success handler for adding a like: it keeps the repository and post id it was built with and, on
 * success, writes a debug log line that names the post.
 */
package app.client.core.repository;

import android.util.Log;

import app.repository.PostRepository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The like write succeeded. The post's live data follows VideoPosts/{postId}, so the screen
 * updates from the database; nothing else is needed here.
 */
public final class LikeAddedListener<TResult> implements OnSuccessListener<Void> {
    public final PostRepository repository;
    public final String postId;

    public LikeAddedListener(PostRepository repository, String postId) {
        this.repository = repository;
        this.postId = postId;
    }

    @Override
    public void onSuccess(Void unused) {
        // The Void result carries nothing, so the stored postId is the only detail this log line
        // can show.
        Log.d("PostRepository", "like added: " + this.postId);
    }
}
