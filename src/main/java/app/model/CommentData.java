package app.model;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * CommentData
 *
 * @param id Yorumun ID değeri
 * @param parentCommentId Yorumun cevap verdiği yorumun ID değeri (varsa)
 * @param userId Yorumu yazan kullanıcının ID değeri
 * @param userData Yorumu yazan kullanıcının profil bilgileri
 * @param userComment Yorumun içeriği
 * @param timeAgo Yorumun atılma tarihi için insan okunabilir bir string
 * @param createdAt Yorumun atılma tarihi için sayı şeklinde bir değer
 * @param isLiked Kullanıcının yoruma beğeni verip vermediği
 * @param numberOfLikes Yorumun aldığı beğeni sayısı
 * @param answers Yorumun cevapları
 */
public final class CommentData {
    /**
     * The fields parentCommentId, userData and answers are not final, and all three feed equals
     * and hashCode. Changing one while the instance sits in a HashSet or is a HashMap key moves it
     * to another bucket, and lookups then miss it.
     */
    @NotNull
    public final String id;
    @NotNull
    public String parentCommentId;
    @NotNull
    public final String userId;
    @Nullable
    public UserData userData;
    @NotNull
    public final String userComment;
    @NotNull
    public final String timeAgo;
    public final long createdAt;
    public final boolean isLiked;
    public final long numberOfLikes;
    @NotNull
    public List<CommentData> answers;

    /**
     * Each mask bit is 1 shifted by the parameter's position: 2 is parentCommentId, 32 is timeAgo,
     * 64 is createdAt and 512 is answers. For example, mask 2 | 64 = 66 replaces parentCommentId
     * with "" and createdAt with 0.
     */
    public CommentData(String id, String parentCommentId, String userId, UserData userData, String userComment, String timeAgo, long createdAt, boolean isLiked, long numberOfLikes, List answers, int mask) {
        // parentCommentId: varsayılan değer boş string döner
        if ((mask & 2) != 0) {
            parentCommentId = "";
        }
        // timeAgo: varsayılan değer boş string döner
        if ((mask & 32) != 0) {
            timeAgo = "";
        }
        // createdAt: varsayılan değer 0 döner
        if ((mask & 64) != 0) {
            createdAt = 0;
        }
        // answers: varsayılan değer boş bir liste döner, aksi halde verilen liste kalır
        if ((mask & 512) != 0) {
            // EmptyList.INSTANCE is one shared read-only list. Adding to it throws
            // UnsupportedOperationException, so assign a new list instead of adding to this one.
            answers = EmptyList.INSTANCE;
        }
        // null check
        Intrinsics.checkNotNullParameter(id, "id");
        // The null checks run after the defaults are filled in. A null argument whose mask bit is
        // set is therefore replaced before it is checked. A check that fails throws before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(parentCommentId, "parentCommentId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userComment, "userComment");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(answers, "answers");
        // userData: varsayılanı null, verilen değer atanır
        this.id = id;
        this.parentCommentId = parentCommentId;
        this.userId = userId;
        this.userData = userData;
        this.userComment = userComment;
        this.timeAgo = timeAgo;
        this.createdAt = createdAt;
        this.isLiked = isLiked;
        this.numberOfLikes = numberOfLikes;
        this.answers = answers;
    }

    public CommentData(String id, String parentCommentId, String userId, UserData userData, String userComment, String timeAgo, long createdAt, boolean isLiked, long numberOfLikes) {
        this(id, parentCommentId, userId, userData, userComment, timeAgo, createdAt, isLiked, numberOfLikes, null, 512);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // Equality goes down through userData and every nested answer. List equality depends
            // on order, so the same replies in a different order are not equal.
            return object instanceof CommentData
                    && Intrinsics.areEqual(this.id, ((CommentData) object).id)
                    && Intrinsics.areEqual(this.parentCommentId, ((CommentData) object).parentCommentId)
                    && Intrinsics.areEqual(this.userId, ((CommentData) object).userId)
                    && Intrinsics.areEqual(this.userData, ((CommentData) object).userData)
                    && Intrinsics.areEqual(this.userComment, ((CommentData) object).userComment)
                    && Intrinsics.areEqual(this.timeAgo, ((CommentData) object).timeAgo)
                    && this.createdAt == ((CommentData) object).createdAt
                    && this.isLiked == ((CommentData) object).isLiked
                    && this.numberOfLikes == ((CommentData) object).numberOfLikes
                    && Intrinsics.areEqual(this.answers, ((CommentData) object).answers);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.id != null) ? this.id.hashCode() : 0;
        result = result * 31 + ((this.parentCommentId != null) ? this.parentCommentId.hashCode() : 0);
        result = result * 31 + ((this.userId != null) ? this.userId.hashCode() : 0);
        result = result * 31 + ((this.userData != null) ? this.userData.hashCode() : 0);
        result = result * 31 + ((this.userComment != null) ? this.userComment.hashCode() : 0);
        result = result * 31 + ((this.timeAgo != null) ? this.timeAgo.hashCode() : 0);
        // Long.hashCode folds the high 32 bits into the low ones as (int)(v ^ (v >>> 32)). For
        // createdAt = 5 this gives 5.
        result = result * 31 + Long.hashCode(this.createdAt);
        result = result * 31 + (this.isLiked ? 1 : 0);
        result = result * 31 + Long.hashCode(this.numberOfLikes);
        result = result * 31 + ((this.answers != null) ? this.answers.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The answers list is printed recursively, so a deep reply tree gives one very long
        // string.
        return TextHelpers.newBuilderFrom("CommentData(id=").append(this.id).append(", parentCommentId=").append(this.parentCommentId).append(", userId=").append(this.userId).append(", userData=").append(this.userData).append(", userComment=").append(this.userComment).append(", timeAgo=").append(this.timeAgo).append(", createdAt=").append(this.createdAt).append(", isLiked=").append(this.isLiked).append(", numberOfLikes=").append(this.numberOfLikes).append(", answers=").append(this.answers).append(")").toString();
    }
}
