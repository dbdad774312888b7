/*
 * Pairs a user id with a completion flag and optional user details, with equality, hashing and
 * text form over all three fields. userId is fixed at construction and null-checked, while
 * isCompleted and userData stay public and writable.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataWithQuestComplete {
    @NotNull
    public final String userId;
    public boolean isCompleted;
    @Nullable
    public UserData userData;

    /**
     * defaultsMask is not read, so every argument is taken from the caller.
     */
    public UserDataWithQuestComplete(@NotNull String userId, boolean isCompleted, @Nullable UserData userData, int defaultsMask) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.isCompleted = isCompleted;
        this.userData = userData;
    }

    @NotNull
    @Override
    public String toString() {
        // userData is rendered through its own toString, or as "null" when absent.
        return "UserDataWithQuestComplete(userId=" + this.userId + ", isCompleted=" + this.isCompleted + ", userData=" + this.userData + ")";
    }

    @Override
    public int hashCode() {
        String value = this.userId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        // The flag hashes as 1 or 0, so two objects that differ only in isCompleted, with equal
        // userData, differ by 31 in hash.
        int completedHash = this.isCompleted ? 1 : 0;

        result = (result + completedHash) * 31;
        // A null userData contributes 0 to the hash, and equals treats two null values as equal.
        UserData data = this.userData;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UserDataWithQuestComplete) {
                UserDataWithQuestComplete that = (UserDataWithQuestComplete)other;
                // userData is part of equality and keeps the passed value until a caller
                // assigns it.
                if (Intrinsics.areEqual(this.userId, that.userId) && this.isCompleted == that.isCompleted && Intrinsics.areEqual(this.userData, that.userData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
