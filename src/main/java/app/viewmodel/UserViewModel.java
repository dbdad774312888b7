/*
 * Exposes the signed-in user's full record as LiveData that tracks User/{userId}. The constructor
 * resolves the id from the shared UserPrefs and wraps that reference in a
 * DatabaseReferenceLiveData. It then maps each snapshot through UserMapper into a
 * UserDataWithAllFields. userRef carries the raw snapshots and userData their converted form; both
 * follow the same single reference.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.UserDataWithAllFields;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewModel extends ViewModel {
    public final String userId;
    public final DatabaseReferenceLiveData userRef;
    public final LiveData<UserDataWithAllFields> userData;

    /**
     * The user ID is read once here, so userRef and userData stay tied to that user even if
     * UserPrefs later holds another ID.
     */
    public UserViewModel(SavedStateHandle args) {
        // args only has to be non-null; nothing is read from it.
        Intrinsics.checkNotNullParameter(args, "args");
        // Creates the shared UserPrefs on first use so getUserId has an instance to read from.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        // If the shared field still reads null, a throwaway UserPrefs serves this one read and is
        // not stored.
        String userId = (userPrefs == null ? new UserPrefs() : userPrefs).getUserId();
        this.userId = userId;
        // The path depends on userId, so the id has to be resolved before this line.
        DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("User").child(userId);
        Intrinsics.checkNotNullExpressionValue(userReference, "FirebaseDatabase.getInst…R\n        ).child(userId)");
        DatabaseReferenceLiveData databaseReferenceLiveData = new DatabaseReferenceLiveData(userReference);
        this.userRef = databaseReferenceLiveData;
        // userData is derived from userRef through the one shared, stateless UserMapper.INSTANCE.
        LiveData<UserDataWithAllFields> mapped = Transformations.map(databaseReferenceLiveData, UserMapper.INSTANCE);
        // userData subscribes to userRef only while userData has active observers. The mapping
        // runs on the main thread for each snapshot.
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(user…DataWithAllFields()\n    }");
        this.userData = mapped;
    }
}
