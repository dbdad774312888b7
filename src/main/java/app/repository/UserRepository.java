/*
 * Reads and writes user profiles under the User node, group data and removal records under Groups,
 * and login records under UserLoginLog. Results reach callers through the MutableLiveData fields
 * here, through a LiveData passed in, or through a Kotlin callback wrapped in a listener class.
 * Registration writes the whole profile and stores the notification token only after that write
 * succeeds. Removing a user from a group takes two writes in sequence: first the user's
 * joinedGroups entry, then a removedUsers record on the group written by
 * RemoveUserFromGroupListener.
 */
package app.repository;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.camera.video.UserDetailListener;
import app.camera.video.UserPrefs;
import app.camera.video.ValueHolder;
import app.model.SimpleGroupData;
import app.network2.StreamUtils;
import app.model.UserDataWithGroupStatus;
import com.drabetec.tiktak.model.LoggedInUser;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserRepository {
    public static volatile UserRepository instance;
    public final FirebaseDatabase database;
    public final DatabaseReference userReference;
    public final DatabaseReference groupReference;
    /**
     * Set to null after a successful registration and to an error message after a failed one.
     */
    public final MutableLiveData<String> registerErrorLiveData;
    /**
     * Receives false when deleting the user's joinedGroups entry fails; the later removedUsers
     * write reports through its own listeners.
     */
    public final MutableLiveData<ValueHolder<Boolean>> leaveResultLiveData;
    public final MutableLiveData<List<String>> groupIdsLiveData;
    public final MutableLiveData<LoggedInUser> loggedInUserLiveData;
    public final MutableLiveData<List<UserDataWithGroupStatus>> groupMembersLiveData;
    public final MutableLiveData<String> joinRequestResultLiveData;
    public final MutableLiveData<String> tcknStatusLiveData;
    public final MutableLiveData<String> userUpdateErrorLiveData;
    public final MutableLiveData<ValueHolder<Boolean>> registerResultLiveData;
    public final MutableLiveData<ValueHolder<String>> avatarUrlLiveData;

    public UserRepository(FirebaseDatabase database) {
        this.database = database;
        DatabaseReference reference = database.getReference("User");
        this.userReference = reference;
        DatabaseReference groupRef = database.getReference("Groups");
        this.groupReference = groupRef;
        new MutableLiveData<>();
        this.registerErrorLiveData = new MutableLiveData<>();
        this.registerResultLiveData = new MutableLiveData<>();
        this.groupIdsLiveData = new MutableLiveData<>();
        this.loggedInUserLiveData = new MutableLiveData<>();
        this.groupMembersLiveData = new MutableLiveData<>();
        this.joinRequestResultLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.leaveResultLiveData = new MutableLiveData<>();
        this.tcknStatusLiveData = new MutableLiveData<>();
        this.userUpdateErrorLiveData = new MutableLiveData<>();
        this.avatarUrlLiveData = new MutableLiveData<>();
    }

    public UserRepository() {
        // Uses the default FirebaseDatabase instance of the app.
        this(FirebaseDatabase.getInstance());
    }

    public final void loadUser(
            String userId,
            MutableLiveData<LoggedInUser> liveData) {
        Query child = this.userReference.child(userId);
        child.addListenerForSingleValueEvent(new UserSnapshotListener(userId, liveData));
    }

    public final void registerUser(
            final String userId,
            HashMap<String, Object> data) {
        // The caller's map is changed in place: both IP keys get the text of the shared
        // StreamUtils instance, created on first use.
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils = StreamUtils.instance;
        data.put("registerIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils2 = StreamUtils.instance;
        data.put("lastLoginIP", (streamUtils2 == null ? new StreamUtils() : streamUtils2).text);
        // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own time when
        // the write lands. registerDate and lastLoginDate therefore get the server time, not the
        // device clock.
        Map<String, String> map = ServerValue.TIMESTAMP;
        data.put("registerDate", map);
        data.put("lastLoginDate", map);
        data.put("joinedGroups", new HashMap<>());

        // setValue replaces everything at User/<userId>, so any children not in data, such as
        // earlier notification tokens, are removed.
        this.userReference.child(userId).setValue(data).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                registerErrorLiveData.setValue(null);
                if (UserPrefs.instance == null) {
                    UserPrefs.instance = new UserPrefs();
                }
                UserPrefs prefs = UserPrefs.instance;
                // Because the token is saved only after the profile write, the overwrite above
                // cannot remove it.
                saveNotificationToken(userId, (prefs == null ? new UserPrefs() : prefs).getNotificationToken());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception ex) {
                // The localized message is preferred; a fixed fallback text is posted when it is
                // null.
                if (ex.getLocalizedMessage() != null) {
                    registerErrorLiveData.setValue(ex.getLocalizedMessage());
                } else {
                    registerErrorLiveData.setValue("Bir hata meydana geldi.");
                }
            }
        });
    }

    public final void saveNotificationToken(
            String userId,
            String token) {
        // The token is both key and value, so several device tokens sit side by side and saving
        // the same token again changes nothing. An empty token is skipped.
        if (token.length() > 0) {
            this.userReference.child(userId).child("notificationToken").child(token).setValue(token);
        }
    }

    /**
     * Each call stores one device-info map for the user under the key from push().
     */
    public final void logLogin(String userId) {
        DatabaseReference login = this.database.getReference("UserLoginLog");
        // push() only creates a unique, time-ordered key on the client; the device map is written
        // later under that key at the same path.
        DatabaseReference push = login.child(userId).push();
        String key = push.getKey();
        if (key == null) {
            key = "";
        }
        Map map = buildDeviceInfo();
        login.child(userId).child(key).setValue(map);
    }

    public final Map<String, Object> buildDeviceInfo() {

        // LinkedHashMap keeps the four keys in insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils = StreamUtils.instance;
        map.put("createdIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);

        Map<String, String> timestamp = ServerValue.TIMESTAMP;
        map.put("createdAt", timestamp);

        String str = Build.MODEL;
        map.put("deviceModel", str);

        str = Build.MANUFACTURER;
        map.put("deviceBrand", str);

        return map;
    }

    public final void removeUserFromGroup(
            final String userId,
            final String groupId,
            final String teacherId) {
        // Only a failed first write is reported here; on success RemoveUserFromGroupListener goes
        // on to record the exit on the group.
        this.userReference.child(userId).child("joinedGroups").child(groupId).removeValue().addOnSuccessListener(new RemoveUserFromGroupListener(this, userId, groupId, teacherId)).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                leaveResultLiveData.setValue(new ValueHolder<>(Boolean.FALSE));
            }
        });
    }

    /**
     * Reads User/<userId> once; the callback gets the user or null.
     */
    public final void getUserDetail(String userId, Function1<? super UserDataWithGroupStatus, Unit> listener) {
        // Both checks throw at once on a null argument, before any read is started.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.userReference.child(userId).addListenerForSingleValueEvent(new UserDetailListener(listener));
    }

    /**
     * Reads Groups/<groupId> once; the callback gets the group or null.
     */
    public final void getGroupDetail(String groupId, Function1<? super SimpleGroupData, Unit> listener) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.groupReference.child(groupId).addListenerForSingleValueEvent(new GroupDetailListener(listener));
    }

    public final MutableLiveData<String> getJoinRequestResultLiveData() {
        return this.joinRequestResultLiveData;
    }

    public static final class RemoveUserFromGroupListener implements OnSuccessListener<Void> {
        public final UserRepository repository;
        public final String userId;
        public final String groupId;
        public final String teacherId;

        public RemoveUserFromGroupListener(UserRepository repository, String userId, String groupId, String teacherId) {
            this.repository = repository;
            this.userId = userId;
            this.groupId = groupId;
            this.teacherId = teacherId;
        }

        @Override
        public void onSuccess(Void result) {
            // The record is keyed by userId, so removing the same user again overwrites the
            // earlier exit record.
            DatabaseReference removedUsers = repository.groupReference.child(groupId).child("removedUsers");
            // Without a teacher id the user left the group on their own
            String removedBy = Intrinsics.areEqual(teacherId, "") ? "self" : teacherId;
            Pair[] entries = new Pair[3];
            Map timestamp = ServerValue.TIMESTAMP;
            entries[0] = new Pair<>("exitDate", timestamp);
            entries[1] = new Pair<>("removedBy", removedBy);
            entries[2] = new Pair<>("userId", userId);
            // For example, teacherId "" stores removedBy "self", while teacherId "t1" stores "t1";
            // exitDate gets the server time when the write lands.
            Map map = MapsKt.mapOf(entries);
            removedUsers.child(userId).setValue(map).addOnSuccessListener(new GroupUserRemoveListener(this)).addOnFailureListener(new UserDeleteErrorListener(this));
        }
    }
}
