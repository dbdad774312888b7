/*
 * Exposes two live streams for a quest completion screen. One is the post node under
 * VideoPosts/postId, mapped to the data for questId. The other is the user list under
 * Groups/groupId/Users, mapped by CompletedUsersMapper. The post mapping also sets the
 * questComplete flag as a side effect, so that flag is only as fresh as the last post snapshot
 * that was mapped.
 */
package app.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import app.model.QuestUserDataWithQuestComplete;
import app.model.UserDataWithQuestComplete;
import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.repository.PostRepository;
import app.util.SnapshotConvertersKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuestCompleteViewModel extends ViewModel {
    public final LiveData<List<UserDataWithQuestComplete>> groupUsersLiveData;
    public final DatabaseReferenceLiveData groupUsersSource;
    public final LiveData<QuestUserDataWithQuestComplete> questLiveData;
    /**
     * Set from isExpired on each post snapshot inside the questLiveData mapping; it stays false
     * until the first snapshot has been mapped.
     */
    public boolean questComplete;
    public final String postId;
    public final String questId;
    public final String groupId;
    public final DatabaseReferenceLiveData postSource;

    public QuestCompleteViewModel(SavedStateHandle args, String postId, String questId, String groupId) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.postId = postId;
        this.questId = questId;
        this.groupId = groupId;
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
        }
        userPrefs.getUserId();
        // The node whose values are cast to DataSnapshot in the post mapping below.
        DatabaseReference postRef = FirebaseDatabase.getInstance().getReference("VideoPosts").child(postId);
        Intrinsics.checkNotNullExpressionValue(postRef, "FirebaseDatabase.getInst\u2026S\n        ).child(postId)");
        this.postSource = new DatabaseReferenceLiveData(postRef);
        // Path is Groups, then the groupId, then Users; its snapshots feed CompletedUsersMapper.
        DatabaseReference groupUsersRef = FirebaseDatabase.getInstance().getReference("Groups").child(groupId).child("Users");
        Intrinsics.checkNotNullExpressionValue(groupUsersRef, "FirebaseDatabase.getInst\u2026d(groupId).child(\"Users\")");
        this.groupUsersSource = new DatabaseReferenceLiveData(groupUsersRef);
        // Transformations.map only pulls from its source while the result has an active observer,
        // so questComplete is refreshed only while questLiveData is observed.
        LiveData<QuestUserDataWithQuestComplete> questData = Transformations.map(postSource, (Function) new Function() {
            @Override
            public Object apply(Object obj) {
                DataSnapshot ds = (DataSnapshot) obj;

                QuestCompleteViewModel vm = QuestCompleteViewModel.this;
                Intrinsics.checkNotNullExpressionValue(ds, "ds");
                vm.questComplete = SnapshotConvertersKt.isExpired(ds);
                // The view model's own questId selects which quest in the post node is converted.
                return SnapshotConvertersKt.convertToQuestUserDataWithQuestComplete(ds, QuestCompleteViewModel.this.questId);
            }
        });
        Intrinsics.checkNotNullExpressionValue(questData, "Transformations.map(ques…mplete(questId)\n        }");
        this.questLiveData = questData;
        // Uses the shared stateless mapper, so an absent Users node yields an empty list.
        LiveData groupUsers = Transformations.map(groupUsersSource, CompletedUsersMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(groupUsers, "Transformations.map(grou…QuestComplete()\n        }");
        this.groupUsersLiveData = groupUsers;
        new PostRepository(FirebaseDatabase.getInstance());
    }
}
