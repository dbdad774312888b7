/*
 * Holds the single required groupId navigation argument for the group members screen and rebuilds
 * it from a Bundle. fromBundle throws IllegalArgumentException both when the key is absent and
 * when it maps to null. Equality, hashing and the text form depend only on groupId.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersFragmentArgs implements NavArgs {
    public final String groupId;

    public GroupMembersFragmentArgs(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.groupId = groupId;
    }

    public static final GroupMembersFragmentArgs fromBundle(Bundle bundle) {
        // The key check comes first, so a missing key and a key stored with a null value give
        // different error messages.
        if (!TextHelpers.bundleContainsKey(bundle, "bundle", GroupMembersFragmentArgs.class, "groupId")) {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("groupId") != null) {
            return new GroupMembersFragmentArgs(bundle.getString("groupId"));
        } else {
            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GroupMembersFragmentArgs) && Intrinsics.areEqual(this.groupId, ((GroupMembersFragmentArgs) obj).groupId);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String str = this.groupId;
        // The constructor rejects a null groupId, so the 0 branch is not reached for objects built
        // through it.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // The text form wraps the id as GroupMembersFragmentArgs(groupId=...).
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("GroupMembersFragmentArgs(groupId="), this.groupId, ")");
    }
}
