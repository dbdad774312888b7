/*
 * Holds the three navigation arguments of the complete-quests list screen (a post id, a group id
 * and a quest count) and converts them to and from an Android Bundle under the keys "postId",
 * "groupId" and "numberOfQuests". fromBundle validates and reads a bundle, and toBundle writes
 * one. The two round-trip, so fromBundle(args.toBundle()) equals args. equals, hashCode and
 * toString are value-based over the same three fields.
 */
package app.quest.complete.list;

import android.os.Bundle;

import app.ui.util.TextHelpers;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AllQuestCompleteListFragmentArgs implements NavArgs {

    public static final AllQuestCompleteListFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AllQuestCompleteListFragmentArgs.class.getClassLoader());
        String postId;
        // A missing key and a key stored with a null value both fail with
        // IllegalArgumentException, because neither string has a default.
        if (bundle.containsKey("postId")) {
            postId = bundle.getString("postId");
            if (postId == null) {
                throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue");
        }

        String groupId;
        if (bundle.containsKey("groupId")) {
            groupId = bundle.getString("groupId");
            if (groupId == null) {
                throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }

        int numberOfQuests;
        if (bundle.containsKey("numberOfQuests")) {
            // Only the key's presence is checked, and Bundle.getInt returns 0 when the stored
            // value is not an int.
            numberOfQuests = bundle.getInt("numberOfQuests");
        } else {
            throw new IllegalArgumentException("Required argument \"numberOfQuests\" is missing and does not have an android:defaultValue");
        }

        return new AllQuestCompleteListFragmentArgs(postId, groupId, numberOfQuests);
    }

    @Override
    public String toString() {
        return TextHelpers.appendIntAndString(
                TextHelpers.newBuilderFrom("AllQuestCompleteListFragmentArgs(postId=")
                    .append(this.postId).append(", groupId=").append(this.groupId).
                        append(", numberOfQuests="),
                this.numberOfQuests, ")");
    }

    @Override
    public int hashCode() {
        // Combines the fields as (postHash * 31 + groupHash) * 31 + numberOfQuests, with int
        // overflow wrapping: postId "a" (97), groupId "b" (98) and 2 quests give (97 * 31 + 98) *
        // 31 + 2 = 96257.
        String text = this.postId;
        int groupIdHash = 0;
        int result;
        if (text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        byte prime = 31;
        result *= prime;
        text = this.groupId;
        if (text != null) {
            groupIdHash = text.hashCode();
        }

        return (result + groupIdHash) * prime +  this.numberOfQuests;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true. Otherwise all three fields must match, which
        // keeps equal objects at equal hash codes.
        if (this != other) {
            if (other instanceof AllQuestCompleteListFragmentArgs) {
                AllQuestCompleteListFragmentArgs args = (AllQuestCompleteListFragmentArgs)other;
                if (Intrinsics.areEqual(this.postId, args.postId) && Intrinsics.areEqual(this.groupId, args.groupId) && this.numberOfQuests == args.numberOfQuests) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("postId", this.postId);
        result.putString("groupId", this.groupId);
        result.putInt("numberOfQuests", this.numberOfQuests);
        return result;
    }

    /**
     * Null ids throw before any field is set, while numberOfQuests is stored unchecked, so zero or
     * negative counts pass.
     */
    public AllQuestCompleteListFragmentArgs(String postId, String groupId, int numberOfQuests) {
        super();
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.postId = postId;
        this.groupId = groupId;
        this.numberOfQuests = numberOfQuests;
    }

    public final String postId;
    public final String groupId;

    public final int numberOfQuests;
}
