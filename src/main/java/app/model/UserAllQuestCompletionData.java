/*
 * Records a user's point total and three quest-completion flags, plus an optional SimpleUserData
 * summary. equals, hashCode and toString include userData and delegate to SimpleUserData's own
 * methods. Two records with equal points and flags therefore still differ when their user
 * summaries differ.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * One user's quest progress. userData starts as passed and is the only mutable field.
 */
public final class UserAllQuestCompletionData {
   @NotNull
   public final String userId;
   public final int points;
   public final boolean firstQuest;
   public final boolean secondQuest;
   public final boolean thirdQuest;
   /**
    * May be null. A null contributes 0 to the hash, and two nulls compare as equal.
    */
   public SimpleUserData userData;

   /**
    * Throws only if userId is null. The other arguments, including a null userData, are stored as
    * given.
    */
   public UserAllQuestCompletionData( @NotNull String userId, int points, boolean firstQuest, boolean secondQuest, boolean thirdQuest, SimpleUserData userData, int defaultsMask) {
      Intrinsics.checkNotNullParameter(userId, "userId");

      this.userId = userId;
      this.points = points;
      this.firstQuest = firstQuest;
      this.secondQuest = secondQuest;
      this.thirdQuest = thirdQuest;
      this.userData = userData;
   }

   @NotNull
   public String toString() {
      return TextHelpers.newBuilderFrom("UserAllQuestCompletionData(userId=").append(this.userId)
              .append(", points=").append(this.points)
              .append(", firstQuest=").append(this.firstQuest)
              .append(", secondQuest=").append(this.secondQuest)
              .append(", thirdQuest=").append(this.thirdQuest)
              .append(", userData=").append(this.userData)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String userIdValue = this.userId;
      int result = (userIdValue != null ? userIdValue.hashCode() : 0) * 31;
      int pointsValue = this.points;
      // points is an int, so it is added directly instead of going through Long.hashCode.
      result = (result + pointsValue) * 31;
      int flagValue = this.firstQuest ? 1 : 0;

      result = (result + flagValue) * 31;
      flagValue = this.secondQuest ? 1 : 0;

      result = (result + flagValue) * 31;
      flagValue = this.thirdQuest ? 1 : 0;

      // Example with userId hash h, points 10 and flags true, false, true: ((((h*31 + 10)*31 +
      // 1)*31 + 0)*31 + 1)*31 + the userData hash.
      return (result + flagValue) * 31 + (userData != null ? userData.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserAllQuestCompletionData) {

             UserAllQuestCompletionData that = (UserAllQuestCompletionData)other;
            // All six fields must match. userData is compared last, and only after the primitives
            // already match.
            if (Intrinsics.areEqual(this.userId, that.userId) && this.points == that.points && this.firstQuest == that.firstQuest && this.secondQuest == that.secondQuest && this.thirdQuest == that.thirdQuest && Intrinsics.areEqual(userData, that.userData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
