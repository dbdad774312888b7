package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless listener for writes whose failure is ignored. Only the non-null check runs.
 */
public final class NoOpFailureListener2 implements OnFailureListener {
   public static final NoOpFailureListener2 instance = new NoOpFailureListener2();

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
