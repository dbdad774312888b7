/*
 * Exposes the signed-in user's groups as LiveData that follows that user's database node. The
 * constructor resolves the user id from the shared UserPrefs and wraps User/{userId} in a
 * DatabaseReferenceLiveData. It then maps every snapshot of that node through UserGroupsMapper
 * into a list of SimpleGroupData. Both repositories are built over the same default
 * FirebaseDatabase instance that the view model keeps in database.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.SimpleGroupData;
import app.repository.GroupRepository;
import app.repository.UserRepository;
import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the groups of the current user, derived from that user's node under User.
 */
public final class GroupsViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public final UserRepository userRepository;
    public GroupRepository groupRepository;
    public final String userId;
    public final DatabaseReferenceLiveData userRef;
    /**
     * As a Transformations.map result, this subscribes to userRef only while it has an active
     * observer, so no snapshot is mapped when nothing observes it.
     */
    public final LiveData<List<SimpleGroupData>> groupSummaries;

    public GroupsViewModel(SavedStateHandle args) {
        super();
        // args must be non-null but is not read after this check.
        Intrinsics.checkNotNullParameter(args, "args");
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.userRepository = new UserRepository(this.database);
        this.groupRepository = new GroupRepository(this.database);
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        // userId is read once from UserPrefs, creating the shared instance if unset; the
        // User/userId reference below is built from it, so it must be set first.
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        // FirebaseDatabase.getInstance() returns the same default instance that is stored in
        // database.
        DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("User").child(this.userId);
        Intrinsics.checkNotNullExpressionValue(userReference, "FirebaseDatabase.getInst\u2026Const.USER).child(userId)");
        DatabaseReferenceLiveData userLiveData = new DatabaseReferenceLiveData(userReference);
        this.userRef = userLiveData;
        new MutableLiveData<>();
        // The raw casts let the untyped UserGroupsMapper serve as the mapping function. Each list
        // it returns becomes groupSummaries' next value.
        LiveData mapped = Transformations.map((LiveData) userLiveData, (Function) UserGroupsMapper.MAPPER);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(user\u2026erSimpleGroupData()\n    }");
        this.groupSummaries = mapped;
    }

    /**
     * Stateless, so the single MAPPER instance is shared by all view models; it maps each user
     * snapshot through toUserSimpleGroups on the main thread for every update.
     */
    public static final class UserGroupsMapper implements Function {
        public static final UserGroupsMapper MAPPER = new UserGroupsMapper();

        @Override
        public Object apply(Object o) {
            // The cast relies on userRef emitting only DataSnapshot values.
            DataSnapshot ds = (DataSnapshot) o;
            Intrinsics.checkNotNullExpressionValue(ds, "ds");
            return SnapshotConvertersKt.toUserSimpleGroups(ds);
        }

        public UserGroupsMapper() {
            super();
        }
    }
}
