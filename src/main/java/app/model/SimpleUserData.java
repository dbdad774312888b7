/*
 * Summarises a user by a fixed id, plus a name, avatar URL and score that can be reassigned.
 * equals and hashCode cover all four fields. Two copies with the same id are therefore unequal
 * once either one's name, avatar or score changes.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SimpleUserData {
   @NotNull
   public final String id;
   /**
    * Public and non-final. Reassigning it changes equality and the hash.
    */
   @NotNull
   public String name;
   @NotNull
   public String avatarUrl;
   public long score;

   /**
    * Throws if id, name or avatarUrl is null. score is stored unchecked.
    */
   public SimpleUserData(@NotNull String id, @NotNull String name, @NotNull String avatarUrl, long score) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.score = score;
   }

   @NotNull
   public String toString() {
      return TextHelpers.newBuilderFrom("SimpleUserData(id=").append(this.id)
              .append(", name=").append(this.name)
              .append(", avatarUrl=").append(this.avatarUrl)
              .append(", score=").append(this.score)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String value = this.id;
      int idHash = value != null ? value.hashCode() : 0;
      value = this.name;
      int nameHash = value != null ? value.hashCode() : 0;
      value = this.avatarUrl;
      int avatarHash = value != null ? value.hashCode() : 0;
      // The result is ((id*31 + name)*31 + avatar)*31 + Long.hashCode(score). For example, a score
      // of 7 adds 7 last.
      return (((idHash * 31 + nameHash) * 31 + avatarHash) * 31) + Long.hashCode(this.score);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SimpleUserData) {
            SimpleUserData that = (SimpleUserData)other;
            // All four fields must match. The strings are compared by content.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.avatarUrl, that.avatarUrl) && this.score == that.score) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
