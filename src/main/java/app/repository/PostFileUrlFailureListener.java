/*
 * Failure branch for fetching a file's download URL during a post upload. It reaches the
 * PostCreator through UploadSuccessListener, turns off its loading flag, and then writes a failed
 * OperationResultData to the create result.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.model.OperationResultData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Stops loading and reports failure with code 132 plus the exception message. It uses getMessage,
 * whereas PostSaveFailureListener uses getLocalizedMessage.
 */
public final class PostFileUrlFailureListener implements OnFailureListener {

   public final UploadSuccessListener parent;

   public PostFileUrlFailureListener(UploadSuccessListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.parent.creator.loading.setValue(false);
      // The create result is set only after loading is cleared, so observers see loading stop
      // before the error arrives.
      MutableLiveData createResult = PostCreator.requireCreateResult(this.parent.creator);
      StringBuilder message = (new StringBuilder()).append("Bir hata meydana geldi. Hata kodu: 132 ");
      String errorMessage = it.getMessage();
      // A null message becomes empty, giving "Bir hata meydana geldi. Hata kodu: 132 " with a
      // trailing space.
      if (errorMessage == null) {
         errorMessage = "";
      }

      // For example, an exception with the message Timeout produces "Bir hata meydana geldi. Hata
      // kodu: 132 Timeout". The null and 4 are passed to OperationResultData as given.
      createResult.setValue(new OperationResultData(false, message.append(errorMessage).toString(), null, 4));
   }
}
