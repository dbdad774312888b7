/*
 * Success handler for the isDeleted write started by MarkPostDeletedListener, publishing a true
 * holder on deletePostResult through the parent's repository.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DeletePostSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final MarkPostDeletedListener parent;

   public DeletePostSuccessListener(MarkPostDeletedListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.parent.repository.deletePostResult.setValue(new ValueHolder(true));
   }
}
