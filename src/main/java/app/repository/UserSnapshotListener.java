/*
 * Turns a one-time read of User/<userId> into a LoggedInUser and posts it with setValue to the
 * LiveData given at construction.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.SnapshotConvertersKt;
import com.drabetec.tiktak.model.LoggedInUser;

/**
 * Posts null when the node does not exist or the read is cancelled, so observers must handle a null user.
 */
public final class UserSnapshotListener implements ValueEventListener {

    public final String userId;
    public final MutableLiveData liveData;

    public UserSnapshotListener(String userId, MutableLiveData liveData) {
        this.userId = userId;
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        LoggedInUser user = null;
        if (dataSnapshot.exists()) {

            // Only id, name, userRole, tckn and isVerified are filled in. The id comes from the
            // constructor argument rather than the snapshot key, and every other field keeps the
            // value this constructor call gives it.
            user = new LoggedInUser(null, null, null, null, null, false, 63);
            user.id = userId;
            String name = SnapshotConvertersKt.getStringValue(dataSnapshot, "name");
            user.name = name;
            // The phone number is read but not kept
            SnapshotConvertersKt.getStringValue(dataSnapshot, "phoneNumber");
            String role = SnapshotConvertersKt.getStringValue(dataSnapshot, "userRole");
            user.userRole = role;
            String tckn = SnapshotConvertersKt.getStringValue(dataSnapshot, "tckn");
            user.tckn = tckn;
            user.isVerified = SnapshotConvertersKt.getBooleanValue(dataSnapshot, "verified");
        }
        this.liveData.setValue(user);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        this.liveData.setValue(null);
    }
}
