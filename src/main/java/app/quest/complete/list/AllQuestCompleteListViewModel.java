/*
 * Builds a per-user completion table for one video post within one group. It watches two database
 * locations, the group's users and the post, and maps their snapshots into groupUserIds and quests
 * through Transformations.map. updateQuestList then combines the latest values of both into
 * completeList. Because map only runs while its result is observed, both quests and groupUserIds
 * must be observed and have emitted before updateQuestList does anything, and until then
 * completeList holds no value. The post mapping also writes questCount and pointsPerQuest, which
 * updateQuestList then reads.
 */
package app.quest.complete.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.model.QuestCompleteList;
import app.model.UserAllQuestCompletionData;
import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllQuestCompleteListViewModel extends ViewModel {

    /**
     * Recounts the completions and publishes the quest completion data of every group user.
     */
    public final void updateQuestList() {
        // Does nothing until both sources have produced a value, so it can be called each time
        // either one emits.
        if (this.quests.getValue() != null && this.groupUserIds.getValue() != null) {
            // Reset first so that repeated calls recount instead of adding to the previous total.
            this.totalCompletions = 0;
            List<String> userIds = this.groupUserIds.getValue();
            Intrinsics.checkNotNull(userIds);
            // Group size times quest count: 4 users and 3 quests give 12. questCount was set by
            // the same mapping that produced quests, so it is current here.
            this.maxCompletions = userIds.size() * this.questCount;
            List<QuestCompleteList> questList = this.quests.getValue();
            if (questList != null) {
                for (QuestCompleteList quest : questList) {
                    // Adds every entry of every quest's completed list, so lists of 2, 0 and 3
                    // users give 5.
                    this.totalCompletions += quest.completedUsers.size();
                }
            }

            // One row per group user, in the order groupUserIds lists them.
            List<UserAllQuestCompletionData> list = new ArrayList<>();
            List<String> groupUsers = this.groupUserIds.getValue();
            if (groupUsers != null) {
                for (String userId : groupUsers) {
                    List<QuestCompleteList> allQuests = this.quests.getValue();
                    int points;
                    if (allQuests != null) {
                        points = 0;
                        for (QuestCompleteList quest : allQuests) {
                            if (quest.completedUsers.contains(userId)) {
                                // A user scores pointsPerQuest for each quest finished: 25
                                // per quest and 3 finished quests give 75.
                                points += this.pointsPerQuest;
                            }
                        }
                    } else {
                        points = 0;
                    }

                    // The three flags are chosen by position in quests, not by quest id. A post
                    // with two quests leaves questThree false for everyone, and a fourth quest
                    // affects points only.
                    List<QuestCompleteList> firstQuests = this.quests.getValue();
                    QuestCompleteList firstQuest;
                    List<String> firstUsers;
                    boolean questOne;
                    if (firstQuests != null && firstQuests.size() > 0 && (firstQuest = firstQuests.get(0)) != null
                            && (firstUsers = firstQuest.completedUsers) != null && firstUsers.contains(userId)) {
                        questOne = true;
                    } else {
                        questOne = false;
                    }

                    List<QuestCompleteList> secondQuests = this.quests.getValue();
                    boolean questTwo = secondQuests != null && secondQuests.size() > 1 ? secondQuests.get(1).completedUsers.contains(userId) : false;
                    List<QuestCompleteList> thirdQuests = this.quests.getValue();
                    boolean questThree = thirdQuests != null && thirdQuests.size() > 2 ? thirdQuests.get(2).completedUsers.contains(userId) : false;
                    // 32 leaves the name at its default value
                    list.add(new UserAllQuestCompletionData(userId, points, questOne, questTwo, questThree, null, 32));
                }
            }

            // setValue replaces the whole list and must run on the main thread.
            this.completeList.setValue(list);
        }
    }

    public AllQuestCompleteListViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
        // Reads the same key names that AllQuestCompleteListFragmentArgs writes. A missing value
        // throws before any database reference is created.
        Object value = args.get("postId");
        Intrinsics.checkNotNull(value);
        this.postId = (String)value;
        value = args.get("groupId");
        Intrinsics.checkNotNull(value);
        this.groupId = (String)value;
        // Group users live under Groups/<groupId>/Users, and the post lives under
        // VideoPosts/<postId>.
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Groups").child(this.groupId).child("Users");
        Intrinsics.checkNotNullExpressionValue(reference, "FirebaseDatabase.getInst\u2026oupId).child(Const.USERS)");
        this.groupUsersRef = new DatabaseReferenceLiveData(reference);
        reference = FirebaseDatabase.getInstance().getReference("VideoPosts").child(this.postId);
        Intrinsics.checkNotNullExpressionValue(reference, "FirebaseDatabase.getInst\u2026IDEO_POSTS).child(postId)");
        this.postRef = new DatabaseReferenceLiveData(reference);
        // The mapping also sets questCount and pointsPerQuest, so both change whenever a post
        // snapshot is mapped.
        final LiveData questsMediator = Transformations.map(this.postRef, new Function() {
            @Override
            public Object apply(Object o) {
                DataSnapshot ds = (DataSnapshot) o;
                AllQuestCompleteListViewModel.this.questCount = (int)SnapshotConvertersKt.getChildCountFor(ds, "videoQuests");
                // Integer division drops the remainder: 100 points over 3 quests gives 33 per
                // quest, and 3 finished quests score 99. A post with no quests gives 0.
                AllQuestCompleteListViewModel.this.pointsPerQuest = AllQuestCompleteListViewModel.this.questCount == 0 ? 0 : (int)SnapshotConvertersKt.getQuestPoint(ds) / AllQuestCompleteListViewModel.this.questCount;
                // Collects the users that completed each video quest
                List<QuestCompleteList> list = new ArrayList<>();
                // Quest entries keep the order getChildren returns, which decides what
                // updateQuestList treats as the first, second and third quest.
                DataSnapshot questsSnapshot = ds.child("videoQuests");
                Iterator iterator = questsSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    DataSnapshot questSnapshot = (DataSnapshot) iterator.next();
                    String key = questSnapshot.getKey();
                    Intrinsics.checkNotNull(key);
                    List<String> completedUsers = SnapshotConvertersKt.getChildIdsOf(questSnapshot, "completedUsers");
                    list.add(new QuestCompleteList(key, completedUsers));
                }
                return list;
            }
        });
        Intrinsics.checkNotNullExpressionValue(questsMediator, "Transformations.map(post\u2026pleteDataList()\n        }");
        this.quests = questsMediator;
        // Group user snapshots go through the single shared ChildIdsMapper instance rather than a
        // new function per view model.
        LiveData userIdsMediator = Transformations.map(this.groupUsersRef, ChildIdsMapper.instance);
        Intrinsics.checkNotNullExpressionValue(userIdsMediator, "Transformations.map(grou\u2026   ds.getChildIds()\n    }");
        this.groupUserIds = userIdsMediator;
        this.completeList = new MutableLiveData<>();
    }

    public final SavedStateHandle args;
    public final String postId;
    public final String groupId;

    public final LiveData<List<String>> groupUserIds;

    public final LiveData<List<QuestCompleteList>> quests;

    public MutableLiveData<List<UserAllQuestCompletionData>> completeList;
    /**
     * Both are written by the post mapping on each post snapshot and stay 0 until the first one
     * arrives.
     */
    public int questCount;
    public int pointsPerQuest;
    /**
     * Recomputed only by an updateQuestList call that passes its guard, and otherwise left over
     * from the last such call.
     */
    public int maxCompletions;
    public int totalCompletions;

    public final DatabaseReferenceLiveData postRef;

    public final DatabaseReferenceLiveData groupUsersRef;
}
