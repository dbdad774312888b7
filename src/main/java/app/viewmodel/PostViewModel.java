/*
 * Shows a single post. The postId saved-state entry selects VideoPosts/<postId>, and the live
 * snapshots of that node are mapped to PostData using the current user's id. It also keeps a
 * CountdownLiveData named likeCount, started at zero, and a PostRepository on the default Firebase
 * Realtime Database instance.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.CountdownLiveData;
import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.repository.PostRepository;
import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.drabetec.tiktak.model.PostData;

import kotlin.jvm.internal.Intrinsics;

public final class PostViewModel extends ViewModel {
    public final SavedStateHandle args;
    public final String userId;
    public final String postId;
    public final DatabaseReferenceLiveData postRef;
    public final CountdownLiveData likeCount;
    public final LiveData<PostData> postData;
    public final PostRepository postRepository;

    public PostViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        // The postId entry is required; if it is absent, the null check throws before any database
        // reference is built.
        Object postIdArg = this.args.get("postId");
        Intrinsics.checkNotNull(postIdArg);
        this.postId = (String) postIdArg;
        DatabaseReference postReference = FirebaseDatabase.getInstance().getReference("VideoPosts").child(this.postId);
        Intrinsics.checkNotNullExpressionValue(postReference, "FirebaseDatabase.getInst\u2026IDEO_POSTS).child(postId)");
        this.postRef = new DatabaseReferenceLiveData(postReference);
        // Starts at 0L and is separate from postRef; nothing in this class copies a stored value
        // from the post into it.
        this.likeCount = new CountdownLiveData(0L);
        // Each snapshot is converted with toPostData and the viewer's id, giving a new PostData
        // per update while postData is observed.
        LiveData mapped = Transformations.map((LiveData) this.postRef, (Function) (new Function() {
            @Override
            public final Object apply(Object o) {
                DataSnapshot ds = (DataSnapshot) o;
                Intrinsics.checkNotNullExpressionValue(ds, "ds");
                return SnapshotConvertersKt.toPostData(ds, PostViewModel.this.userId);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(post\u2026tToPostData(userId)\n    }");
        this.postData = mapped;
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.postRepository = new PostRepository(instance);
    }
}
