/*
 * Wraps a Firebase Realtime Database query as LiveData of DataSnapshot. One listener object is
 * attached when the LiveData gains its first active observer and removed when the last one goes,
 * so nothing listens while no observer is active. Each delivered snapshot becomes the new value
 * through setValue.
 */
package app.camera.video;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * LiveData of the snapshots under a database reference. It listens only while it has active
 * observers, and each change under the reference gives a new snapshot.
 */
public final class DatabaseReferenceLiveData extends LiveData<DataSnapshot> {
    public final Query query;
    public final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {
            Intrinsics.checkNotNullParameter(snapshot, "snapshot");
            setValue(snapshot);
        }

        @Override
        public void onCancelled(@NotNull DatabaseError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // A cancelled listen is only logged; the LiveData keeps its last value and no error
            // reaches observers.
            Log.e("DatabaseReferenceLiveData", "Can't listen to query " + query, error.toException());
        }
    };

    public DatabaseReferenceLiveData(@NotNull Query query) {
        Intrinsics.checkNotNullParameter(query, "ref");
        this.query = query;
    }

    @Override
    protected void onActive() {
        this.query.addValueEventListener(this.listener);
    }

    @Override
    protected void onInactive() {
        this.query.removeEventListener(this.listener);
    }
}
