/*
 * Failure listener that clears UserRepository's joinRequestResultLiveData field. Other join-flow
 * listeners use the same channel and fill it with a user id on success.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Posts null to joinRequestResultLiveData on failure. The exception text is not passed on.
 */
public final class RejectRequestFailureListener implements OnFailureListener {

   public final UserRepository repository;

   public RejectRequestFailureListener(UserRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.repository.joinRequestResultLiveData.setValue(null);
   }
}
