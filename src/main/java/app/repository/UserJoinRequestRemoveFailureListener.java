/*
 * Failure branch after JoinRequestListener removes a join request. It reads the repository from
 * its parent and clears joinRequestResultLiveData, like the other join-flow failure listeners that
 * post null.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * If removing the join request fails, null goes to joinRequestResultLiveData. On success it gets the user
 * id.
 */
public final class UserJoinRequestRemoveFailureListener implements OnFailureListener {

   public final JoinRequestListener parent;

   public UserJoinRequestRemoveFailureListener(JoinRequestListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.parent.repository.joinRequestResultLiveData.setValue(null);
   }
}
