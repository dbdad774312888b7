/*
 * Summarises a group with a fixed id, name, avatar URL and user count, plus a public pending flag
 * and pendingUserCount that can change later. equals and hashCode include the two mutable fields.
 * Changing them while the object sits in a hash-based set or map makes it unreachable under its
 * old hash.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SimpleGroupData {
   @NotNull
   public final String id;
   @NotNull
   public final String name;
   @NotNull
   public final String avatarUrl;
   public final long numberOfUsers;
   /**
    * Mutable, and part of equality and the hash.
    */
   public boolean pending;
   public long pendingUserCount;

   /**
    * Throws if id, name or avatarUrl is null. The counts are stored without range checks.
    */
   public SimpleGroupData(@NotNull String id, @NotNull String name, @NotNull String avatarUrl, long numberOfUsers, boolean pending, long pendingUserCount) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.numberOfUsers = numberOfUsers;
      this.pending = pending;
      this.pendingUserCount = pendingUserCount;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getAvatarUrl() {
      return this.avatarUrl;
   }

   public final long getNumberOfUsers() {
      return this.numberOfUsers;
   }

   @NotNull
   public String toString() {
      return TextHelpers
              .newBuilderFrom("SimpleGroupData(id=").append(this.id)
              .append(", name=").append(this.name)
              .append(", avatarUrl=").append(this.avatarUrl)
              .append(", numberOfUsers=").append(this.numberOfUsers)
              .append(", pending=").append(this.pending)
              .append(", pendingUserCount=").append(this.pendingUserCount)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String value = this.id;
      int result = value != null ? value.hashCode() : 0;
      value = this.name;
      int nameHash = value != null ? value.hashCode() : 0;
      value = this.avatarUrl;
      int avatarHash = value != null ? value.hashCode() : 0;
      // The four fixed fields fold as ((id*31 + name)*31 + avatar)*31 +
      // Long.hashCode(numberOfUsers), and the result is then multiplied by 31 once more. int
      // overflow wraps.
      result = (((result * 31 + nameHash) * 31 + avatarHash) * 31 + Long.hashCode(this.numberOfUsers)) * 31;
      int pendingValue = this.pending ? 1 : 0;

      // pending adds 1 or 0 before the last multiply, and pendingUserCount is added last. For
      // example, with pending true and pendingUserCount 2, the tail is (r + 1)*31 + 2.
      return ((result + pendingValue) * 31) + Long.hashCode(this.pendingUserCount);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SimpleGroupData) {
            SimpleGroupData that = (SimpleGroupData) other;
            // All six fields must match, including the mutable pending and pendingUserCount.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.avatarUrl, that.avatarUrl) && this.numberOfUsers == that.numberOfUsers && this.pending == that.pending && this.pendingUserCount == that.pendingUserCount) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
