package app.repository;

import app.util.SnapshotConvertersKt;

/**
 * Converts the snapshot for the repository's current user. A false b() and a cancellation both
 * hand the callback null.
 */
public final class GroupSnapshotListener implements g.g.c.r.q_2 {
    public final PostRepository groupBinding;
    public final v.o.b.l callback;

    public GroupSnapshotListener(PostRepository postRepository, v.o.b.l callback) {
        this.groupBinding = postRepository;
        this.callback = callback;
    }

    @Override
    public void b(g.g.c.r.a snapshot) {
        if (snapshot.b()) {
            this.callback.e(SnapshotConvertersKt.toPostData(snapshot, groupBinding.currentUserId));
        } else {
            this.callback.e(null);
        }
    }

    @Override
    public void a(g.g.c.r.b error) {
        this.callback.e(null);
    }
}
