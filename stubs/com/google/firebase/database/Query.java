// Stand-in for Firebase Realtime Database's Query: reads, listeners and orderByChild/equalTo filters over the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import standin.MainThreadTask;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderByChild;
    private final boolean filtered;
    private final Object equalTo;

    Query(FirebaseDatabase database, String path, String orderByChild, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    /** Orders the children by the value at path under each child (which may hold '/'). */
    public Query orderByChild(String path) {
        // Calling orderByChild a second time just replaces the ordering here, while Firebase
        // throws because orderBy calls can't be combined.
        return new Query(database, this.path, FirebaseDatabase.join("", path), filtered, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot));
    }

    /** Fires once with the current data, then again each time the data under this query changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public Task<DataSnapshot> get() {
        return MainThreadTask.of(snapshot());
    }

    DataSnapshot snapshot() {
        Object node = database.read(path);
        // Without orderByChild the equalTo filter is never applied here, while Firebase then
        // filters on priority.
        if (orderByChild != null && node instanceof Map) {
            node = ordered((Map<?, ?>) node);
        }
        return new DataSnapshot(new DatabaseReference(database, path), node);
    }

    /** The children that pass equalTo, ordered by their orderByChild value, then by key. */
    private Object ordered(Map<?, ?> children) {
        List<Map.Entry<?, ?>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> child : children.entrySet()) {
            if (!filtered || sameValue(FirebaseDatabase.at(child.getValue(), orderByChild), equalTo)) {
                entries.add(child);
            }
        }
        entries.sort((a, b) -> {
            int byValue = compareValues(FirebaseDatabase.at(a.getValue(), orderByChild), FirebaseDatabase.at(b.getValue(), orderByChild));
            return byValue != 0 ? byValue : FirebaseDatabase.KEY_ORDER.compare((String) a.getKey(), (String) b.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : entries) {
            result.put((String) entry.getKey(), entry.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private static boolean sameValue(Object value, Object wanted) {
        if (value instanceof Number && wanted instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(value, wanted);
    }

    /** Firebase's value order: null, false, true, numbers, strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }

    String spec() {
        return path + "|" + orderByChild + "|" + filtered + "|" + equalTo;
    }
}
