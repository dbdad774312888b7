/*
 * Paired with UserJoinRequestRemoveFailureListener. Both take the JoinRequestListener as parent,
 * which supplies the repository and the userId posted to joinRequestResultLiveData.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after the join request is removed and publishes the user id as the success signal.
 */
public final class UserJoinRequestRemovedListener<TResult> implements OnSuccessListener<Void> {

   public final JoinRequestListener parent;

   public UserJoinRequestRemovedListener(JoinRequestListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.parent.repository.joinRequestResultLiveData.setValue(this.parent.userId);
   }
}
