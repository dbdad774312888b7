/*
 * Reads the current user's User node from Firebase and maps each snapshot to a list of
 * SimpleGroupData for choosing a group. userId comes from the shared UserPrefs at construction and
 * stays fixed for the view model's life. userRef keeps the live node, and groups is recomputed
 * from every snapshot it emits.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.SimpleGroupData;

import java.util.List;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the current user's groups, read from that user's User node.
 */
public final class GroupSelectViewModel extends ViewModel {
    public final LiveData<List<SimpleGroupData>> groups;
    public final String userId;
    public final DatabaseReferenceLiveData userRef;

    public GroupSelectViewModel(SavedStateHandle args) {
        super();
        // args is only checked for null and is never read.
        Intrinsics.checkNotNullParameter(args, "args");
        UserPrefs userPrefs = UserPrefs.instance;
        // UserPrefs is created on first use and shared through instance.
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
            UserPrefs.instance = userPrefs;
        }
        // The user ID is read once. A later change in UserPrefs does not move userRef to another
        // node.
        String userId = userPrefs.getUserId();
        this.userId = userId;
        DatabaseReference child = FirebaseDatabase.getInstance().getReference("User").child(userId);
        Intrinsics.checkNotNullExpressionValue(child, "FirebaseDatabase.getInst\u2026Const.USER).child(userId)");
        DatabaseReferenceLiveData userRef = new DatabaseReferenceLiveData(child);
        this.userRef = userRef;
        // groups is built from userRef through UserSnapshotConverter.
        LiveData<List<SimpleGroupData>> mapped = Transformations.map(userRef, UserSnapshotConverter.instance);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(user\u2026erSimpleGroupData()\n    }");
        this.groups = mapped;
    }
}
