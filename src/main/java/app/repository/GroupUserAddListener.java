/*
 * First step of adding a user to a group. It writes the buildDeviceInfo value at the group's
 * Users/userId node, then chains AddJoinedGroupListener on success or GroupUserAddFailureListener
 * on failure. The repository and ids it holds are read by later steps through their parent field.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

public final class GroupUserAddListener<TResult> implements OnSuccessListener<Void> {
    public final UserRepository repository;
    public final String groupId;
    public final String userId;

    public GroupUserAddListener(UserRepository repository, String groupId, String userId) {
        this.repository = repository;
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Void unused) {
        this.repository.groupReference.child(this.groupId).child("Users").child(this.userId).setValue(this.repository.buildDeviceInfo()).addOnSuccessListener(new AddJoinedGroupListener<>(this)).addOnFailureListener(new GroupUserAddFailureListener(this));
    }
}
