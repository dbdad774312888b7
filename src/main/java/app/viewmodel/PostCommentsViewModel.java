/*
 * Loads the comments of one post, picked by the postId entry of the saved state, as a sorted list.
 * Snapshots of PostComments/<postId> are mapped into CommentData objects, each converted with the
 * current user's id from UserPrefs. The results are then sorted with
 * TimestampComparator.byTimestamp. A PostRepository on the same database instance is kept
 * alongside under the name commentRepository.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.model.CommentData;
import app.repository.PostRepository;
import app.util.SnapshotConvertersKt;
import app.util.TimestampComparator;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostCommentsViewModel extends ViewModel {
    public final SavedStateHandle args;
    public final FirebaseDatabase database;
    public final String userId;
    public final String postId;
    public final DatabaseReferenceLiveData commentsRef;
    public final LiveData<List<CommentData>> comments;
    public final PostRepository commentRepository;

    public PostCommentsViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        // postId must be present in the SavedStateHandle: a missing entry fails the null check
        // below, and a non-String value fails the cast.
        Object postIdArg = args.get("postId");
        Intrinsics.checkNotNull(postIdArg);
        this.postId = (String) postIdArg;
        // Comments live under PostComments/<postId>; each direct child is converted as one
        // comment.
        DatabaseReference commentsReference = FirebaseDatabase.getInstance().getReference("PostComments").child(this.postId);
        Intrinsics.checkNotNullExpressionValue(commentsReference, "FirebaseDatabase.getInst\u2026T_COMMENTS).child(postId)");
        DatabaseReferenceLiveData commentsLiveData = new DatabaseReferenceLiveData(commentsReference);
        this.commentsRef = commentsLiveData;
        // Runs on each new snapshot while comments is observed, and returns a new list each time.
        LiveData mapped = Transformations.map((LiveData) commentsLiveData, (Function) (new Function() {
            @Override
            public final List apply(Object o) {
                DataSnapshot it = (DataSnapshot) o;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The same viewer id from UserPrefs is passed into every convertToComment call.
                String userId = PostCommentsViewModel.this.userId;
                Intrinsics.checkNotNullParameter(it, "$this$convertToCommentList");
                Intrinsics.checkNotNullParameter(userId, "userId");
                List result;
                // A missing node yields an immutable empty list, while an existing node with no
                // children yields an empty ArrayList. Either way observers receive a non-null
                // list.
                if (it.exists()) {
                    ArrayList commentList = new ArrayList();
                    result = commentList;

                    for (DataSnapshot commentSnapshot : it.getChildren()) {
                        Intrinsics.checkNotNullExpressionValue(commentSnapshot, "ca");
                        commentList.add(SnapshotConvertersKt.convertToComment(commentSnapshot, userId));
                    }

                    // Sorting runs after all children are converted, so the final order is set by
                    // the comparator, not by the key order that getChildren() returned.
                    Collections.sort(result, TimestampComparator.byTimestamp);
                } else {
                    result = CollectionsKt.emptyList();
                }

                return result;
            }
        }));
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(post\u2026CommentList(userId)\n    }");
        this.comments = mapped;
        this.commentRepository = new PostRepository(this.database);
    }
}
