package app.quest.complete.list;

import androidx.lifecycle.LiveData;

import app.camera.video.DatabaseReferenceLiveData;
import app.model.QuestCompleteList;
import app.model.UserAllQuestCompletionData;
import app.util.SnapshotConvertersKt;

import g.g.c.r.DataSnapshot;
import g.g.c.r.DatabaseReference;
import g.g.c.r.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r.c.a.c.Function;
import r.p.MutableLiveData;
import r.p.SavedStateHandle;
import r.p.ViewModel;

import v.o.c.Intrinsics;

/**
 * Combines the post's video quests with the group's user ids into one completion row per user.
 */
public final class AllQuestCompleteListViewModel extends ViewModel {

    /**
     * Recounts the completions and publishes the quest completion data of every group user.
     */
    public final void updateQuestList() {
        // Both lists must be non-null; otherwise nothing is recounted or published.
        if (this.quests.d() != null && this.groupUserIds.d() != null) {
            // Reset first so repeated calls recount instead of adding to the previous total.
            this.totalCompletions = 0;
            List<String> userIds = this.groupUserIds.d();
            Intrinsics.c(userIds);
            // One possible completion per user per quest: 4 users and 3 quests give 12.
            this.maxCompletions = userIds.size() * this.questCount;
            List<QuestCompleteList> questList = this.quests.d();
            if (questList != null) {
                for (QuestCompleteList quest : questList) {
                    // Each user listed under a quest adds one, so a user under two quests adds
                    // two.
                    this.totalCompletions += quest.completedUserIds.size();
                }
            }

            // The whole list is rebuilt on each call, replacing the previous rows.
            List<UserAllQuestCompletionData> list = new ArrayList<>();
            List<String> groupUsers = this.groupUserIds.d();
            if (groupUsers != null) {
                for (String userId : groupUsers) {
                    List<QuestCompleteList> allQuests = this.quests.d();
                    int completions;
                    if (allQuests != null) {
                        completions = 0;
                        for (QuestCompleteList quest : allQuests) {
                            if (quest.completedUserIds.contains(userId)) {
                                // A user scores completionsPerQuest for each quest finished: 25
                                // per quest and 3 finished quests give 75.
                                completions += this.completionsPerQuest;
                            }
                        }
                    } else {
                        completions = 0;
                    }

                    List<QuestCompleteList> firstQuests = this.quests.d();
                    QuestCompleteList firstQuest;
                    List<String> firstUsers;
                    boolean questOne;
                    // Flags cover only the first three quests; later quests still add to the score
                    // but get no flag.
                    if (firstQuests != null && (firstQuest = firstQuests.get(0)) != null
                            && (firstUsers = firstQuest.completedUserIds) != null && firstUsers.contains(userId)) {
                        questOne = true;
                    } else {
                        questOne = false;
                    }

                    List<QuestCompleteList> secondQuests = this.quests.d();
                    boolean questTwo = secondQuests != null && secondQuests.size() > 1 ? secondQuests.get(1).completedUserIds.contains(userId) : false;
                    List<QuestCompleteList> thirdQuests = this.quests.d();
                    boolean questThree = thirdQuests != null && thirdQuests.size() > 2 ? thirdQuests.get(2).completedUserIds.contains(userId) : false;
                    // 32 leaves the name at its default value
                    list.add(new UserAllQuestCompletionData(userId, completions, questOne, questTwo, questThree, null, 32));
                }
            }

            this.completeList.i(list);
        }
    }

    public AllQuestCompleteListViewModel(SavedStateHandle args) {
        super();
        Intrinsics.e(args, "args");
        this.args = args;
        // Both ids are required in the saved state, and the casts assume they were stored as
        // strings.
        Object value = args.a.get("postId");
        Intrinsics.c(value);
        this.postId = (String)value;
        value = args.a.get("groupId");
        Intrinsics.c(value);
        this.groupId = (String)value;
        DatabaseReference reference = FirebaseDatabase.a().b("Groups").m(this.groupId).m("Users");
        Intrinsics.d(reference, "FirebaseDatabase.getInst\u2026oupId).child(Const.USERS)");
        this.groupUsersRef = new DatabaseReferenceLiveData(reference);
        reference = FirebaseDatabase.a().b("VideoPosts").m(this.postId);
        Intrinsics.d(reference, "FirebaseDatabase.getInst\u2026IDEO_POSTS).child(postId)");
        this.postRef = new DatabaseReferenceLiveData(reference);
        // The mapping also sets questCount and completionsPerQuest, so both change whenever a post
        // snapshot is mapped.
        final LiveData questsMediator = r.h.b.f.E(this.postRef, new Function() {
            @Override
            public Object apply(Object o) {
                DataSnapshot ds = (DataSnapshot) o;
                AllQuestCompleteListViewModel.this.questCount = (int)SnapshotConvertersKt.getChildCount(ds, "videoQuests");
                // Integer division drops the remainder: 100 points over 3 quests gives 33 per
                // quest, and 3 finished quests score 99.
                AllQuestCompleteListViewModel.this.completionsPerQuest = (int)SnapshotConvertersKt.getQuestPoint(ds) / AllQuestCompleteListViewModel.this.questCount;
                // Collects the users that completed each video quest
                List<QuestCompleteList> list = new ArrayList<>();
                DataSnapshot questsSnapshot = ds.a("videoQuests");
                Iterator iterator = questsSnapshot.c().iterator();
                while (iterator.hasNext()) {
                    DataSnapshot vqs = (DataSnapshot) iterator.next();
                    String key = vqs.d();
                    Intrinsics.c(key);
                    // Each quest keeps its key and the ids of users stored under completedUsers.
                    List<String> completedUsers = SnapshotConvertersKt.getStringList(vqs, "completedUsers");
                    list.add(new QuestCompleteList(key, completedUsers));
                }
                return list;
            }
        });
        Intrinsics.d(questsMediator, "Transformations.map(post\u2026pleteDataList()\n        }");
        this.quests = questsMediator;
        // The user id list is produced by the shared ChildIdsMapper from the group users snapshot.
        LiveData userIdsMediator = r.h.b.f.E(this.groupUsersRef, ChildIdsMapper.instance);
        Intrinsics.d(userIdsMediator, "Transformations.map(grou\u2026   ds.getChildIds()\n    }");
        this.groupUserIds = userIdsMediator;
        this.completeList = new MutableLiveData<>();
    }

    public final SavedStateHandle args;
    public final String postId;
    public final String groupId;

    public final LiveData<List<String>> groupUserIds;

    public final LiveData<List<QuestCompleteList>> quests;

    public MutableLiveData<List<UserAllQuestCompletionData>> completeList;
    public int questCount;
    public int completionsPerQuest;
    public int maxCompletions;
    public int totalCompletions;

    public final DatabaseReferenceLiveData postRef;

    public final DatabaseReferenceLiveData groupUsersRef;
}
