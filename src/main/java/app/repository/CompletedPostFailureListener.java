/*
 * Failure handler that publishes null on PostRepository.completedPostId, the LiveData that
 * CompletedPostListener fills with a post id on success.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CompletedPostFailureListener implements OnFailureListener {

   public final PostRepository repository;

   public CompletedPostFailureListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Null is the failure signal observers can tell apart from a post id.
      this.repository.completedPostId.setValue(null);
   }
}
