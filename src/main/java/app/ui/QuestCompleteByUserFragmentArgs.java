/*
 * Holds the three required string arguments postId, questId and groupId for the
 * quest-completed-by-user screen. It converts from and to a Bundle and gives value-based equality
 * and hashing over all three. fromBundle and toBundle use the same keys, so a round trip produces
 * an equal object.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QuestCompleteByUserFragmentArgs implements NavArgs {
    public final String postId;
    public final String questId;
    public final String groupId;

    /**
     * Checks the keys in a fixed order, postId then questId then groupId, and throws on the first
     * problem found. For example, a bundle missing both postId and groupId reports only postId.
     * For each key, an absent key and a null value raise different messages.
     */
    public static final QuestCompleteByUserFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(QuestCompleteByUserFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("postId")) {
            String postId = bundle.getString("postId");
            if (postId != null) {
                if (bundle.containsKey("questId")) {
                    String questId = bundle.getString("questId");
                    if (questId != null) {
                        if (bundle.containsKey("groupId")) {
                            String groupId = bundle.getString("groupId");
                            if (groupId != null) {
                                return new QuestCompleteByUserFragmentArgs(postId, questId, groupId);
                            }
                            throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"questId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"questId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Each argument is checked in order, so a null questId throws before groupId is examined.
     */
    public QuestCompleteByUserFragmentArgs(String postId, String questId, String groupId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.postId = postId;
        this.questId = questId;
        this.groupId = groupId;
    }

    /**
     * Each value is stored under the key of the same name that fromBundle reads.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("postId", this.postId);
        result.putString("questId", this.questId);
        result.putString("groupId", this.groupId);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestCompleteByUserFragmentArgs)) {
            return false;
        }
        QuestCompleteByUserFragmentArgs questCompleteByUserFragmentArgs = (QuestCompleteByUserFragmentArgs) other;
        // Equal only when all three ids match pairwise.
        if (!Intrinsics.areEqual(this.postId, questCompleteByUserFragmentArgs.postId) || !Intrinsics.areEqual(this.questId, questCompleteByUserFragmentArgs.questId) || !Intrinsics.areEqual(this.groupId, questCompleteByUserFragmentArgs.groupId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the hashes as (hash(postId) * 31 + hash(questId)) * 31 + hash(groupId), with int
     * overflow wrapping silently. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     * Because of the order, swapping two ids usually changes the hash.
     */
    public int hashCode() {
        String str = this.postId;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.questId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.groupId;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "QuestCompleteByUserFragmentArgs(postId=" + this.postId + ", questId=" + this.questId + ", groupId=" + this.groupId + ")";
    }
}
