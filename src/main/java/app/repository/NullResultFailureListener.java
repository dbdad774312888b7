/*
 * Failure handler that turns any task failure into a call of the wrapped one-argument callback
 * with null. AvatarUploadCallback and AvatarUrlCallback are examples of callbacks that handle null
 * as having no URL.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NullResultFailureListener implements OnFailureListener {
   public final Function1 callback;

   public NullResultFailureListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.callback.invoke(null);
   }
}
