/*
 * Finishes group creation on the client once the create task succeeds. It publishes the new id,
 * records membership for the creating user and reports success, all using values captured when the
 * listener was built.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.camera.video.ValueHolder;
import app.model.OperationResultData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class GroupCreateSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object it) {
        // createdGroupId is set first. The group id is then written under the user's joinedGroups,
        // keyed and valued by itself. That write is not awaited before groupStatus reports
        // success.
        repository.createdGroupId.setValue(new ValueHolder(groupId));
        // For user u1 and group g1, this writes userReference/u1/joinedGroups/g1 with the value
        // "g1".
        repository.userReference.child(userId).child("joinedGroups").child(groupId).setValue(groupId);
        // Reports success with an empty message and the group id as payload.
        groupStatus.setValue(new OperationResultData(true, "", groupId));
    }

    public GroupCreateSuccessListener(GroupRepository repository, String groupId, String userId, MutableLiveData groupStatus) {
        this.repository = repository;
        this.groupId = groupId;
        this.userId = userId;
        this.groupStatus = groupStatus;
    }

    public final String groupId;
    public final GroupRepository repository;
    public final MutableLiveData groupStatus;
    public final String userId;
}
