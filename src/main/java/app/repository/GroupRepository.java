/*
 * Wraps the Groups and User nodes of a Firebase Realtime Database for group reads, join-link
 * handling, join requests and deletion. Every read is a single-value listener, so results arrive
 * later through a callback or a MutableLiveData. loadGroupForJoin chains these steps. It reads the
 * group through fetchGroup, then either reuses and extends an unexpired join link or asks
 * findGroupIdByJoinCode for a fresh random code that ShortLinkCreator takes over. Server time for
 * expiry checks comes from the shared UserPrefs instance, which is created on first use.
 */
package app.repository;

import android.util.Log;

import app.camera.video.FileInfoKt;
import app.camera.video.UserPrefs;
import app.camera.video.ValueHolder;
import app.model.CreateEditGroupData;
import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.ui.util.TextHelpers;
import app.util.SnapshotConvertersKt;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupRepository {
    public final FirebaseDatabase database;
    public final DatabaseReference groupReference;
    public final DatabaseReference userReference;
    public final MutableLiveData<ValueHolder<String>> createdGroupId = new MutableLiveData<>();
    /**
     * Filled only by fetchGroup calls made without a callback, and only when the group exists.
     */
    public final MutableLiveData<CreateEditGroupData> groupLiveData = new MutableLiveData<>();

    public GroupRepository(FirebaseDatabase database) {
        this.database = database;
        DatabaseReference reference = database.getReference("Groups");
        this.groupReference = reference;
        DatabaseReference userRef = database.getReference("User");
        this.userReference = userRef;
    }

    /**
     * When the group does not exist or the read is cancelled, only a callback gets null;
     * groupLiveData is left as it was.
     */
    public final void fetchGroup(
            final String groupId,
            final Function1<? super CreateEditGroupData, Unit> callback) {
        Query groupRef = groupReference.child(groupId);
        groupRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // An existing group goes to the callback when one is given, otherwise to
                // groupLiveData; one read never feeds both.
                if (snapshot.exists()) {
                    if (callback != null) {
                        callback.invoke(SnapshotConvertersKt.convertToCreateEditGroupData(snapshot));
                    } else {
                        groupLiveData.setValue(SnapshotConvertersKt.convertToCreateEditGroupData(snapshot));
                    }
                } else if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.i("GroupRepository", "onCancelled: " + error.getMessage());
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        });
    }

    public final void loadGroupForJoin(
            final String groupId,
            final MutableLiveData<OperationResultData> liveData) {
        final class LoadGroupCallback extends Lambda<Unit> implements Function1<CreateEditGroupData, Unit> {
            LoadGroupCallback() {
                super(1);
            }

            @Override
            public Unit invoke(CreateEditGroupData group) {
                // A null group covers both a missing node and a cancelled read, since fetchGroup
                // reports both as null.
                if (group == null) {
                    TextHelpers.dispatchEvent(false, null, null, 6, liveData);
                    return Unit.INSTANCE;
                }
                GroupJoinLinkData joinLink = group.joinLink;
                // A link is reused only if it is non-empty and its expDate is strictly later than
                // the server time; an equal time counts as expired. For example, expDate 10,000
                // with server time 9,000 reuses the link, while 9,000 against 9,000 falls through
                // to making a new code.
                if (joinLink != null && joinLink.link.length() > 0) {
                    long expDate = joinLink.expDate;
                    if (UserPrefs.instance == null) {
                        UserPrefs.instance = new UserPrefs();
                    }
                    UserPrefs prefs = UserPrefs.instance;
                    // A link that has not expired yet is reused and kept alive for another day
                    if (expDate > (prefs == null ? new UserPrefs() : prefs).getServerTime()) {
                        liveData.setValue(new OperationResultData(true, null, joinLink, 2));
                        // The new expiry is counted from the current server time, not from the old
                        // expDate. With server time 9,000 it becomes 86,409,000 whatever the link
                        // held before.
                        extendJoinLinkExpiry(groupId);
                        return Unit.INSTANCE;
                    }
                }
                // Missing, empty and expired links all reach this point. ShortLinkCreator receives
                // the group name, the id and the caller's LiveData, and finishes with whatever
                // code findGroupIdByJoinCode settles on.
                findGroupIdByJoinCode(new ShortLinkCreator(GroupRepository.this, liveData, group.groupName, groupId));
                return Unit.INSTANCE;
            }
        }
        fetchGroup(groupId, new LoadGroupCallback()
        );
    }

    public final void requestJoinByCode(String code, String userId, MutableLiveData<OperationResultData> result) {
        // orderByChild on the nested path joinLink/code with equalTo returns only groups whose
        // stored code matches exactly; JoinCodeListener decides the outcome from that result.
        Query query = groupReference.orderByChild("joinLink/code").equalTo(code);
        query.addListenerForSingleValueEvent(new JoinCodeListener(this, code, userId, result));
    }

    public final void markGroupDeleted(
            String groupId,
            MutableLiveData<OperationResultData> liveData) {
        // The user's joinedGroups entry is removed without its result being awaited or checked.
        // The group node is only flagged with isDeleted, not removed, and the LiveData hears only
        // about the flag write.
        DatabaseReference deletedFlag = groupReference.child(groupId).child("isDeleted");
        DatabaseReference users = userReference;
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        users.child((prefs == null ? new UserPrefs() : prefs).getUserId()).child("joinedGroups").child(groupId).removeValue();
        deletedFlag.setValue(Boolean.TRUE).addOnSuccessListener(new GroupDeletedListener<>(liveData)).addOnFailureListener(new GroupDeleteFailureListener(liveData));
    }

    public final void findGroupIdByJoinCode(final Function1<? super String, Unit> callback) {
        // Each call, including each retry, draws a new 8-character random code and queries whether
        // any group holds it. DatabaseValueCallback turns that query result into the string passed
        // to CodeMatchCallback.
        String code = FileInfoKt.generateRandomString(8);
        // An empty result starts another attempt with a new code
        final class CodeMatchCallback extends Lambda<Unit> implements Function1<String, Unit> {
            CodeMatchCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String it) {
                // Null is passed straight through to the caller; a non-empty string is handed on
                // unchanged.
                if (it == null) {
                    callback.invoke(null);
                } else if (it.length() == 0) {
                    findGroupIdByJoinCode(callback);
                } else {
                    callback.invoke(it);
                }
                return Unit.INSTANCE;
            }
        }
        CodeMatchCallback codeMatchCallback = new CodeMatchCallback();
        Query query = groupReference.orderByChild("joinLink/code").equalTo(code);
        query.addListenerForSingleValueEvent(new DatabaseValueCallback(codeMatchCallback, code));
    }

    public final void extendJoinLinkExpiry(String groupId) {
        // Only the expDate child is overwritten, so the link and code stay as they were; the write
        // is not awaited.
        DatabaseReference expDate = groupReference.child(groupId).child("joinLink").child("expDate");
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        // One day in milliseconds
        expDate.setValue((prefs == null ? new UserPrefs() : prefs).getServerTime() + 86400000L);
    }
}
