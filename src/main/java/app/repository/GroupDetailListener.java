/*
 * Turns a Firebase Realtime Database group node into a SimpleGroupData summary for a Kotlin
 * callback. SnapshotConvertersKt extracts the name and avatar. The member count and pending count
 * are the child counts under Users and joinRequests.
 */
package app.repository;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.SimpleGroupData;
import app.util.SnapshotConvertersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Receives one group node and passes it on as SimpleGroupData. A missing node and a cancelled read
 * both give the callback null.
 */
public final class GroupDetailListener implements ValueEventListener {
    public final Function1<? super SimpleGroupData, Unit> callback;

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.exists()) {
            String key = snapshot.getKey();
            // The snapshot key becomes the group id. A null key throws here, so the callback is
            // never reached.
            Intrinsics.checkNotNull(key);
            String name = SnapshotConvertersKt.getGroupName(snapshot);
            String avatarUrl = SnapshotConvertersKt.getAvatarUrl(snapshot);
            // For example, three children under Users and one under joinRequests give
            // numberOfUsers 3 and pendingUserCount 1.
            long numberOfUsers = SnapshotConvertersKt.getChildCountFor(snapshot, "Users");
            long pendingUserCount = SnapshotConvertersKt.getChildCountFor(snapshot, "joinRequests");
            // The fifth constructor argument is false for every group built here.
            this.callback.invoke(new SimpleGroupData(key, name, avatarUrl, numberOfUsers, false, pendingUserCount));
        } else {
            this.callback.invoke(null);
        }
    }

    @Override
    public void onCancelled(@NotNull DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the message is logged, under the tag UserRepository. The DatabaseError is not
        // passed on.
        Log.i("UserRepository", "onCancelled: getGroupDetail " + error.getMessage());
        this.callback.invoke(null);
    }

    public GroupDetailListener(Function1<? super SimpleGroupData, Unit> callback) {
        this.callback = callback;
    }
}
