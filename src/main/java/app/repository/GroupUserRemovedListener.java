/*
 * Success listener attached in GroupUserRemoveListener. It follows both parent links to the
 * repository and wraps true in a fresh ValueHolder for leaveResultLiveData observers.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Final step of leaving a group: reports true once the user is gone from the group's Users.
 */
public final class GroupUserRemovedListener<TResult> implements OnSuccessListener<Void> {

   public final GroupUserRemoveListener parent;

   public GroupUserRemovedListener(GroupUserRemoveListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.parent.parent.repository.leaveResultLiveData.setValue(new ValueHolder(true));
   }
}
