// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-process JSON tree shared by every getInstance() user.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import standin.MainThreadTask;

/**
 * The tree holds TreeMaps (children in Firebase's key order) with Long, Double, Boolean and String
 * leaves; empty nodes are dropped, as Firebase does. Writes apply at once; value events and task
 * results are posted to the main looper, so under Robolectric they arrive when the test idles it.
 * The tree starts from the class path resource /firebase-seed.json when there is one.
 */
public class FirebaseDatabase {
    /**
     * Back-end hooks (what Cloud Functions do on the real back end): each is called after every
     * write with the written path, e.g. "Groups/g1/Users/u1"; a hook may write in turn.
     * Stand-in only; resetForTests() keeps them.
     */
    public static final List<Consumer<String>> writeListeners = new CopyOnWriteArrayList<>();

    static {
        standin.BackEnd.register(); // the back end's derived writes (stubs/standin/BackEnd.java)
    }

    static final Comparator<String> KEY_ORDER = FirebaseDatabase::compareKeys;
    private static final Object NOT_DELIVERED = new Object();
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final List<Registration> registrations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime;
    private Object root = loadSeed();

    private FirebaseDatabase() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, which throws IllegalStateException when
     * the default app is missing.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Drops every listener and puts the tree back to the seed. For tests only. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            for (Registration registration : INSTANCE.registrations) {
                registration.active = false;
            }
            INSTANCE.registrations.clear();
            INSTANCE.root = loadSeed();
        }
    }

    // ---- reading and writing the tree ----

    /** A copy of the node at path (null when absent), safe to keep after later writes. */
    synchronized Object read(String path) {
        return copy(at(root, path));
    }

    /** Writes each value at its path (null removes), then calls the hooks and wakes listeners. */
    synchronized Task<Void> write(Map<String, Object> valuesByPath) {
        long now = System.currentTimeMillis();
        Map<String, Object> nodes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : valuesByPath.entrySet()) {
            nodes.put(entry.getKey(), toNode(entry.getValue(), now));
        }
        for (Map.Entry<String, Object> entry : nodes.entrySet()) {
            String path = entry.getKey();
            root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, entry.getValue());
        }
        for (String path : nodes.keySet()) {
            for (Consumer<String> hook : writeListeners) {
                hook.accept(path);
            }
        }
        for (String path : nodes.keySet()) {
            for (Registration registration : new ArrayList<>(registrations)) {
                if (overlaps(registration.query.path, path)) {
                    schedule(registration);
                }
            }
        }
        return MainThreadTask.of(null);
    }

    private static Object put(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) {
            return value;
        }
        if (value == null && !(node instanceof Map)) {
            return node;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : newNode();
        Object child = put(map.get(segments[index]), segments, index + 1, value);
        if (child == null) {
            map.remove(segments[index]);
        } else {
            map.put(segments[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean overlaps(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    // ---- listeners ----

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        schedule(registration);
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.query.spec().equals(query.spec())) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    private void schedule(Registration registration) {
        if (registration.pending) {
            return;
        }
        registration.pending = true;
        post(() -> deliver(registration));
    }

    /** Fires on the first delivery and then only when the data seen by the query has changed. */
    private void deliver(Registration registration) {
        DataSnapshot snapshot;
        synchronized (this) {
            registration.pending = false;
            if (!registration.active) {
                return;
            }
            snapshot = registration.query.snapshot();
            if (registration.lastValue != NOT_DELIVERED && Objects.equals(registration.lastValue, snapshot.node)) {
                return;
            }
            registration.lastValue = snapshot.node;
        }
        registration.listener.onDataChange(snapshot);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        boolean active = true;
        boolean pending;
        Object lastValue = NOT_DELIVERED;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- push ids: 8 characters of time, then 12 random ones, so keys sort by creation ----

    synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastPushRandom.length - 1;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i--] = 0;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastPushRandom.length; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < lastPushRandom.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(id);
    }

    // ---- paths and keys ----

    /** base + "/" + relative, with empty segments dropped and each segment checked. */
    static String join(String base, String relative) {
        StringBuilder path = new StringBuilder(base);
        for (String segment : relative.split("/")) {
            if (!segment.isEmpty()) {
                checkKey(segment, relative);
                path.append(path.length() == 0 ? "" : "/").append(segment);
            }
        }
        return path.toString();
    }

    private static void checkKey(String key, String context) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32) {
                throw new DatabaseException("Invalid Firebase Database path or key: " + context
                        + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
    }

    static Object at(Object node, String path) {
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Firebase's key order: keys that are 32-bit integers first, numerically; then the rest as text. */
    private static int compareKeys(String a, String b) {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (Integer) (int) value : null;
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = newNode();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    // ---- Java values to tree nodes ----

    /**
     * Maps, Lists, numbers, booleans, strings, enums and POJOs (public fields and getters, minus
     * those marked @Exclude). Whole numbers become Long, others Double; ServerValue.TIMESTAMP
     * becomes now; nulls and empty maps vanish.
     */
    static Object toNode(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                return number.longValue();
            }
            double d = number.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // Only the timestamp placeholder is resolved; any other {".sv": ...} value, such as
            // ServerValue.increment's, fails checkKey on its '.' below, while Firebase computes it
            // on the server.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            Map<String, Object> node = newNode();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                // The keys ".priority" and ".value", which Firebase accepts in written data, are
                // rejected here along with any other key holding a '.'.
                checkKey(key, key);
                Object child = toNode(entry.getValue(), now);
                if (child != null) {
                    node.put(key, child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            Map<String, Object> indexed = new LinkedHashMap<>();
            for (Object item : (Collection<?>) value) {
                indexed.put(String.valueOf(indexed.size()), item);
            }
            return toNode(indexed, now);
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        return toNode(beanToMap(value), now);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Exclude.class)) {
                    properties.put(field.getName(), field.get(bean));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                Class<?> type = method.getReturnType();
                boolean getter = name.startsWith("get") && name.length() > 3;
                boolean isser = name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class);
                if ((getter || isser) && method.getParameterCount() == 0 && type != void.class
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class
                        && !method.isAnnotationPresent(Exclude.class)) {
                    properties.put(propertyName(name.substring(getter ? 3 : 2)), method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + bean.getClass().getName() + ": " + e);
        }
        return properties;
    }

    /** "Name" gives "name", "URL" gives "url": the leading capitals are lowered. */
    private static String propertyName(String rest) {
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // ---- the seed ----

    private static Object loadSeed() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-seed.json")) {
            return in == null ? null : toNode(fromJson(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read /firebase-seed.json", e);
        }
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), fromJson(entry.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(item -> list.add(fromJson(item)));
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        return json.getAsJsonPrimitive().isNumber() ? json.getAsNumber() : json.getAsString();
    }
}
