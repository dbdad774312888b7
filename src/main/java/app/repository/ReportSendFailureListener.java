/*
 * Paired with ReportSendSuccessListener on the same report write. It reaches PostRepository
 * directly and wraps false in a ValueHolder, so reportSendResult observers get one boolean per
 * attempt.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Reports false on reportSendResult. The exception details are not kept.
 */
public final class ReportSendFailureListener implements OnFailureListener {

   public final PostRepository repository;

   public ReportSendFailureListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.repository.reportSendResult.setValue(new ValueHolder(false));
   }
}
