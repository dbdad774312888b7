/*
 * Second step of adding a user to a group. Once the group side is written, it stores the same
 * buildDeviceInfo value under the user's joinedGroups/groupId. It then chains
 * JoinedGroupSavedListener on success or JoinedGroupSaveFailureListener on failure.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AddJoinedGroupListener<TResult> implements OnSuccessListener<Void> {
    public final GroupUserAddListener parent;

    public AddJoinedGroupListener(GroupUserAddListener groupUserAddListener) {
        this.parent = groupUserAddListener;
    }

    @Override
    public void onSuccess(Void unused) {
        this.parent.repository.userReference.child(this.parent.userId).child("joinedGroups").child(this.parent.groupId).setValue(this.parent.repository.buildDeviceInfo()).addOnSuccessListener(new JoinedGroupSavedListener<>(this)).addOnFailureListener(new JoinedGroupSaveFailureListener(this));
    }
}
