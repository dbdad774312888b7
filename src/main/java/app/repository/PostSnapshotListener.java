/*
 * Value listener that holds a PostRepository and a callback. Each snapshot that exists is
 * converted by toPostData, with the repository's currentUserId as the second argument, and the
 * result is passed to the callback.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.functions.Function1;

import app.util.SnapshotConvertersKt;

/**
 * Converts the snapshot for the repository's current user. A missing node and a cancellation both
 * hand the callback null.
 */
public final class PostSnapshotListener implements ValueEventListener {
    public final PostRepository repository;
    public final Function1 callback;

    public PostSnapshotListener(PostRepository postRepository, Function1 callback) {
        this.repository = postRepository;
        this.callback = callback;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // currentUserId is read when data arrives, not when the listener is built, so a change
            // made in between is picked up.
            this.callback.invoke(SnapshotConvertersKt.toPostData(snapshot, repository.currentUserId));
        } else {
            this.callback.invoke(null);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The DatabaseError is dropped without logging.
        this.callback.invoke(null);
    }
}
