/*
 * Failure branch of the second removal step. It follows two parent links, GroupUserRemoveListener
 * and then RemoveUserFromGroupListener, to reach the repository and write a false ValueHolder to
 * leaveResultLiveData.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Reports false when removing the user from the group's Users fails, even though the earlier step
 * has already succeeded.
 */
public final class GroupUserRemoveFailureListener implements OnFailureListener {

   public final GroupUserRemoveListener parent;

   public GroupUserRemoveFailureListener(GroupUserRemoveListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.parent.parent.repository.leaveResultLiveData.setValue(new ValueHolder(false));
   }
}
