/*
 * Success half of the user update pair. Writing null lets observers read null as the last update
 * having succeeded, as opposed to error text.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Puts null in userUpdateErrorLiveData on success. UserUpdateFailureListener fills it with error text.
 */
public final class UserUpdateSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final UserRepository repository;

   public UserUpdateSuccessListener(UserRepository repository) {
      this.repository = repository;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.userUpdateErrorLiveData.setValue(null);
   }
}
