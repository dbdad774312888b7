/*
 * Records that a user liked something at a given date, with both values kept as strings, and
 * supports Android Parcel transfer. The nested creator reads the two strings in the order
 * writeToParcel writes them: userId first, then date. Reordering either side swaps the values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * LikeData
 *
 * @param userId Beğeni veren kullanıcının ID değeri
 * @param date Beğeninin tarihi
 */
public final class LikeData implements Parcelable {
    @NotNull
    public final String userId;
    @NotNull
    public final String date;
    
    /**
     * CREATOR is what Android's Parcelable machinery looks up to rebuild LikeData objects.
     */
    public static final Parcelable.Creator<LikeData> CREATOR = new LikeDataCreator();

    public LikeData(@NotNull String userId, @NotNull String date) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.userId = userId;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            return object instanceof LikeData
                    && Intrinsics.areEqual(this.userId, ((LikeData) object).userId)
                    && Intrinsics.areEqual(this.date, ((LikeData) object).date);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as userIdHash * 31 + dateHash, over the same two fields equals
        // compares, so equal likes always hash alike.
        int result = (this.userId != null) ? this.userId.hashCode() : 0;
        result = result * 31 + ((this.date != null) ? this.date.hashCode() : 0);
        return result;
    }

    /**
     * These plain accessors sit beside the public final fields and return the same non-null
     * strings.
     */
    public final String getUserId() {
        return this.userId;
    }

    public final String getDate() {
        return this.date;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("LikeData(userId=").append(this.userId).append(", date="), this.date, ")");
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.userId);
        parcel.writeString(this.date);
    }
    
    public static final class LikeDataCreator implements Parcelable.Creator<LikeData> {
        @Override
        @NotNull
        public LikeData createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the first string read becomes userId. A
            // null string from the parcel makes the constructor throw.
            return new LikeData(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public LikeData[] newArray(int size) {
            return new LikeData[size];
        }
    }
}
