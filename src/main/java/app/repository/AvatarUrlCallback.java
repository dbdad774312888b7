/*
 * Group counterpart of the avatar callback: given an uploaded URL or null, it writes a non-null
 * URL to groupId/avatarURL under the repository's groupReference and returns Unit. No LiveData is
 * set in either case.
 */
package app.repository;

import com.google.firebase.database.DatabaseReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class AvatarUrlCallback extends Lambda<Unit> implements Function1<String, Unit> {
   public final GroupRepository repository;
   public final String groupId;

   public AvatarUrlCallback(GroupRepository repository, String groupId) {
      super(1);
      this.repository = repository;
      this.groupId = groupId;
   }

   @Override
   public Unit invoke(@Nullable String url) {
      // A null URL leaves the stored group avatar untouched and nothing is reported.
      if (url != null) {
         DatabaseReference ref = this.repository.groupReference.child(this.groupId).child("avatarURL");
         Intrinsics.checkExpressionValueIsNotNull(ref, "groupReference.child(groupId).child(\"avatarURL\")");
         ref.setValue(url);
      }

      return Unit.INSTANCE;
   }
}
