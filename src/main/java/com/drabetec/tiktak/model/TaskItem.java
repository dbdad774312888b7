/*
 * Mutable holder for task data that combines group, due date, quest counts and member count, with
 * value-based equals, hashCode and toString. The only constructor sets every string to empty
 * except createdAt, which gets the current local time as text. All thirteen fields take part in
 * equals and hashCode, including the display flag showDetails.
 */
package com.drabetec.tiktak.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TaskItem {
    public String id;
    public String name;
    public String groupName;
    public String dueDate;
    public String groupId;
    public String createdAt;
    /**
     * This flag is part of equals and hashCode, so flipping it while the item sits in a hash set
     * or serves as a map key makes the item impossible to find.
     */
    public boolean showDetails;
    public int questCount;
    /**
     * Both due values are final and the constructor sets them to 0, so no later code assignment
     * can change them.
     */
    public final long dueInMiliSeconds;
    public final long dueTimestamp;
    public int completedQuestCount;
    public int memberCount;
    public String firstQuestName;

    public TaskItem() {
        // SimpleDateFormat uses the default time zone and locale. The pattern gives a two-digit
        // day and month and a four-digit year separated by dots, then a space and the 24-hour time
        // as hours and minutes joined by a colon.
        String createdAt = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(createdAt, "dateFormat.format(Date())");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = "";
        this.name = "";
        this.groupName = "";
        this.dueDate = "";
        this.groupId = "";
        this.createdAt = createdAt;
        this.showDetails = false;
        this.questCount = 0;
        this.dueInMiliSeconds = 0;
        this.dueTimestamp = 0;
        this.completedQuestCount = 0;
        this.memberCount = 0;
        this.firstQuestName = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskItem) {
                TaskItem taskItem = (TaskItem) other;
                // Every field is compared. Strings go through areEqual, which treats two nulls as
                // equal, and primitives are compared with ==.
                if (Intrinsics.areEqual(this.id, taskItem.id) && Intrinsics.areEqual(this.name, taskItem.name) && Intrinsics.areEqual(this.groupName, taskItem.groupName) && Intrinsics.areEqual(this.dueDate, taskItem.dueDate) && Intrinsics.areEqual(this.groupId, taskItem.groupId) && Intrinsics.areEqual(this.createdAt, taskItem.createdAt) && this.showDetails == taskItem.showDetails && this.questCount == taskItem.questCount && this.dueInMiliSeconds == taskItem.dueInMiliSeconds && this.dueTimestamp == taskItem.dueTimestamp && this.completedQuestCount == taskItem.completedQuestCount && this.memberCount == taskItem.memberCount && Intrinsics.areEqual(this.firstQuestName, taskItem.firstQuestName)) {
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
        // Stays 0 when firstQuestName is null, matching how the other null strings add 0.
        int firstQuestNameHash = 0;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String groupName = this.groupName;
        result = (result + (groupName != null ? groupName.hashCode() : 0)) * 31;
        String dueDate = this.dueDate;
        result = (result + (dueDate != null ? dueDate.hashCode() : 0)) * 31;
        String groupId = this.groupId;
        result = (result + (groupId != null ? groupId.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        result = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        // Booleans add 1 or 0, ints add themselves, and longs are folded through Long.hashCode,
        // with each step multiplied by 31. Overflow only wraps the int result.
        result = ((((((result + (this.showDetails ? 1 : 0)) * 31 + this.questCount) * 31 + Long.hashCode(this.dueInMiliSeconds)) * 31 + Long.hashCode(this.dueTimestamp)) * 31 + this.completedQuestCount) * 31 + this.memberCount) * 31;
        String firstQuestName = this.firstQuestName;
        if (firstQuestName != null) {
            firstQuestNameHash = firstQuestName.hashCode();
        }
        return result + firstQuestNameHash;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order, each with its name.
        StringBuilder builder = new StringBuilder("TaskItem(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", groupName=");
        builder.append(this.groupName);
        builder.append(", dueDate=");
        builder.append(this.dueDate);
        builder.append(", groupId=");
        builder.append(this.groupId);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", showDetails=");
        builder.append(this.showDetails);
        builder.append(", questCount=");
        builder.append(this.questCount);
        builder.append(", dueInMiliSeconds=");
        builder.append(this.dueInMiliSeconds);
        builder.append(", dueTimestamp=");
        builder.append(this.dueTimestamp);
        builder.append(", completedQuestCount=");
        builder.append(this.completedQuestCount);
        builder.append(", memberCount=");
        builder.append(this.memberCount);
        builder.append(", firstQuestName=");
        builder.append(this.firstQuestName);
        builder.append(")");
        return builder.toString();
    }
}
