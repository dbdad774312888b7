/*
 * Builds a record of one user's answer to a quest in a group and turns it into a map for a
 * Firebase Realtime Database write. Callers fill the public fields, either through the masked
 * constructor or by assigning them, then call toMap. toMap adds a server-side creation time and
 * nests the attached files by id.
 */
package com.drabetec.tiktak.model;

import app.model.UploadFileData;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuestAnswer {

    public String answer;
    public String groupId;
    public String userId;
    public String questId;
    public List<UploadFileData> files;

    public QuestAnswer() {
        // A mask of 127 has all seven low bits set, so every string field becomes empty and files
        // becomes a new empty list; the nulls passed here never reach a field.
        this(null, null, null, null, null, null, null, 127);
    }

    // Each set bit of the mask selects the default value; a clear bit keeps the passed value
    public QuestAnswer(String answer, String groupId, String userId, String questId, String userName, String userImage, List files, int defaults) {
        answer = (defaults & 1) != 0 ? "" : answer;
        groupId = (defaults & 2) != 0 ? "" : groupId;
        userId = (defaults & 4) != 0 ? "" : userId;
        questId = (defaults & 8) != 0 ? "" : questId;
        userName = (defaults & 16) != 0 ? "" : userName;
        userImage = (defaults & 32) != 0 ? "" : userImage;
        files = (defaults & 64) != 0 ? new ArrayList() : files;
        // The checks run after the defaults are applied. A null passed with its bit clear throws,
        // while a null with its bit set has already been replaced.
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(userImage, "userImage");
        Intrinsics.checkNotNullParameter(files, "files");
        this.answer = answer;
        this.groupId = groupId;
        this.userId = userId;
        this.questId = questId;
        this.files = files;
    }

    /**
     * Exclude stops Firebase from treating toMap as a property when it maps this object.
     */
    @Exclude
    public final Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("answer", this.answer);
        hashMap.put("groupId", this.groupId);
        hashMap.put("userId", this.userId);
        hashMap.put("questId", this.questId);
        // TIMESTAMP is a placeholder that the database replaces with its own time on write, so
        // createdAt does not come from the device clock.
        Map<String, String> timestamp = ServerValue.TIMESTAMP;
        Intrinsics.checkNotNullExpressionValue(timestamp, "ServerValue.TIMESTAMP");
        hashMap.put("createdAt", timestamp);
        // An empty list adds no files key at all. Items go into a HashMap keyed by their id, so if
        // two files share an id, only the last one is kept.
        if (!this.files.isEmpty()) {
            Map<String, Object> filesMap = new HashMap<>();
            for (UploadFileData uploadFileData: this.files) {
                filesMap.put(uploadFileData.id, uploadFileData.toMap());
            }
            hashMap.put("files", filesMap);
        }
        return hashMap;
    }
}
