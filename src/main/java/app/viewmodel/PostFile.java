package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.UserDataWithAllFields;

import r.p.b0_2;
import r.p.y_2;

import v.o.c.g_2;

public final class PostFile extends b0_2 {
    public final String userId;
    public final DatabaseReferenceLiveData userRef;
    public final LiveData<UserDataWithAllFields> userData;

    /**
     * The user ID is read once here, so userRef and userData stay tied to that user even if
     * UserPrefs later holds another ID.
     */
    public PostFile(y_2 args) {
        g_2.e(args, "args");
        // Creates the shared UserPrefs on first use so getUserId has an instance to read from.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        String userId = (userPrefs == null ? new UserPrefs() : userPrefs).getUserId();
        this.userId = userId;
        g.g.c.r.f userReference = g.g.c.r.i.a().b("User").m(userId);
        g_2.d(userReference, "FirebaseDatabase.getInst…R\n        ).child(userId)");
        DatabaseReferenceLiveData databaseReferenceLiveData = new DatabaseReferenceLiveData(userReference);
        this.userRef = databaseReferenceLiveData;
        // userData is derived from userRef through the one shared, stateless UserMapper.INSTANCE.
        LiveData<UserDataWithAllFields> mapped = r.h.b.f.E(databaseReferenceLiveData, UserMapper.INSTANCE);
        g_2.d(mapped, "Transformations.map(user…DataWithAllFields()\n    }");
        this.userData = mapped;
    }
}
