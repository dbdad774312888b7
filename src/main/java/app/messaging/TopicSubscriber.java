/*
 * Completion listener for a token request: on success it passes the token to TokenStore.saveToken,
 * then subscribes the device to the topics "all" and "aos".
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TopicSubscriber<TResult> implements OnCompleteListener<String> {
    public final TokenStore tokenStore;

    public TopicSubscriber(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    // Once the token is stored, subscribes to the shared topics.
    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task, or a successful one with a null token, is dropped: nothing is saved and
        // no topic is subscribed.
        if (!task.isSuccessful()) {
            return;
        }
        String token = task.getResult();
        if (token != null) {
            tokenStore.saveToken(token);
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
            messaging.subscribeToTopic("all");
            messaging.subscribeToTopic("aos");
        }
    }
}
