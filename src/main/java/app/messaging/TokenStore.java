/*
 * Keeps Firebase Messaging auto-init on and saves the notification token in the shared UserPrefs
 * object under the key "notification_token". Each save overwrites the token stored before.
 */
package app.messaging;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import app.camera.video.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each new TokenStore calls setAutoInitEnabled(true) on the FirebaseMessaging instance again.
 */
public final class TokenStore {
    public TokenStore() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
        messaging.setAutoInitEnabled(true);
    }

    public final void saveToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Creates the shared UserPrefs on first use. If the field is null again by the next check,
        // a new instance is used that is never stored in the field.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        if (prefs == null) {
            prefs = new UserPrefs();
        }
        prefs.editor.putString("notification_token", token);
        prefs.editor.apply();
        Intrinsics.checkNotNullExpressionValue(FirebaseAuth.getInstance(), "FirebaseAuth.getInstance()");
    }
}
