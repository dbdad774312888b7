/*
 * Firebase value listener that hands a single token string, or null, to a Kotlin Function1
 * callback. The callback is invoked once per event. A child counts when isActive holds for it.
 * Read errors also yield null.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;

import app.util.SnapshotConvertersKt;

import kotlin.jvm.internal.Intrinsics;

public final class TokenValueListener implements ValueEventListener {
    public final Function1 callback;

    public TokenValueListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.invoke(null);
    }

    // Passes the token of the first matching child, or null when there is none
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // A snapshot that does not exist skips straight to the null call.
        if (snapshot.exists()) {
            Iterable<DataSnapshot> childList = snapshot.getChildren();
            Intrinsics.checkNotNullExpressionValue(childList, "snapshot.children");
            Iterator<DataSnapshot> iterator = childList.iterator();
            while (iterator.hasNext()) {
                DataSnapshot child = iterator.next();
                Intrinsics.checkNotNullExpressionValue(child, "vt");
                if (SnapshotConvertersKt.isActive(child)) {
                    Function1 resultCallback = this.callback;
                    DataSnapshot tokenChild = child.child("token");
                    Intrinsics.checkNotNullExpressionValue(tokenChild, "vt.child(\"token\")");
                    Object token = tokenChild.getValue();
                    // A token that is absent or stored as a number or other non-string becomes
                    // null, so the cast below cannot fail.
                    if (!(token instanceof String)) {
                        token = null;
                    }
                    resultCallback.invoke((String) token);
                    // Returning here keeps the callback from also receiving the trailing null.
                    return;
                }
            }
        }
        this.callback.invoke(null);
    }
}
