package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Starts the group-join writes. The first write is groupReference/<groupId>/Users/<userId>; after
 * it succeeds, AddJoinedGroupListener writes the user's joinedGroups entry.
 */
public final class GroupUserAddListener<TResult> implements OnSuccessListener<Void> {
    public final UserRepository this$0;
    public final String $groupId;
    public final String $userId;

    public GroupUserAddListener(UserRepository $receiver, String $groupId2, String $userId2) {
        this.this$0 = $receiver;
        this.$groupId = $groupId2;
        this.$userId = $userId2;
    }

    @Override
    public void onSuccess(Void unused) {
        this.this$0.groupReference.child(this.$groupId).child("Users").child(this.$userId).setValue(this.this$0.buildDeviceInfo()).addOnSuccessListener(new AddJoinedGroupListener<>(this)).addOnFailureListener(new GroupUserAddFailureListener(this));
    }
}
