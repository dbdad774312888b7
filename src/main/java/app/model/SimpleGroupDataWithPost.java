/*
 * Bundles a group id, a SimpleGroupData summary that may be null, the group's PostData list and a
 * showPosts flag. equals and hashCode delegate to SimpleGroupData's own methods and to the list's,
 * so two wrappers match when their groups match and their posts match element by element in order.
 * Only simpleGroupData and showPosts have setters, but every field except groupId is public and
 * reassignable.
 */
package app.model;

import app.ui.util.TextHelpers;
import com.drabetec.tiktak.model.PostData;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Pairs a group id with its posts. simpleGroupData, when passed null, can be filled in later through
 * the public field.
 */
public final class SimpleGroupDataWithPost {
    @NotNull
    public final String groupId;
    /**
     * May be null. Intrinsics.areEqual treats two nulls as equal.
     */
    public SimpleGroupData simpleGroupData;
    /**
     * The caller's list is stored by reference, so later changes made through that list appear
     * here and alter equals and hashCode.
     */
    @NotNull
    public List<PostData> postDatas;
    public boolean showPosts;

    /**
     * Throws if groupId or postDatas is null. A null simpleGroupData is accepted.
     */
    public SimpleGroupDataWithPost(@NotNull String groupId, SimpleGroupData simpleGroupData, @NotNull List<PostData> postDatas, boolean showPosts) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(postDatas, "postDatas");
        this.groupId = groupId;
        this.simpleGroupData = simpleGroupData;
        this.postDatas = postDatas;
        this.showPosts = showPosts;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final SimpleGroupData getSimpleGroupData() {
        return this.simpleGroupData;
    }

    /**
     * Changes equality and the hash, like the constructor argument it replaces.
     */
    public final void setSimpleGroupData(SimpleGroupData simpleGroupData) {
        this.simpleGroupData = simpleGroupData;
    }

    public final List<PostData> getPostDatas() {
        return this.postDatas;
    }

    public final boolean getShowPosts() {
        return this.showPosts;
    }

    /**
     * showPosts takes part in equals and hashCode, so toggling it makes this object unequal to an
     * otherwise identical copy.
     */
    public final void setShowPosts(boolean showPosts) {
        this.showPosts = showPosts;
    }

    @NotNull
    public String toString() {
        // The nested summary and each post are rendered through their own toString methods.
        return TextHelpers.newBuilderFrom("SimpleGroupDataWithPost(groupId=").append(this.groupId).append(", simpleGroupData=").append(this.simpleGroupData).append(", postDatas=").append(this.postDatas).append(", showPosts=").append(this.showPosts).append(")").toString();
    }

    /**
     * A null simpleGroupData hashes as 0. Assigning it later changes
     * the hash, so do it only while the object is outside hash-based collections.
     */
    public int hashCode() {
        String groupIdValue = this.groupId;
        int result = (groupIdValue != null ? groupIdValue.hashCode() : 0) * 31;
        SimpleGroupData groupData = this.simpleGroupData;
        result = (result + (groupData != null ? groupData.hashCode() : 0)) * 31;
        List<PostData> posts = this.postDatas;
        // A list's hash follows the List contract: it depends on every element's hash and on their
        // order.
        result = (result + (posts != null ? posts.hashCode() : 0)) * 31;
        int showPostsValue = this.showPosts ? 1 : 0;

        // The result is ((groupId*31 + group)*31 + posts)*31 + 1 or 0 for showPosts.
        return result + showPostsValue;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SimpleGroupDataWithPost) {
                SimpleGroupDataWithPost that = (SimpleGroupDataWithPost)other;
                // Short-circuits at the first mismatch, so the post lists are compared only when
                // the ids and the group summaries already match.
                if (Intrinsics.areEqual(this.groupId, that.groupId)
                        && Intrinsics.areEqual(this.simpleGroupData, that.simpleGroupData)
                        && Intrinsics.areEqual(this.postDatas, that.postDatas)
                        && this.showPosts == that.showPosts) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
