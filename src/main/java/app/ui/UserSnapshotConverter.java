package app.ui;

import app.util.SnapshotConvertersKt;

import v.o.c.g_2;

/**
 * Turns each user snapshot into that user's simple group list.
 */
public final class UserSnapshotConverter<I, O> implements r.c.a.c.a {
    public static final UserSnapshotConverter instance = new UserSnapshotConverter();

    @Override
    public Object a(Object obj) {
        g.g.c.r.a snapshot = (g.g.c.r.a) obj;
        g_2.d(snapshot, "ds");
        return SnapshotConvertersKt.toUserSimpleGroups(snapshot);
    }
}
