/*
 * Runs the group-side removal once the earlier step has succeeded. It takes the repository,
 * groupId and userId from the enclosing RemoveUserFromGroupListener.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Next step of removing a user: deletes <groupId>/Users/<userId> under groupReference. The result
 * is reported through GroupUserRemovedListener or GroupUserRemoveFailureListener.
 */
public final class GroupUserRemoveListener implements OnSuccessListener<Void> {

   public final UserRepository.RemoveUserFromGroupListener parent;

   public GroupUserRemoveListener(UserRepository.RemoveUserFromGroupListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Void aVoid) {
      // Both listeners get this instance as parent so they can reach leaveResultLiveData. For
      // example, groupId g1 and userId u7 delete g1/Users/u7.
      this.parent.repository.groupReference.child(this.parent.groupId).child("Users").child(this.parent.userId).removeValue().addOnSuccessListener(new GroupUserRemovedListener<>(this)).addOnFailureListener(new GroupUserRemoveFailureListener(this));
   }
}
