package app.repository;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes $values to getPostDataMap only after the write succeeded, so observers never see an
 * unsaved map.
 */
public final class UpdateSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final PostRepository this$0;
    public final Map $values;

    public UpdateSuccessListener(PostRepository $receiver, Map $values2) {
        this.this$0 = $receiver;
        this.$values = $values2;
    }

    @Override
    public final void onSuccess(Void it) {
        this.this$0.getPostDataMap().setValue(this.$values);
    }
}
