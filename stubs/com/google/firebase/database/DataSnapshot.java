// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the data at a location.
package com.google.firebase.database;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    /** Maps plain values onto model classes by field name, skipping fields marked @Exclude. */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private final DatabaseReference ref;
    /** A Map (children in order), a leaf (Long, Double, Boolean, String) or null. */
    final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** A HashMap, an ArrayList (children keyed 0..n), Long, Double, Boolean, String or null. */
    public Object getValue() {
        return plain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = getValue();
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        // Gson sets fields directly, private ones included, and skips setters, unlike Firebase,
        // which maps through public fields and setters and needs a no-argument constructor.
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    /** path may hold several segments separated by '/'. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.at(node, path));
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.at(node, FirebaseDatabase.join("", path)) != null;
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** In key order, or in the query's order for a query's snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof Map)) {
            return Collections.emptyList();
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
        }
        return children;
    }

    /** As Firebase: a node whose keys are all indexes and mostly filled comes back as a List. */
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int maxIndex = -1;
        for (Object key : map.keySet()) {
            Integer index = FirebaseDatabase.intKey((String) key);
            if (index == null || index < 0) {
                maxIndex = Integer.MAX_VALUE;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(maxIndex + 1, null));
            map.forEach((key, value) -> list.set(Integer.parseInt((String) key), plain(value)));
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        map.forEach((key, value) -> plain.put((String) key, plain(value)));
        return plain;
    }
}
