package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryFailureListener implements g.g.a.c.j.e {
    public final PostRepository repository;

    public RepositoryFailureListener(PostRepository postRepository) {
        this.repository = postRepository;
    }

    @Override
    public final void d(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        this.repository.userDataMap.i(null);
    }
}
