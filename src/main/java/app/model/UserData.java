/*
 * Holds a user profile. The id, register method and notification-token list are fixed references,
 * while name, avatar URL and score can be reassigned. equals and hashCode cover all six fields,
 * and the token list is compared element by element in order.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UserData {
   @NotNull
   public final String id;
   @NotNull
   public String name;
   @NotNull
   public String avatarUrl;
   public long score;
   @NotNull
   public final String registerMethod;
   /**
    * Only the reference is final. The list is stored as passed, so changes made through the
    * caller's list still alter equality and the hash.
    */
   @NotNull
   public final List<String> notificationTokens;

   /**
    * Throws if any of the five reference arguments is null. score is stored unchecked.
    */
   public UserData(@NotNull String id, @NotNull String name, @NotNull String avatarUrl, long score, @NotNull String registerMethod, @NotNull List<String> notificationTokens) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
      Intrinsics.checkNotNullParameter(registerMethod, "registerMethod");
      Intrinsics.checkNotNullParameter(notificationTokens, "notificationTokens");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.score = score;
      this.registerMethod = registerMethod;
      this.notificationTokens = notificationTokens;
   }

   public final String getName() {
      return this.name;
   }

   public final String getAvatarUrl() {
      return this.avatarUrl;
   }

   @NotNull
   public String toString() {
      return TextHelpers.newBuilderFrom("UserData(id=").append(this.id)
              .append(", name=").append(this.name)
              .append(", avatarUrl=").append(this.avatarUrl)
              .append(", score=").append(this.score)
              .append(", registerMethod=").append(this.registerMethod)
              .append(", notificationTokens=").append(this.notificationTokens)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String value = this.id;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.name;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.avatarUrl;
      // score folds through Long.hashCode between avatarUrl and registerMethod, following
      // declaration order.
      result = ((result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.score)) * 31;
      value = this.registerMethod;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      List<String> tokens = this.notificationTokens;
      // Under the List contract, the token list's hash depends on every element and its position,
      // so the same tokens in a different order hash differently.
      return result + (tokens != null ? tokens.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserData) {
            UserData that = (UserData)other;
            // Short-circuits at the first differing field. The token lists are compared last,
            // through List.equals.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.avatarUrl, that.avatarUrl) && this.score == that.score && Intrinsics.areEqual(this.registerMethod, that.registerMethod) && Intrinsics.areEqual(this.notificationTokens, that.notificationTokens)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
