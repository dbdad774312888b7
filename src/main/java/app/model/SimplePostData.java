/*
 * Describes a post by its id, creation timestamp and report count, which are fixed, plus a seen
 * flag that can be changed. isExpired passes the creation timestamp to ViewUtilsKt.isExpired,
 * which makes the expiry decision. Expiry is not stored, so it is not part of equals or hashCode.
 */
package app.model;

import app.ui.util.TextHelpers;
import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SimplePostData {
   @NotNull
   public final String id;
   public final long createTimestamp;
   public final long numberOfReports;
   /**
    * Mutable, and included in equals and hashCode.
    */
   public boolean seen;

   /**
    * Throws if id is null. The timestamp and count are stored unchecked.
    */
   public SimplePostData(@NotNull String id, long createTimestamp, long numberOfReports, boolean seen) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.createTimestamp = createTimestamp;
      this.numberOfReports = numberOfReports;
      this.seen = seen;
   }

   public final boolean isExpired() {
      // Passes the stored creation timestamp unchanged, and the answer comes entirely from the
      // helper.
      return ViewUtilsKt.isExpired( this.createTimestamp);
   }

   @NotNull
   public String toString() {

      return TextHelpers.newBuilderFrom("SimplePostData(id=").append(this.id)
              .append(", createTimestamp=").append(this.createTimestamp)
              .append(", numberOfReports=").append(this.numberOfReports)
              .append(", seen=").append(this.seen)
              .append(")")
              .toString();
   }

   public int hashCode() {
      String idValue = this.id;
      int idHash = idValue != null ? idValue.hashCode() : 0;
      int result = Long.hashCode(this.createTimestamp);
      // Folds id, createTimestamp, numberOfReports and seen in that order, the same order equals
      // checks them.
      result = ((idHash * 31 + result) * 31 + Long.hashCode(this.numberOfReports)) * 31;
      int seenValue = this.seen ? 1 : 0;

      return result + seenValue;
   }


   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SimplePostData) {
            SimplePostData that = (SimplePostData)other;
            // All four fields must match, including the mutable seen flag.
            if (Intrinsics.areEqual(this.id, that.id)
                    && this.createTimestamp == that.createTimestamp
                    && this.numberOfReports == that.numberOfReports
                    && this.seen == that.seen) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
