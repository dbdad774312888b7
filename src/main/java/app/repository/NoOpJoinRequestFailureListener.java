/*
 * Exposes one shared instance, so callers attach the same object to any number of tasks. It has no
 * fields, so sharing it carries no state from one task to another.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless listener for writes whose failure is ignored. Only the non-null check runs.
 */
public final class NoOpJoinRequestFailureListener implements OnFailureListener {
   public static final NoOpJoinRequestFailureListener instance = new NoOpJoinRequestFailureListener();

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
