package app.repository;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes $values to getUserDataMap only once the write has succeeded.
 */
public final class UserDataMapSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final PostRepository this$0;
    public final Map $values;

    public UserDataMapSuccessListener(PostRepository $receiver, Map $values2) {
        this.this$0 = $receiver;
        this.$values = $values2;
    }

    @Override
    public final void onSuccess(Void it) {
        this.this$0.getUserDataMap().setValue(this.$values);
    }
}
