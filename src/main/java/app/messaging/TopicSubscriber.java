package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import g.g.a.c.j.d;
import g.g.a.c.j.i;
import g.g.c.d0.k;

import kotlin.jvm.internal.Intrinsics;

/**
 * The TResult type parameter is not used by this class.
 */
public final class TopicSubscriber<TResult> implements d<String> {
    public final TokenStore tokenStore;

    public TopicSubscriber(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    // Once the token is stored, subscribes to the shared topics.
    @Override
    public final void a(i<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.r()) {
            return;
        }
        String token = task.n();
        // A null token stops here, so nothing is saved and neither topic call is made.
        if (token != null) {
            tokenStore.saveToken(token);
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
            // The token is saved before the topic calls, so it is kept even if they throw.
            messaging.f.s(new k("all"));
            messaging.f.s(new k("aos"));
        }
    }
}
