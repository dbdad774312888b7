/*
 * Failure handler over any MutableLiveData. On failure it passes false, two nulls, the value 6 and
 * the wrapped LiveData to TextHelpers.dispatchEvent. ResultSuccessListener makes the same call
 * with true.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ResultFailureListener implements OnFailureListener {

   public final MutableLiveData result;

   public ResultFailureListener(MutableLiveData result) {
      this.result = result;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      TextHelpers.dispatchEvent(false, null, null, 6, this.result);
   }
}
