/*
 * Keeps the map that was sent with the PostRepository. On success it posts that same reference
 * through getUserDataMap, so observers get exactly the written values without a re-read.
 */
package app.repository;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes values to getUserDataMap only once the write has succeeded.
 */
public final class UserDataMapSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final PostRepository repository;
    public final Map values;

    public UserDataMapSuccessListener(PostRepository repository, Map values) {
        this.repository = repository;
        this.values = values;
    }

    @Override
    public final void onSuccess(Void it) {
        this.repository.getUserDataMap().setValue(this.values);
    }
}
