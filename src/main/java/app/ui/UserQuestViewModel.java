/*
 * Builds two LiveData streams from the navigation arguments postId and studentId: the student's
 * name from their User node, and one QuestWithUserAnswer per quest of the post's VideoPosts node.
 * Each map runs again on every snapshot its DatabaseReferenceLiveData emits, so the whole list is
 * rebuilt whenever anything under the post changes. storageRepository is kept for other code that
 * downloads answer files.
 */
package app.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.List;

import app.camera.video.DatabaseReferenceLiveData;
import app.model.FileData;
import app.model.QuestUserAnswer;
import app.model.QuestWithUserAnswer;
import app.repository.StorageRepository;
import app.util.SnapshotConvertersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One student's answers to the quests of a post: the student's name from User/studentId and, for
 * each quest of VideoPosts/postId, the answer under its completedUsers/studentId (null when there
 * is none), plus the storage repository used for file downloads.
 */
public final class UserQuestViewModel extends ViewModel {
    public final StorageRepository storageRepository;
    public final LiveData<String> userName;
    public final LiveData<List<QuestWithUserAnswer>> userAnswers;

    public UserQuestViewModel(SavedStateHandle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        String postId = args.get("postId");
        String studentId = args.get("studentId");
        // Both arguments are required. A missing key makes these checks throw, so the view model
        // cannot be created without them.
        Intrinsics.checkNotNull(postId);
        Intrinsics.checkNotNull(studentId);
        this.storageRepository = new StorageRepository(FirebaseStorage.getInstance());
        this.userName = Transformations.map(new DatabaseReferenceLiveData(FirebaseDatabase.getInstance().getReference("User").child(studentId)), new Function<DataSnapshot, String>() {
            @Override
            public String apply(DataSnapshot ds) {
                return SnapshotConvertersKt.getName(ds);
            }
        });
        this.userAnswers = Transformations.map(new DatabaseReferenceLiveData(FirebaseDatabase.getInstance().getReference("VideoPosts").child(postId)), new Function<DataSnapshot, List<QuestWithUserAnswer>>() {
            @Override
            public List<QuestWithUserAnswer> apply(DataSnapshot ds) {
                List<QuestWithUserAnswer> list = new ArrayList<>();
                // Quests come in the snapshot's child order. A post without videoQuests yields an
                // empty list.
                for (DataSnapshot quest : ds.child("videoQuests").getChildren()) {
                    // The answer slot starts as null and is filled only when the student has
                    // answered this quest.
                    QuestWithUserAnswer item = new QuestWithUserAnswer(quest.getKey(), SnapshotConvertersKt.getStringValue(quest, "title"), SnapshotConvertersKt.getStringValue(quest, "description"), null, 8);
                    // child() on a missing path returns a snapshot that does not exist rather than
                    // null, which is why exists() is the test.
                    DataSnapshot answer = quest.child("completedUsers").child(studentId);
                    if (answer.exists()) {
                        List<FileData> files = new ArrayList<>();
                        // Files keep their order under files. An answer with no files gets an
                        // empty list, never null.
                        for (DataSnapshot file : answer.child("files").getChildren()) {
                            files.add(SnapshotConvertersKt.convertToFileData(file));
                        }
                        // Example: completedUsers/s1 holding answer "yes" and two files gives a
                        // QuestUserAnswer for s1 with text "yes", its createdAt timestamp and both
                        // files.
                        item.userAnswer = new QuestUserAnswer(studentId, SnapshotConvertersKt.getStringValue(answer, "answer"), SnapshotConvertersKt.getTimestamp(answer, "createdAt"), null, 8);
                        // files is assigned after construction and replaces whatever the
                        // constructor stored there.
                        item.userAnswer.files = files;
                    }
                    list.add(item);
                }
                return list;
            }
        });
    }
}
