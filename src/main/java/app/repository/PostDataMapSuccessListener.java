/*
 * Keeps the written map together with the repository. On success it posts that same map reference,
 * so observers receive the values sent without re-reading them.
 */
package app.repository;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes values to getPostDataMap only after the write succeeded, so observers never see an
 * unsaved map.
 */
public final class PostDataMapSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final PostRepository repository;
    public final Map values;

    public PostDataMapSuccessListener(PostRepository repository, Map values) {
        this.repository = repository;
        // Only the reference is stored, so later changes the caller makes to the map show up in
        // what is posted.
        this.values = values;
    }

    @Override
    public final void onSuccess(Void it) {
        this.repository.getPostDataMap().setValue(this.values);
    }
}
