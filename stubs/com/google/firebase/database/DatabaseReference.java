// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-process JSON tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, false, null);
    }

    /** pathString may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /** A child with a new unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(database.pushId());
    }

    /** The last segment of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the data here; null removes it. */
    public Task<Void> setValue(Object value) {
        // Applies at once; no security rule can reject it.
        return database.write(Collections.singletonMap(path, value));
    }

    /** Sets each key's value (keys may be paths with '/') and leaves the other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        // Overlapping keys apply in order; Firebase rejects an update where one path is another's
        // ancestor.
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(FirebaseDatabase.join(path, entry.getKey()), entry.getValue());
        }
        return database.write(values);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
