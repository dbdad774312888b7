/*
 * Failure handler that holds the repository itself, not a MarkPostDeletedListener. On any task
 * failure it publishes a false holder on deletePostResult, the LiveData that
 * DeletePostSuccessListener sets to true.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DeleteResultFailureListener implements OnFailureListener {

   public final PostRepository repository;

   public DeleteResultFailureListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.repository.deletePostResult.setValue(new ValueHolder(false));
   }
}
