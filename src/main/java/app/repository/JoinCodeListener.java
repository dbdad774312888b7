/*
 * Decides the outcome of a join attempt from the groups whose joinLink/code equals the entered
 * code. Only the first matching group is examined. Its fields are gathered into a
 * RequestedGroupData and checked in a fixed order: deleted, already a member, request pending,
 * invalid or expired code, member limit. The first failing check posts a failure message to
 * result. If all pass, a join request is written under the group, and JoinRequestSuccessListener
 * or JoinRequestFailureListener posts the outcome instead.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.camera.video.UserPrefs;
import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.model.RequestedGroupData;
import app.util.SnapshotConvertersKt;

public final class JoinCodeListener implements ValueEventListener {
    public final GroupRepository repository;
    public final String code;
    public final String userId;
    /**
     * Shared with the success and failure listeners, which post to it after the join-request
     * write.
     */
    public final MutableLiveData result;

    public JoinCodeListener(GroupRepository groupRepository, String code, String userId, MutableLiveData result) {
        this.repository = groupRepository;
        this.code = code;
        this.userId = userId;
        this.result = result;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        OperationResultData operationResultData;
        MutableLiveData liveData = result;

        if (snapshot.exists()) {
            Iterable<DataSnapshot> children = snapshot.getChildren();
            // exists() means the query matched at least one group, so first() has an element; any
            // further groups with the same code are ignored.
            DataSnapshot firstChild = CollectionsKt.first(children);
            String groupId = SnapshotConvertersKt.getStringValue(firstChild, "groupId");
            String groupName = SnapshotConvertersKt.getGroupName(firstChild);
            boolean codeValid;
            if (firstChild.hasChild("joinLink")) {
                DataSnapshot joinLinkSnapshot = firstChild.child("joinLink");
                GroupJoinLinkData joinLink = SnapshotConvertersKt.convertToGroupJoinLinkData(joinLinkSnapshot);
                long expDate = joinLink.expDate;
                if (UserPrefs.instance == null) {
                    UserPrefs.instance = new UserPrefs();
                }
                UserPrefs prefs = UserPrefs.instance;
                // The code is compared again with the stored joinLink even though the query
                // already filtered on it. The code is valid only with a strictly future expDate
                // and an equal code; with expDate 5,000 and server time 5,000 it counts as
                // invalid.
                codeValid = expDate > (prefs == null ? new UserPrefs() : prefs).getServerTime()
                        && Intrinsics.areEqual(joinLink.code, code);
            } else {
                codeValid = false;
            }
            boolean hasPendingRequest = firstChild.hasChild("joinRequests/" + userId);
            long numberOfUsers = SnapshotConvertersKt.getChildCountFor(firstChild, "Users");
            boolean deleted = SnapshotConvertersKt.isDeleted(firstChild);
            boolean member = firstChild.hasChild("Users/" + userId);
            RequestedGroupData requestedGroup = new RequestedGroupData(groupId, groupName, codeValid, hasPendingRequest,
                    numberOfUsers, deleted, member);
            // The order of these checks sets which message wins: for a deleted group the user
            // already belongs to, deletion is reported, not membership.
            if (requestedGroup.isDeleted) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Grup silinmiş.", null, 4);
            } else if (requestedGroup.isMember) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Bu gruba zaten üyesiniz.", null, 4);
            } else if (requestedGroup.isThereAPendingRequest) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Bu grup için önceden onay talebi göndermişsiniz.", null, 4);

            } else if (!requestedGroup.isRequestValid) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Geçersiz ve ya süresi geçmiş kod. Lütfen yeniden deneyiniz.", null, 4);
            } else if (requestedGroup.numberOfUsers >= 30) {
                // A group takes at most 30 members
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Grup limiti dolmuştur. Lütfen öğretmeninize danışın.", null, 4);
            } else if (requestedGroup.isRequestValid) {
                // The request is stored as joinRequests/<userId> = userId on the group. Returning
                // here skips the final setValue, so result is set only by the two listeners.
                repository.groupReference.child(requestedGroup.groupId).child("joinRequests").child(userId).setValue(userId).addOnSuccessListener(new JoinRequestSuccessListener<>(this, requestedGroup)).addOnFailureListener(new JoinRequestFailureListener(this));
                return;
            } else {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Girmiş olduğunuz kodun süresi geçmiştir. Lütfen öğretmenize danışın.", null, 4);
            }
        } else {
            liveData = this.result;
            operationResultData = new OperationResultData(false, "Geçersiz kod. Lütfen tekrar deneyiniz.", null, 4);
        }
        // Every branch that falls through posts exactly one result here.
        liveData.setValue(operationResultData);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled query posts a failure carrying the database error message.
        Log.w("UserRepository", "onCancelled: ", error.toException());
        String message = error.getMessage();
        result.setValue(new OperationResultData(false, message, null, 4));
    }
}
