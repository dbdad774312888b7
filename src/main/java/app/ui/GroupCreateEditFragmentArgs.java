/*
 * Holds the single required groupId navigation argument for the group create or edit screen. It
 * converts to and from a Bundle and compares by that value.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCreateEditFragmentArgs implements NavArgs {
    public final String groupId;

    /**
     * Throws IllegalArgumentException when the key is absent or holds null, with a different
     * message for each case, so no instance exists without a group id. The class loader is set
     * before reading.
     */
    public static final GroupCreateEditFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(GroupCreateEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupId")) {
            String string = bundle.getString("groupId");
            if (string != null) {
                return new GroupCreateEditFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Null is rejected here as well, so instances built through this constructor never reach the 0
     * branch in hashCode.
     */
    public GroupCreateEditFragmentArgs(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.groupId = groupId;
    }

    /**
     * Writes the same key that fromBundle reads, so fromBundle(toBundle()) gives an equal object.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("groupId", this.groupId);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends on groupId alone.
        if (!(other instanceof GroupCreateEditFragmentArgs) || !Intrinsics.areEqual(this.groupId, ((GroupCreateEditFragmentArgs) other).groupId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.groupId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "GroupCreateEditFragmentArgs(groupId=" + this.groupId + ")";
    }
}
