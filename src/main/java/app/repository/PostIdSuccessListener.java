/*
 * Success handler that publishes its captured post id on PostRepository.postIdResult once the Void
 * task completes. PostIdFailureListener covers the failure side.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PostIdSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final PostRepository repository;
   public final String postId;

   public PostIdSuccessListener(PostRepository repository, String postId) {
      this.repository = repository;
      this.postId = postId;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.postIdResult.setValue(this.postId);
   }
}
