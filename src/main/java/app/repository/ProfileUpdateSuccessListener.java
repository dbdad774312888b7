package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reports true on profileUpdateResult. ProfileUpdateFailureListener reports false there.
 */
public final class ProfileUpdateSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final PostRepository repository;

   public ProfileUpdateSuccessListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.profileUpdateResult.setValue(new ValueHolder(true));
   }
}
