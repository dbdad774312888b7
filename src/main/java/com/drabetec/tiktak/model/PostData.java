/*
 * Holds one post's display and counter data and carries it between screens as a Parcel.
 * writeToParcel and PostDataCreator.createFromParcel form a matched pair over 26 values in one
 * fixed order. Booleans travel as ints, and the three lists are written as typed lists and rebuilt
 * with their element types' CREATORs. Besides the quest and file fields, isLiked and numberOfLikes
 * are also not final, so they can change after construction. The identity fields and the other
 * counters are final.
 */
package com.drabetec.tiktak.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.FileData;
import app.model.LikeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One post as the screens show it, built from a VideoPosts/{id} snapshot by convertToPostData.
 * Parcelable so that it can be a navigation argument. The quest totals, the quests and the files
 * are filled in after construction.
 */
public final class PostData implements Parcelable {

    /**
     * The Parcelable machinery looks up a public static field named exactly CREATOR to rebuild
     * instances.
     */
    public static final Parcelable.Creator<PostData> CREATOR = new PostDataCreator();

    public final String postId;
    public final String creatorId;
    public final String creatorName;
    public final String groupName;
    public final String groupId;
    public final String videoId;
    public final String vimeoToken;
    public boolean isLiked;
    public long numberOfLikes;
    public final long numberOfComments;
    public final long numberOfReports;
    public final long numberOfUsers;
    public final long questPoint;
    public final boolean isActive;
    public final boolean isExpired;
    public final boolean isDeleted;
    public final long dueTimeStamp;
    public final long createTimeStamp;
    public List<LikeData> likedUsers;
    public List<QuestData> videoQuests;
    public long numberOfTotalQuest;
    public long numberOfTotalQuestCompleted;
    public int numberOfCompletedQuestsByUser;
    public boolean isAllQuestCompletedByUser;
    public long numberOfQuests;
    public List<FileData> files;

    public PostData(String postId, String creatorId, String creatorName, String groupName, String groupId,
        String videoId, String vimeoToken, boolean isLiked, long numberOfLikes, long numberOfComments,
        long numberOfReports, long numberOfUsers, long questPoint, boolean isActive, boolean isExpired,
        boolean isDeleted, long dueTimeStamp, long createTimeStamp, List<LikeData> likedUsers,
        List<QuestData> videoQuests, long numberOfTotalQuest, long numberOfTotalQuestCompleted,
        int numberOfCompletedQuestsByUser, boolean isAllQuestCompletedByUser, long numberOfQuests,
        List<FileData> files) {
        // Only postId and the three lists are checked. The other strings may be null, and
        // writeString and readString carry a null through as null.
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(likedUsers, "likedUsers");
        Intrinsics.checkNotNullParameter(videoQuests, "videoQuests");
        Intrinsics.checkNotNullParameter(files, "files");
        this.postId = postId;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.groupName = groupName;
        this.groupId = groupId;
        this.videoId = videoId;
        this.vimeoToken = vimeoToken;
        this.isLiked = isLiked;
        this.numberOfLikes = numberOfLikes;
        this.numberOfComments = numberOfComments;
        this.numberOfReports = numberOfReports;
        this.numberOfUsers = numberOfUsers;
        this.questPoint = questPoint;
        this.isActive = isActive;
        this.isExpired = isExpired;
        this.isDeleted = isDeleted;
        this.dueTimeStamp = dueTimeStamp;
        this.createTimeStamp = createTimeStamp;
        this.likedUsers = likedUsers;
        this.videoQuests = videoQuests;
        this.numberOfTotalQuest = numberOfTotalQuest;
        this.numberOfTotalQuestCompleted = numberOfTotalQuestCompleted;
        this.numberOfCompletedQuestsByUser = numberOfCompletedQuestsByUser;
        this.isAllQuestCompletedByUser = isAllQuestCompletedByUser;
        this.numberOfQuests = numberOfQuests;
        this.files = files;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.postId);
        parcel.writeString(this.creatorId);
        parcel.writeString(this.creatorName);
        parcel.writeString(this.groupName);
        parcel.writeString(this.groupId);
        parcel.writeString(this.videoId);
        parcel.writeString(this.vimeoToken);
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(this.isLiked ? 1 : 0);
        parcel.writeLong(this.numberOfLikes);
        parcel.writeLong(this.numberOfComments);
        parcel.writeLong(this.numberOfReports);
        parcel.writeLong(this.numberOfUsers);
        parcel.writeLong(this.questPoint);
        parcel.writeInt(this.isActive ? 1 : 0);
        parcel.writeInt(this.isExpired ? 1 : 0);
        parcel.writeInt(this.isDeleted ? 1 : 0);
        parcel.writeLong(this.dueTimeStamp);
        parcel.writeLong(this.createTimeStamp);
        // writeTypedList writes the size and then each element, so the reader's
        // createTypedArrayList with the matching CREATOR builds a new ArrayList of the same
        // length.
        parcel.writeTypedList(this.likedUsers);
        parcel.writeTypedList(this.videoQuests);
        parcel.writeLong(this.numberOfTotalQuest);
        parcel.writeLong(this.numberOfTotalQuestCompleted);
        // This value is an int among longs, so the reader's readInt must sit at the same position.
        // Reading it as a long would shift every later value.
        parcel.writeInt(this.numberOfCompletedQuestsByUser);
        parcel.writeInt(this.isAllQuestCompletedByUser ? 1 : 0);
        parcel.writeLong(this.numberOfQuests);
        parcel.writeTypedList(this.files);
    }

    @Override
    public String toString() {
        // Only five fields are printed; the lists other than videoQuests, the names and the
        // counters are left out.
        return "PostData(postId=" + this.postId + ", groupId=" + this.groupId + ", videoId=" + this.videoId
            + ", dueTimeStamp=" + this.dueTimeStamp + ", videoQuests=" + this.videoQuests + ")";
    }

    public static final class PostDataCreator implements Parcelable.Creator<PostData> {
        @Override
        public PostData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are evaluated left to right, in the order writeToParcel wrote them.
            return new PostData(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt() != 0, in.readLong(), in.readLong(),
                in.readLong(), in.readLong(), in.readLong(), in.readInt() != 0, in.readInt() != 0,
                in.readInt() != 0, in.readLong(), in.readLong(), in.createTypedArrayList(LikeData.CREATOR),
                in.createTypedArrayList(QuestData.CREATOR), in.readLong(), in.readLong(),
                in.readInt(), in.readInt() != 0, in.readLong(), in.createTypedArrayList(FileData.CREATOR));
        }

        @Override
        public PostData[] newArray(int size) {
            // The array's elements start as null, as Parcelable.Creator requires.
            return new PostData[size];
        }
    }
}
