/*
 * A stateless Function that turns a database snapshot into the list
 * SnapshotConvertersKt.getChildIds returns. One shared instance, built in the static block, serves
 * every Transformations.map call.
 */
package app.quest.complete.list;

import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ChildIdsMapper<I, O> implements Function {

    @Override
    public Object apply(Object o) {
        DataSnapshot ds = (DataSnapshot) o;
        Intrinsics.checkNotNullExpressionValue(ds, "ds");
        return SnapshotConvertersKt.getChildIds(ds);
    }

    static {
        ChildIdsMapper mapper = new ChildIdsMapper();
        instance = mapper;
    }

    public static final ChildIdsMapper instance;
}
