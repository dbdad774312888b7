package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Second write of joining a group. It runs only after the group's Users entry was written
 * successfully.
 */
public final class AddJoinedGroupListener<TResult> implements OnSuccessListener<Void> {
    public final GroupUserAddListener this$0;

    public AddJoinedGroupListener(GroupUserAddListener groupUserAddListener) {
        this.this$0 = groupUserAddListener;
    }

    @Override
    public void onSuccess(Void unused) {
        // Records the group under the user's joinedGroups, using the same buildDeviceInfo value as
        // the first write.
        this.this$0.this$0.userReference.child(this.this$0.$userId).child("joinedGroups").child(this.this$0.$groupId).setValue(this.this$0.this$0.buildDeviceInfo()).addOnSuccessListener(new JoinedGroupSavedListener<>(this)).addOnFailureListener(new JoinedGroupSaveFailureListener(this));
    }
}
