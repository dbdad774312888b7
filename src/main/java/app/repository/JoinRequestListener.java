/*
 * Success handler built with a repository, a user id and a group id. Once its preceding task
 * succeeds, it removes that user's join request for the group. It then chains the two outcome
 * listeners onto the removal task, passing itself so they can read the same ids and repository.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Second step, run only after the first write succeeds: it deletes
 * User/<userId>/joinRequests/<groupId>. The outcome is then published through
 * UserJoinRequestRemovedListener or UserJoinRequestRemoveFailureListener.
 */
public final class JoinRequestListener<TResult> implements OnSuccessListener<Void> {

   public final UserRepository repository;
   public final String userId;
   public final String groupId;

   public JoinRequestListener(UserRepository repository, String userId, String groupId) {
      this.repository = repository;
      this.userId = userId;
      this.groupId = groupId;
   }

   @Override
   public void onSuccess(Void aVoid) {
      DatabaseReference ref = this.repository.userReference.child(this.userId).child("joinRequests").child(this.groupId);
      Intrinsics.checkExpressionValueIsNotNull(ref, "userReference.child(user…Requests\").child(groupId)");
      // The removal task is not kept or returned, so its result reaches callers only through the
      // two listeners.
      ref.removeValue().addOnSuccessListener(new UserJoinRequestRemovedListener<>(this)).addOnFailureListener(new UserJoinRequestRemoveFailureListener(this));
   }
}
