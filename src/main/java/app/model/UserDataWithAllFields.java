/*
 * Carries a complete user record in seventeen fields: identity, email and phone, login and
 * registration times and IPs, the register method, tckn, role, the promotion and verified flags,
 * notification tokens, points, the join-request count and the user's posts. Every field is public
 * and non-final, so any of them can be reassigned after construction. equals and hashCode cover
 * all seventeen in declaration order, and any reassignment changes both.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UserDataWithAllFields {
   @NotNull
   public String id;
   @NotNull
   public String name;
   @NotNull
   public String email;
   public long lastLoginDate;
   @NotNull
   public String lastLoginIp;
   public boolean promotion;
   public long registerAt;
   @NotNull
   public String registerIp;
   @NotNull
   public String registerMethod;
   @NotNull
   public String tckn;
   @NotNull
   public String userRole;
   public boolean verified;
   @NotNull
   public List<String> notificationTokens;
   @NotNull
   public String phoneNumber;
   public long userPoints;
   public long numberOfJoinRequest;
   /**
    * Compared through List.equals, which calls SimplePostData.equals on each element. Marking a
    * post seen therefore changes this object's equality and hash.
    */
   @NotNull
   public List<SimplePostData> posts;

   /**
    * Throws if any of the eleven reference arguments is null. The long and boolean values are
    * stored without range checks.
    */
   public UserDataWithAllFields(@NotNull String id, @NotNull String name, @NotNull String email,long lastLoginDate, @NotNull String lastLoginIp, boolean promotion,long registerAt, @NotNull String registerIp, @NotNull String registerMethod, @NotNull String tckn, @NotNull String userRole, boolean verified, @NotNull List<String> notificationTokens, @NotNull String phoneNumber, long userPoints, long numberOfJoinRequest, @NotNull List<SimplePostData> posts) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(lastLoginIp, "lastLoginIp");
      Intrinsics.checkNotNullParameter(registerIp, "registerIp");
      Intrinsics.checkNotNullParameter(registerMethod, "registerMethod");
      Intrinsics.checkNotNullParameter(tckn, "tckn");
      Intrinsics.checkNotNullParameter(userRole, "userRole");
      Intrinsics.checkNotNullParameter(notificationTokens, "notificationTokens");
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(posts, "posts");
      // Both lists are kept by reference, not copied.
      this.id = id;
      this.name = name;
      this.email = email;
      this.lastLoginDate = lastLoginDate;
      this.lastLoginIp = lastLoginIp;
      this.promotion = promotion;
      this.registerAt = registerAt;
      this.registerIp = registerIp;
      this.registerMethod = registerMethod;
      this.tckn = tckn;
      this.userRole = userRole;
      this.verified = verified;
      this.notificationTokens = notificationTokens;
      this.phoneNumber = phoneNumber;
      this.userPoints = userPoints;
      this.numberOfJoinRequest = numberOfJoinRequest;
      this.posts = posts;
   }

   @NotNull
   public String toString() {
      // Prints all seventeen values, including email, phone number, IPs and tckn, so anything that
      // logs this string records them too.
      return TextHelpers.newBuilderFrom("UserDataWithAllFields(id=").append(this.id)
              .append(", name=").append(this.name)
              .append(", email=").append(this.email)
              .append(", lastLoginDate=").append(this.lastLoginDate)
              .append(", lastLoginIp=").append(this.lastLoginIp)
              .append(", promotion=").append(this.promotion)
              .append(", registerAt=").append(this.registerAt)
              .append(", registerIp=").append(this.registerIp)
              .append(", registerMethod=").append(this.registerMethod)
              .append(", tckn=").append(this.tckn)
              .append(", userRole=").append(this.userRole)
              .append(", verified=").append(this.verified)
              .append(", notificationTokens=").append(this.notificationTokens)
              .append(", phoneNumber=").append(this.phoneNumber)
              .append(", userPoints=").append(this.userPoints)
              .append(", numberOfJoinRequest=").append(this.numberOfJoinRequest)
              .append(", posts=").append(this.posts)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String value = this.id;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.name;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.email;
      // Long.hashCode XORs the high and low halves. For example, a lastLoginDate of 4294967297
      // (2^32 + 1) gives 2^32 ^ ... more precisely 4294967297 ^ 1 = 4294967296, whose low 32 bits
      // are 0, so it contributes 0.
      result = ((result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.lastLoginDate)) * 31;
      value = this.lastLoginIp;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      int promotionValue = this.promotion ? 1 : 0;

      // promotion adds 1 or 0, then registerAt folds in through Long.hashCode before the next
      // multiply.
      result = ((result + promotionValue) * 31 + Long.hashCode(this.registerAt)) * 31;
      value = this.registerIp;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.registerMethod;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.tckn;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.userRole;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      int verifiedValue = this.verified ? 1 : 0;

      result = (result + verifiedValue) * 31;
      List<String> tokens = this.notificationTokens;
      result = (result + (tokens != null ? tokens.hashCode() : 0)) * 31;
      value = this.phoneNumber;
      // phoneNumber, userPoints and numberOfJoinRequest fold in one expression, each followed by a
      // multiply by 31.
      result = (((result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.userPoints)) * 31 + Long.hashCode(this.numberOfJoinRequest)) * 31;
      List<SimplePostData> postList = this.posts;

      // posts is added last without a final multiply, like the last field in the other models.
      return result + (postList != null ? postList.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserDataWithAllFields) {
            UserDataWithAllFields that = (UserDataWithAllFields)other;
            // All seventeen fields must match. Evaluation stops at the first mismatch, so the
            // later string and list comparisons are skipped.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.email, that.email) && this.lastLoginDate == that.lastLoginDate && Intrinsics.areEqual(this.lastLoginIp, that.lastLoginIp) && this.promotion == that.promotion && this.registerAt == that.registerAt && Intrinsics.areEqual(this.registerIp, that.registerIp) && Intrinsics.areEqual(this.registerMethod, that.registerMethod) && Intrinsics.areEqual(this.tckn, that.tckn) && Intrinsics.areEqual(this.userRole, that.userRole) && this.verified == that.verified && Intrinsics.areEqual(this.notificationTokens, that.notificationTokens) && Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) && this.userPoints == that.userPoints && this.numberOfJoinRequest == that.numberOfJoinRequest && Intrinsics.areEqual(this.posts, that.posts)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
