/*
 * Reads the version and storeUrl children from the snapshot it receives and passes both strings to
 * a two-argument callback. On a cancelled read it logs the error and passes two empty strings
 * instead.
 */
package app.camera.video;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.SnapshotConvertersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Reads appVersion/aos and passes its version and storeUrl to the callback. A missing node or a
 * cancelled read passes two empty strings, which the callback ignores.
 */
public final class VersionCheckCallback implements ValueEventListener {
    public final Function2<? super String, ? super String, Unit> callback;

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // No exists() check is made here, so what comes back for an absent node or child is
        // decided by getStringValue.
        String version = SnapshotConvertersKt.getStringValue(snapshot, "version");
        String storeUrl = SnapshotConvertersKt.getStringValue(snapshot, "storeUrl");
        this.callback.invoke(version, storeUrl);
    }

    @Override
    public void onCancelled(@NotNull DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Logged at info level under the UserRepository tag.
        Log.i("UserRepository", "onCancelled: appVersion " + error.getMessage());
        // Empty strings rather than null, so the callback's String parameters still receive a
        // value on this path.
        this.callback.invoke("", "");
    }

    public VersionCheckCallback(Function2<? super String, ? super String, Unit> callback) {
        this.callback = callback;
    }
}
