/*
 * A stateless converter, shared through one static instance, that casts its input to a Firebase
 * DataSnapshot and returns toUserSimpleGroups of it; a null input fails the non-null check.
 */
package app.ui;

import androidx.arch.core.util.Function;

import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class UserSnapshotConverter<I, O> implements Function {
    public static final UserSnapshotConverter instance = new UserSnapshotConverter();

    @Override
    public Object apply(Object obj) {
        DataSnapshot snapshot = (DataSnapshot) obj;
        Intrinsics.checkNotNullExpressionValue(snapshot, "ds");
        return SnapshotConvertersKt.toUserSimpleGroups(snapshot);
    }
}
