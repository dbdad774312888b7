// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message with data and an optional notification.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /**
     * As FCM hands a message over: "from", the notification under "gcm.n.title" and "gcm.n.body",
     * and every other key not starting with "google." or "gcm." as data.
     */
    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            // Unlike Firebase, keys such as collapse_key and message_type stay in the data here.
            if (!key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.") && value != null) {
                data.put(key, value);
            }
        }
        String title = bundle.getString("gcm.n.title");
        String body = bundle.getString("gcm.n.body");
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
