package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Puts null in roleLiveData on success. GroupFailureMessageListener fills it with error text.
 */
public final class GroupClearListener<TResult> implements OnSuccessListener<Void> {

   public final UserRepository repository;

   public GroupClearListener(UserRepository repository) {
      this.repository = repository;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.roleLiveData.setValue(null);
   }
}
