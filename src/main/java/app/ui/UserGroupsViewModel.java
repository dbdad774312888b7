package app.ui;

import androidx.lifecycle.LiveData;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.SimpleGroupData;

import java.util.List;

import v.o.c.g_2;

/**
 * Exposes the current user's groups, read from that user's User node.
 */
public final class UserGroupsViewModel extends r.p.b0_2 {
    public final LiveData<List<SimpleGroupData>> groups;
    public final String userId;
    public final DatabaseReferenceLiveData userRef;

    public UserGroupsViewModel(r.p.y_2 args) {
        super();
        g_2.e(args, "args");
        UserPrefs userPrefs = UserPrefs.instance;
        // UserPrefs is created on first use and shared through instance.
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
            UserPrefs.instance = userPrefs;
        }
        String userId = userPrefs.getUserId();
        this.userId = userId;
        g.g.c.r.f child = g.g.c.r.i.a().b("User").m(userId);
        g_2.d(child, "FirebaseDatabase.getInst\u2026Const.USER).child(userId)");
        DatabaseReferenceLiveData userRef = new DatabaseReferenceLiveData(child);
        this.userRef = userRef;
        // groups is built from userRef through UserSnapshotConverter.
        LiveData<List<SimpleGroupData>> mapped = r.h.b.f.E(userRef, UserSnapshotConverter.instance);
        g_2.d(mapped, "Transformations.map(user\u2026erSimpleGroupData()\n    }");
        this.groups = mapped;
    }
}
