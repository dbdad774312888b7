/*
 * Turns one user node from the Firebase Realtime Database into a UserDataWithGroupStatus and
 * passes it to the callback. It passes null when the node does not exist or the read is cancelled,
 * so every event ends in exactly one callback call.
 */
package app.camera.video;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.UserDataWithGroupStatus;
import app.util.SnapshotConvertersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserDetailListener implements ValueEventListener {
    public final Function1<? super UserDataWithGroupStatus, Unit> callback;

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.exists()) {
            // The snapshot key serves as the user id. checkNotNull throws if the snapshot has no
            // key, as the database root does.
            String loggedKey = snapshot.getKey();
            Intrinsics.checkNotNull(loggedKey);
            Log.e("UserId", loggedKey);
            String key = snapshot.getKey();
            Intrinsics.checkNotNull(key);
            // Name, avatar URL and points come from shared snapshot converters, so the field
            // mapping lives there.
            String name = SnapshotConvertersKt.getName(snapshot);
            String imageUrl = SnapshotConvertersKt.getAvatarUrl(snapshot);
            long points = SnapshotConvertersKt.getUserPoints(snapshot);
            // the last argument is the default-argument mask: the group status keeps its default value
            this.callback.invoke(new UserDataWithGroupStatus(key, name, imageUrl, points, 0, 16));
        } else {
            this.callback.invoke(null);
        }

    }

    @Override
    public void onCancelled(@NotNull DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.i("UserRepository", "onCancelled: getUserDetail " + error.getMessage());
        // A cancelled read is reported the same way as a missing user: callers get null either
        // way.
        this.callback.invoke(null);
    }

    public UserDetailListener(Function1<? super UserDataWithGroupStatus, Unit> callback) {
        this.callback = callback;
    }
}
