/*
 * Failure branch of the final post save in PostCreator. Like the URL failure path, it clears
 * loading before reporting, then puts the exception's localized text into a failed
 * OperationResultData.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.model.OperationResultData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Clears loading first, then reports failure with the Turkish message "An error occurred. Error
 * code 911" followed by the exception text.
 */
public final class PostSaveFailureListener implements OnFailureListener {

   public final PostCreator parent;

   public PostSaveFailureListener(PostCreator parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(@NotNull Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.parent.loading.setValue(false);
      MutableLiveData createResult = PostCreator.requireCreateResult(this.parent);
      StringBuilder message = (new StringBuilder()).append("Bir hata meydana geldi. Hata kodu 911 ");
      String localizedMessage = it.getLocalizedMessage();
      // A missing localized message becomes empty. The text then ends in "911 " instead of "null".
      if (localizedMessage == null) {
         localizedMessage = "";
      }

      // For example, a localized message Permission denied yields "Bir hata meydana geldi. Hata
      // kodu 911 Permission denied". There is no colon after kodu, unlike the 132 text.
      createResult.setValue(new OperationResultData(false, message.append(localizedMessage).toString(), null, 4));
   }
}
