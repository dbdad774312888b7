/*
 * Carries one quest's title, description, completion counts, a flag and a list of strings for
 * completed users, and lets the quest travel between Android components as a Parcelable.
 * writeToParcel and QuestDataCreator.createFromParcel must handle the fields in the same order:
 * three strings, two longs, an int for the flag, then the string list. equals, hashCode and
 * toString cover all seven fields, so two instances holding equal values compare equal.
 */
package com.drabetec.tiktak.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestData implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<QuestData> CREATOR = new QuestDataCreator();

    public final String id;
    public final String title;
    public final String description;
    public final long numberOfCompletedQuests;
    public final long numberOfUsers;
    public final boolean isCompleted;
    /**
     * This field is not final, unlike the others, so reassigning it after the object is placed in
     * a hash-based collection changes its hashCode.
     */
    public List<String> completedUsers;

    public QuestData(String id,
        String title,
        String description,
        long numberOfCompletedQuests,
        long numberOfUsers,
        boolean isCompleted,
        List<String> completedUsers) {
        // Each of the three strings and the list must be non-null, or checkNotNullParameter
        // throws; the numeric fields accept any value.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(completedUsers, "completedUsers");
        this.id = id;
        this.title = title;
        this.description = description;
        this.numberOfCompletedQuests = numberOfCompletedQuests;
        this.numberOfUsers = numberOfUsers;
        this.isCompleted = isCompleted;
        this.completedUsers = completedUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a QuestData
        // with every field equal, and the lists are compared element by element through their
        // equals.
        if (this != other) {
            if (other instanceof QuestData) {
                QuestData questData = (QuestData) other;
                if (Intrinsics.areEqual(this.id, questData.id) && Intrinsics.areEqual(this.title, questData.title) && Intrinsics.areEqual(this.description, questData.description) && this.numberOfCompletedQuests == questData.numberOfCompletedQuests && this.numberOfUsers == questData.numberOfUsers && this.isCompleted == questData.isCompleted && Intrinsics.areEqual(this.completedUsers, questData.completedUsers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Uses the usual 31-multiplier chain in field order, so it stays consistent with equals.
        // For example, an id hash of 5 and a title hash of 2 give (5*31+2)*31 = 4867 before the
        // description is added.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        result = (((result + (description != null ? description.hashCode() : 0)) * 31 + Long.hashCode(this.numberOfCompletedQuests)) * 31 + Long.hashCode(this.numberOfUsers)) * 31;
        result = (result + (this.isCompleted ? 1 : 0)) * 31;

        List<String> list = this.completedUsers;
        return result + (list != null ? list.hashCode() : 0);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QuestData(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", numberOfCompletedQuests=");
        builder.append(this.numberOfCompletedQuests);
        builder.append(", numberOfUsers=");
        builder.append(this.numberOfUsers);
        builder.append(", isCompleted=");
        builder.append(this.isCompleted);
        builder.append(", completedUsers=");
        builder.append(this.completedUsers);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeLong(this.numberOfCompletedQuests);
        parcel.writeLong(this.numberOfUsers);
        // The flag is written as 1 or 0; createFromParcel reads any nonzero int back as true.
        parcel.writeInt(this.isCompleted ? 1 : 0);
        parcel.writeStringList(this.completedUsers);
    }

    public static final class QuestDataCreator implements Parcelable.Creator<QuestData> {
        @Override
        public QuestData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are read in exactly the order they were written; reordering either side
            // would swap values between fields. A null string read back makes the constructor
            // throw.
            return new QuestData(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt() != 0, in.createStringArrayList());
        }

        @Override
        public QuestData[] newArray(int size) {
            return new QuestData[size];
        }
    }
}
