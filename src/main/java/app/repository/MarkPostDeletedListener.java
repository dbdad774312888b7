/*
 * Success handler that marks a video post deleted once its preceding task succeeds. It writes true
 * to the post's isDeleted flag and removes the post id from the current user's post list. Only the
 * flag write's outcome is reported, on deletePostResult, through DeletePostSuccessListener and
 * DeletePostFailureListener.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public final class MarkPostDeletedListener<TResult> implements OnSuccessListener<Void> {

   public final PostRepository repository;
   public final String postId;

   public MarkPostDeletedListener(PostRepository repository, String postId) {
      this.repository = repository;
      this.postId = postId;
   }

   @Override
   public void onSuccess(Void aVoid) {
      DatabaseReference deletedValueRef = this.repository.videoPostsRef.child(this.postId).child("isDeleted");
      Task<Void> task = deletedValueRef.setValue(true);
      PostRepository postRepository = this.repository;
      // The list removal uses the repository's currentUserId and runs alongside the flag write.
      // Its outcome is not observed.
      postRepository.removeUserPost(postRepository.currentUserId, this.postId);
      task.addOnSuccessListener(new DeletePostSuccessListener<>(this)).addOnFailureListener(new DeletePostFailureListener(this));
   }
}
