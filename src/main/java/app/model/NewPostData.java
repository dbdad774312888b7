package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * NewPostData
 *
 * @param postId Gönderinin ID değeri
 * @param creatorId Gönderinin oluşturucusunun ID değeri
 * @param localVideoUrl Cihaz içindeki videoya URL değeri
 * @param groupId Gönderinin atılacağı grubun ID değeri
 * @param dueInMiliSeconds Ödevin bitme tarihi
 * @param videoId Gönderideki videonun ID değeri
 * @param vimeoToken Gönderideki videonun Vimeo token değeri
 * @param questPoint Ödevin öğrenciye verdiği puan değeri
 */
public final class NewPostData {
    /**
     * Every field is mutable and takes part in equals and hashCode. Mutating an instance that is
     * stored in a hashed collection makes it unreachable there.
     */
    @NotNull
    public String postId;
    @NotNull
    public String creatorId;
    @NotNull
    public String localVideoUrl;
    @NotNull
    public String groupId;
    public long dueInMiliSeconds;
    @NotNull
    public String videoId;
    @NotNull
    public String vimeoToken;
    public long questPoint;
    @NotNull
    public List<NewVideoQuestData> videoQuests;
    @NotNull
    public List<UploadFileData> files;

    /**
     * The mask bits follow parameter positions: 1 postId, 4 localVideoUrl, 8 groupId, 16
     * dueInMiliSeconds, 32 videoId, 64 vimeoToken, 128 questPoint, 256 videoQuests, 512 files. Bit
     * 2 (creatorId) has no default, so creatorId must always be passed. For example, 16 | 128 =
     * 144 zeroes both numbers.
     */
    public NewPostData(String postId, String creatorId, String localVideoUrl, String groupId, long dueInMiliSeconds, String videoId, String vimeoToken, long questPoint, List videoQuests, List files, int mask) {
        // postId: varsayılan değer boş string döner, aksi halde verilen değer kalır
        if ((mask & 1) != 0) {
            postId = "";
        }
        // localVideoUrl: varsayılan değer boş string döner, aksi halde verilen değer kalır
        if ((mask & 4) != 0) {
            localVideoUrl = "";
        }
        // groupId: varsayılan değer boş string döner, aksi halde verilen değer kalır
        if ((mask & 8) != 0) {
            groupId = "";
        }
        // dueInMiliSeconds: varsayılan değer 0 döner
        if ((mask & 16) != 0) {
            // The value becomes 0 only when bit 16 is set. Otherwise the passed value is kept
            // unchanged.
            dueInMiliSeconds = 0;
        }
        // videoId: varsayılan değer boş string döner, aksi halde verilen değer kalır
        if ((mask & 32) != 0) {
            videoId = "";
        }
        // vimeoToken: varsayılan değer boş string döner, aksi halde verilen değer kalır
        if ((mask & 64) != 0) {
            vimeoToken = "";
        }
        // questPoint: varsayılan değer 0 döner
        if ((mask & 128) != 0) {
            questPoint = 0;
        }
        // videoQuests: varsayılan değer mutable liste döner, aksi halde verilen değer kalır
        if ((mask & 256) != 0) {
            // Each instance gets its own new ArrayList, so items can be added and lists are not
            // shared between posts.
            videoQuests = new ArrayList();
        }
        // files: varsayılan değer mutable liste döner, aksi halde verilen değer kalır
        if ((mask & 512) != 0) {
            files = new ArrayList();
        }
        // null check
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(creatorId, "creatorId");
        Intrinsics.checkNotNullParameter(localVideoUrl, "localVideoUrl");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(vimeoToken, "vimeoToken");
        Intrinsics.checkNotNullParameter(videoQuests, "videoQuests");
        Intrinsics.checkNotNullParameter(files, "files");
        this.postId = postId;
        this.creatorId = creatorId;
        this.localVideoUrl = localVideoUrl;
        this.groupId = groupId;
        this.dueInMiliSeconds = dueInMiliSeconds;
        this.videoId = videoId;
        this.vimeoToken = vimeoToken;
        this.questPoint = questPoint;
        this.videoQuests = videoQuests;
        this.files = files;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // The two list comparisons depend on order. Identical quests or files in another order
            // make the posts unequal.
            return object instanceof NewPostData
                    && Intrinsics.areEqual(this.postId, ((NewPostData) object).postId)
                    && Intrinsics.areEqual(this.creatorId, ((NewPostData) object).creatorId)
                    && Intrinsics.areEqual(this.localVideoUrl, ((NewPostData) object).localVideoUrl)
                    && Intrinsics.areEqual(this.groupId, ((NewPostData) object).groupId)
                    && this.dueInMiliSeconds == ((NewPostData) object).dueInMiliSeconds
                    && Intrinsics.areEqual(this.videoId, ((NewPostData) object).videoId)
                    && Intrinsics.areEqual(this.vimeoToken, ((NewPostData) object).vimeoToken)
                    && this.questPoint == ((NewPostData) object).questPoint
                    && Intrinsics.areEqual(this.videoQuests, ((NewPostData) object).videoQuests)
                    && Intrinsics.areEqual(this.files, ((NewPostData) object).files);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.postId != null) ? this.postId.hashCode() : 0;
        result = result * 31 + ((this.creatorId != null) ? this.creatorId.hashCode() : 0);
        result = result * 31 + ((this.localVideoUrl != null) ? this.localVideoUrl.hashCode() : 0);
        result = result * 31 + ((this.groupId != null) ? this.groupId.hashCode() : 0);
        // Long.hashCode gives (int)(v ^ (v >>> 32)). For example, dueInMiliSeconds = 7 contributes
        // 7.
        result = result * 31 + Long.hashCode(this.dueInMiliSeconds);
        result = result * 31 + ((this.videoId != null) ? this.videoId.hashCode() : 0);
        result = result * 31 + ((this.vimeoToken != null) ? this.vimeoToken.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.questPoint);
        result = result * 31 + ((this.videoQuests != null) ? this.videoQuests.hashCode() : 0);
        result = result * 31 + ((this.files != null) ? this.files.hashCode() : 0);
        return result;
    }

    public final List<UploadFileData> getFiles() {
        return this.files;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final String getLocalVideoUrl() {
        return this.localVideoUrl;
    }

    public final List<NewVideoQuestData> getVideoQuests() {
        return this.videoQuests;
    }

    public final long getDueInMiliSeconds() {
        return this.dueInMiliSeconds;
    }

    public final void setDueInMiliSeconds(long dueInMiliSeconds) {
        this.dueInMiliSeconds = dueInMiliSeconds;
    }

    public final long getQuestPoint() {
        return this.questPoint;
    }

    public final void setQuestPoint(long questPoint) {
        this.questPoint = questPoint;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getVimeoToken() {
        return this.vimeoToken;
    }

    public final void setVimeoToken(String vimeoToken) {
        this.vimeoToken = vimeoToken;
    }

    public final String getCreatorId() {
        return this.creatorId;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("NewPostData(postId=").append(this.postId).append(", creatorId=").append(this.creatorId).append(", localVideoUrl=").append(this.localVideoUrl).append(", groupId=").append(this.groupId).append(", dueInMiliSeconds=").append(this.dueInMiliSeconds).append(", videoId=").append(this.videoId).append(", vimeoToken=").append(this.vimeoToken).append(", questPoint=").append(this.questPoint).append(", videoQuests=").append(this.videoQuests).append(", files=").append(this.files).append(")").toString();
    }
}
