// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a device token and the topics subscribed to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import standin.MainThreadTask;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final Set<String> topics = new LinkedHashSet<>();
    private static String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Nothing starts on its own here: getToken() makes the token when first asked. */
    public void setAutoInitEnabled(boolean enable) {
    }

    /** One generated token, the same for the whole process. */
    public Task<String> getToken() {
        synchronized (topics) {
            if (token == null) {
                token = random(22) + ":APA91b" + random(134);
            }
            return MainThreadTask.of(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        // A name starting with /topics/ throws here because '/' fails the pattern, while Firebase
        // strips that prefix first.
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        synchronized (topics) {
            topics.add(topic);
        }
        return MainThreadTask.of(null);
    }

    /** The topics subscribed to so far, in order; for tests. */
    public static Set<String> subscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    /** Forgets the subscribed topics (the token stays). For tests only. */
    public static void resetForTests() {
        synchronized (topics) {
            topics.clear();
        }
    }

    private static String random(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
        }
        return text.toString();
    }
}
