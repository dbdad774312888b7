package app.repository;

import app.util.SnapshotConvertersKt;
import com.drabetec.tiktak.model.LoggedInUser;

/**
 * Posts null when b() is false or the read is cancelled, so observers must handle a null user.
 */
public final class UserSnapshotListener implements g.g.c.r.q_2 {

    public final String userId;
    public final r.p.s_2 liveData;

    public UserSnapshotListener(String userId, r.p.s_2 liveData) {
        this.userId = userId;
        this.liveData = liveData;
    }

    @Override
    public void b(g.g.c.r.a dataSnapshot) {
        LoggedInUser userLoggedIn = null;
        if (dataSnapshot.b()) {

            userLoggedIn = new LoggedInUser(null, null, null, null, null, false, 63);
            // The id comes from the constructor argument, not from the snapshot.
            userLoggedIn.id = userId;
            String name = SnapshotConvertersKt.getStringValue(dataSnapshot, "name");
            userLoggedIn.name = name;
            // The phone number is read but not kept
            SnapshotConvertersKt.getStringValue(dataSnapshot, "phoneNumber");
            String role = SnapshotConvertersKt.getStringValue(dataSnapshot, "userRole");
            userLoggedIn.userRole = role;
            String tckn = SnapshotConvertersKt.getStringValue(dataSnapshot, "tckn");
            userLoggedIn.tckn = tckn;
            // Only name, userRole, tckn and verified are copied; other fields keep the constructor
            // defaults.
            userLoggedIn.isVerified = SnapshotConvertersKt.getBooleanValue(dataSnapshot, "verified");
        }
        this.liveData.i(userLoggedIn);
    }

    @Override
    public void a(g.g.c.r.b error) {
        this.liveData.i(null);
    }
}
