/*
 * Failure handler for the isDeleted write started by MarkPostDeletedListener. It reaches the
 * repository through that parent listener and publishes a false holder on deletePostResult.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DeletePostFailureListener implements OnFailureListener {

   public final MarkPostDeletedListener parent;

   public DeletePostFailureListener(MarkPostDeletedListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // This is the same false value that DeleteResultFailureListener publishes on this LiveData.
      this.parent.repository.deletePostResult.setValue(new ValueHolder(false));
   }
}
