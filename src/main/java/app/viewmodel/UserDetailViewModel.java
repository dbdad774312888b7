/*
 * Tracks the current user's record at User/<userId>, where userId comes from UserPrefs, and maps
 * each live snapshot to a UserData through the shared UserDetailMapper. It also saves or removes
 * notification tokens for that same user through its UserRepository. The removal path uses the
 * token as a child key under notificationToken, and the mapper lists those child keys as the
 * user's tokens.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.UserData;
import app.repository.UserRepository;
import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository userRepository;
    public final String userId;
    public final DatabaseReferenceLiveData userRef;
    public final LiveData<UserData> userDetail;

    public UserDetailViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.userRepository = new UserRepository(this.database);
        // The UserPrefs singleton is created if absent. userId is fixed afterwards, so details and
        // token changes always target the user active at construction.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("User").child(this.userId);
        Intrinsics.checkNotNullExpressionValue(userReference, "FirebaseDatabase.getInst\u2026R\n        ).child(userId)");
        this.userRef = new DatabaseReferenceLiveData(userReference);
        // One shared, stateless mapper serves every instance; it runs on each snapshot while
        // userDetail is observed.
        LiveData mapped = Transformations.map((LiveData) this.userRef, (Function) UserDetailViewModel.UserDetailMapper.USER_DETAIL_MAPPER);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(user\u2026tToDetailUserData()\n    }");
        this.userDetail = mapped;
    }

    // Saves the notification token when send is true, otherwise removes it.
    public final void setNotificationToken(String token, boolean send) {
        // A null token fails here in both branches, before anything is written or removed.
        Intrinsics.checkNotNullParameter(token, "token");
        if (send) {
            this.userRepository.saveNotificationToken(this.userId, token);
        } else {
            UserRepository repository = this.userRepository;
            String userId = this.userId;
            // repository is a non-final public field, so it is checked for null before use.
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(token, "token");
            // Deletes only the child named by token under this user's notificationToken node and
            // leaves the other tokens intact. For example, removing t2 from tokens {t1, t2} leaves
            // {t1}.
            repository.userReference.child(userId).child("notificationToken").child(token).removeValue();
        }

    }

    public static final class UserDetailMapper implements Function {
        public static final UserDetailViewModel.UserDetailMapper USER_DETAIL_MAPPER = new UserDetailViewModel.UserDetailMapper();

        @Override
        public Object apply(Object o) {
            DataSnapshot ds = (DataSnapshot) o;
            Intrinsics.checkNotNullExpressionValue(ds, "ds");
            Intrinsics.checkNotNullParameter(ds, "$this$convertToDetailUserData");
            // getKey() is null only for the database root. Here the snapshot is a child of User,
            // so the key is the user id.
            String key = ds.getKey();
            Intrinsics.checkNotNull(key);
            Intrinsics.checkNotNullExpressionValue(key, "key!!");
            String name = SnapshotConvertersKt.getName(ds);
            String avatar = SnapshotConvertersKt.getAvatarUrl(ds);
            long points = SnapshotConvertersKt.getUserPoints(ds);
            String registerMethod = SnapshotConvertersKt.getStringValue(ds, "registerMethod");
            // The tokens are the child keys of notificationToken, the same keys that
            // setNotificationToken removes.
            List<String> tokens = SnapshotConvertersKt.getChildIdsOf(ds, "notificationToken");
            // The key, name, avatar, points, register method and token list are passed in that
            // order. registerMethod is read as a plain string child.
            return new UserData(key, name, avatar, points, registerMethod, tokens);
        }

        public UserDetailMapper() {
            super();
        }
    }
}
