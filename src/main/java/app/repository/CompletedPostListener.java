/*
 * Success handler that publishes the post id captured at construction on
 * PostRepository.completedPostId once its Void task completes.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CompletedPostListener<TResult> implements OnSuccessListener<Void> {

   public final PostRepository repository;
   public final String postId;

   public CompletedPostListener(PostRepository repository, String postId) {
      this.repository = repository;
      this.postId = postId;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.completedPostId.setValue(this.postId);
   }
}
