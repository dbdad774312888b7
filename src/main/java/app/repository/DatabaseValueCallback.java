/*
 * Adapts a Realtime Database value listener to a single-string callback. The callback gets an
 * empty string when the node exists, fallbackValue when it does not, and null when the read is
 * cancelled, so it must accept null.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DatabaseValueCallback implements ValueEventListener {
    public final Function1<? super String, Unit> callback;
    public final String fallbackValue;

    @Override
    public void onCancelled(@NotNull DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The DatabaseError is not passed on, so null is the only signal of cancellation.
        this.callback.invoke(null);
    }

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Function1<? super String, Unit> target = this.callback;
        String value;
        if (snapshot.exists()) {
            value = "";
        } else {
            value = this.fallbackValue;
        }

        target.invoke(value);
    }

    public DatabaseValueCallback(Function1<? super String, Unit> callback, @NotNull String fallbackValue) {
        this.callback = callback;
        this.fallbackValue = fallbackValue;
    }
}
