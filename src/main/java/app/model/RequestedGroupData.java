/*
 * Holds one group's request status as an immutable value: its id and name, whether the request is
 * valid, whether a request is pending, the user count, and the deleted and member flags. equals,
 * hashCode and toString each cover the same seven fields in declaration order. Two instances built
 * from equal values are therefore interchangeable as set elements or map keys.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RequestedGroupData {
    @NotNull
    public final String groupId;
    @NotNull
    public final String groupName;
    public final boolean isRequestValid;
    public final boolean isThereAPendingRequest;
    public final long numberOfUsers;
    public final boolean isDeleted;
    public final boolean isMember;

    /**
     * Throws before any field is set if groupId or groupName is null. The primitive values are
     * stored unchecked, so numberOfUsers may be zero or negative.
     */
    public RequestedGroupData(@NotNull String groupId, @NotNull String groupName, boolean isRequestValid, boolean isThereAPendingRequest, long numberOfUsers, boolean isDeleted, boolean isMember) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.groupId = groupId;
        this.groupName = groupName;
        this.isRequestValid = isRequestValid;
        this.isThereAPendingRequest = isThereAPendingRequest;
        this.numberOfUsers = numberOfUsers;
        this.isDeleted = isDeleted;
        this.isMember = isMember;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestedGroupData) {
                RequestedGroupData that = (RequestedGroupData)other;
                // All seven fields must match. The strings are compared by content through
                // Intrinsics.areEqual, and the primitives are compared with ==.
                if (Intrinsics.areEqual(this.groupId, that.groupId)
                        && Intrinsics.areEqual(this.groupName, that.groupName)
                        && this.isRequestValid == that.isRequestValid
                        && this.isThereAPendingRequest == that.isThereAPendingRequest
                        && this.numberOfUsers == that.numberOfUsers
                        && isDeleted == that.isDeleted
                        && isMember == that.isMember
                        ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.groupId;
        // Each step adds the next field's hash to the running value and then multiplies by 31.
        // Booleans count as 1 or 0, and int overflow simply wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.groupName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;

        int flagValue = this.isRequestValid ? 1 : 0;

        result = (result + flagValue) * 31;
        flagValue = this.isThereAPendingRequest ? 1 : 0;

        // Long.hashCode XORs the high and low 32 bits, so counts beyond the int range still change
        // the hash. For example, a numberOfUsers of 5 contributes 5.
        result = ((result + flagValue) * 31 + Long.hashCode(this.numberOfUsers)) * 31;
        flagValue = this.isDeleted ? 1 : 0;

        result = (result + flagValue) * 31;

        return result + (this.isMember ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the fields in declaration order, in the form RequestedGroupData(groupId=…,
        // groupName=…, …).
        return TextHelpers.newBuilderFrom("RequestedGroupData(groupId=").append(this.groupId)
                .append(", groupName=").append(this.groupName)
                .append(", isRequestValid=").append(this.isRequestValid)
                .append(", isThereAPendingRequest=").append(this.isThereAPendingRequest)
                .append(", numberOfUsers=").append(this.numberOfUsers)
                .append(", isDeleted=").append(this.isDeleted)
                .append(", isMember=").append(this.isMember)
                .append(")")
                .toString();
    }
}
