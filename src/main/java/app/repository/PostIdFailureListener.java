/*
 * Failure handler that publishes null on PostRepository.postIdResult. PostIdSuccessListener
 * publishes a post id there instead, so null tells observers the operation failed.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PostIdFailureListener implements OnFailureListener {

   public final PostRepository repository;

   public PostIdFailureListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.repository.postIdResult.setValue(null);
   }
}
