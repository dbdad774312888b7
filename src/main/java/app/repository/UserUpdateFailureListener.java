/*
 * Failure half of a user update. It fills UserRepository's userUpdateErrorLiveData with readable
 * text, and UserUpdateSuccessListener clears the same field, so a non-null value means the last
 * update failed.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UserUpdateFailureListener implements OnFailureListener {

   public final UserRepository repository;

   public UserUpdateFailureListener(UserRepository repository) {
      this.repository = repository;
   }

   /**
    * Publishes the localized message, or the Turkish "An error occurred." when there is none. On
    * failure userUpdateErrorLiveData therefore never receives null.
    */
   @Override
   public final void onFailure(@NotNull Exception ex) {
      Intrinsics.checkNotNullParameter(ex, "ex");
      // getLocalizedMessage is called again for the posted value, so the check and the text come
      // from separate calls.
      if (ex.getLocalizedMessage() != null) {
         this.repository.userUpdateErrorLiveData.setValue(ex.getLocalizedMessage());
      } else {
         this.repository.userUpdateErrorLiveData.setValue("Bir hata meydana geldi.");
      }

   }
}
