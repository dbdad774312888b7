/*
 * Holds a group's id, name, avatar URL and an optional join link, with value equality over all
 * four fields. The constructor's non-null checks run before any field is set, so a null string
 * argument fails construction instead of leaving a partly filled object.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * CreateEditGroupData
 *
 * @param groupId Grubun ID değeri
 * @param groupName Grubun adı
 * @param avatarUrl Grubun profil fotoğrafı için URL değeri
 * @param joinLink Grubun katılım bağlantısı
 */
public final class CreateEditGroupData {
    @NotNull
    public final String groupId;
    @NotNull
    public final String groupName;
    @NotNull
    public final String avatarUrl;
    /**
     * The only mutable field, and it may be null. Because equals and hashCode read it, changing it
     * on an instance stored in a hash-based set or map changes its hash and can make that entry
     * unreachable.
     */
    @Nullable
    public GroupJoinLinkData joinLink;

    public CreateEditGroupData(String groupId, String groupName, String avatarUrl, GroupJoinLinkData joinLink, int mask) {
        // null check
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        this.groupId = groupId;
        this.groupName = groupName;
        this.avatarUrl = avatarUrl;
        // joinLink: varsayılanı null, verilen değer atanır
        this.joinLink = joinLink;
    }

    /**
     * Shortcut that passes null for joinLink, so the group starts without a join link.
     */
    public CreateEditGroupData(String groupId, String groupName, String avatarUrl) {
        this(groupId, groupName, avatarUrl, null, 8);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // instanceof is false for null and for other types. Intrinsics.areEqual compares with
            // equals and tolerates null, so two groups that both lack a join link still match.
            return object instanceof CreateEditGroupData
                    && Intrinsics.areEqual(this.groupId, ((CreateEditGroupData) object).groupId)
                    && Intrinsics.areEqual(this.groupName, ((CreateEditGroupData) object).groupName)
                    && Intrinsics.areEqual(this.avatarUrl, ((CreateEditGroupData) object).avatarUrl)
                    && Intrinsics.areEqual(this.joinLink, ((CreateEditGroupData) object).joinLink);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.groupId != null) ? this.groupId.hashCode() : 0;
        result = result * 31 + ((this.groupName != null) ? this.groupName.hashCode() : 0);
        result = result * 31 + ((this.avatarUrl != null) ? this.avatarUrl.hashCode() : 0);
        result = result * 31 + ((this.joinLink != null) ? this.joinLink.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("CreateEditGroupData(groupId=").append(this.groupId).append(", groupName=").append(this.groupName).append(", avatarUrl=").append(this.avatarUrl).append(", joinLink=").append(this.joinLink).append(")").toString();
    }
}
