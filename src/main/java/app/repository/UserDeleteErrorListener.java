package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Reports false on leaveResultLiveData, the same LiveData that GroupUserRemovedListener and
 * GroupUserRemoveFailureListener fill. Here it comes straight from RemoveUserFromGroupListener.
 */
public final class UserDeleteErrorListener implements OnFailureListener {

   public final UserRepository.RemoveUserFromGroupListener parent;

   public UserDeleteErrorListener(UserRepository.RemoveUserFromGroupListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.parent.repository.leaveResultLiveData.setValue(new ValueHolder(false));
   }
}
