/*
 * Holds one user's id, name, avatar URL, score and status as a value object with field-by-field
 * equality. The constructor fills defaulted arguments from a bit mask before checking for null.
 * toString, hashCode and equals all read the same five fields, so any field added later must be
 * handled in all three.
 */
package app.model;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataWithGroupStatus {
    @NotNull
    public final String id;
    @NotNull
    public String name;
    @NotNull
    public String avatarUrl;
    public long score;
    public int status;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public UserDataWithGroupStatus(@NotNull String id, String name, String avatarUrl, long score, int status, int defaultsMask) {
        // Defaults are applied before the null checks below, so a null name or avatarUrl is
        // accepted when its bit is set. Bit value 1 is never read, so id always comes from the
        // caller. For example, mask 6 turns both strings into "".
        if ((defaultsMask & 2) != 0) {
            name = "";
        }

        if ((defaultsMask & 4) != 0) {
            avatarUrl = "";
        }

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        if ((defaultsMask & 8) != 0) {
            score = 0;
        }

        if ((defaultsMask & 16) != 0) {
            status = 0;
        }

        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.score = score;
        this.status = status;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = TextHelpers.newBuilderFrom("UserDataWithGroupStatus(id=").append(this.id).append(", name=").append(this.name).append(", avatarUrl=").append(this.avatarUrl).append(", score=").append(this.score).append(", status=");
        return TextHelpers.appendIntAndString(builder, this.status, ")");
    }

    @Override
    public int hashCode() {
        // Hashes id, name, avatarUrl, score and status in that order with factor 31, matching the
        // fields compared in equals. Because name, avatarUrl, score and status are writable,
        // changing one while the object sits in a hash-based collection makes it unreachable
        // there.
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.avatarUrl;
        return (((result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.score)) * 31 + Integer.hashCode(this.status));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Otherwise the other object must be this exact
        // class and match on all five fields, and areEqual tolerates null strings.
        if (this != other) {
            if (other instanceof UserDataWithGroupStatus) {
                UserDataWithGroupStatus that = (UserDataWithGroupStatus)other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.avatarUrl, that.avatarUrl) && this.score == that.score && this.status == that.status) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
