/*
 * Function object called with the result of an avatar upload, bound to one repository and user id
 * when it is built. A non-null URL is written to the user's avatarURL node. A null URL skips the
 * database write and publishes a holder with an empty string, so observers still get a value when
 * there is no URL.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.firebase.database.DatabaseReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

/**
 * Stores an uploaded avatar URL at the user's avatarURL and reports it on avatarUrlLiveData.
 */
public final class AvatarUploadCallback extends Lambda<Unit> implements Function1<String, Unit> {
   public final UserRepository repository;
   public final String userId;

   public AvatarUploadCallback(UserRepository repository, String userId) {
      // Arity 1 matches the single String argument this Function1 takes.
      super(1);
      this.repository = repository;
      this.userId = userId;
   }

   @Override
   public Unit invoke(@Nullable String url) {
      if (url != null) {
         DatabaseReference ref = this.repository.userReference.child(this.userId).child("avatarURL");
         Intrinsics.checkExpressionValueIsNotNull(ref, "userReference.child(userId).child(\"avatarURL\")");
         // The write is started without listeners, so the LiveData update below does not wait for
         // it to finish or learn whether it failed.
         ref.setValue(url);
         this.repository.avatarUrlLiveData.setValue(new ValueHolder(url));
      } else {
         this.repository.avatarUrlLiveData.setValue(new ValueHolder(""));
      }

      return Unit.INSTANCE;
   }
}
