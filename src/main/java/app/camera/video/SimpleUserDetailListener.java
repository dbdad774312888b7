/*
 * Turns one database user snapshot into a SimpleUserData and hands it to the stored callback, or
 * hands it null when the node does not exist or the read is cancelled. The SnapshotConvertersKt
 * readers parse the name, avatar and points. This class only chooses between the present, absent
 * and cancelled cases, and each of those paths calls the callback once.
 */
package app.camera.video;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.SimpleUserData;
import app.util.SnapshotConvertersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Receives one user node and passes it on as SimpleUserData: id, name, avatar and points. A
 * missing node and a cancelled read both give the callback null.
 */
public final class SimpleUserDetailListener implements ValueEventListener {
    public final Function1<? super SimpleUserData, Unit> callback;

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.exists()) {
            String key = snapshot.getKey();
            // The node's key becomes the user id; a snapshot without a key throws here, before the
            // callback runs, so the callback is never called for it.
            Intrinsics.checkNotNull(key);
            String name = SnapshotConvertersKt.getName(snapshot);
            String avatarUrl = SnapshotConvertersKt.getAvatarUrl(snapshot);
            long points = SnapshotConvertersKt.getUserPoints(snapshot);
            this.callback.invoke(new SimpleUserData(key, name, avatarUrl, points));
        } else {
            this.callback.invoke(null);
        }
    }

    @Override
    public void onCancelled(@NotNull DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Logged at info level under the UserRepository tag, then reported to the callback the
        // same way as a missing user.
        Log.i("UserRepository", "onCancelled: getSimpleUserDetail " + error.getMessage());
        this.callback.invoke(null);
    }

    public SimpleUserDetailListener(Function1<? super SimpleUserData, Unit> callback) {
        this.callback = callback;
    }
}
