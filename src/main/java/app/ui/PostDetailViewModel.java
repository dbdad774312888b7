/*
 * Builds the state for a post detail screen from its saved navigation state. The constructor reads
 * the current user id from the shared UserPrefs and takes the required postId from the
 * SavedStateHandle. It wraps the VideoPosts/postId database reference in a
 * DatabaseReferenceLiveData and maps each snapshot to PostData for that user. It also builds a
 * StorageRepository over the default FirebaseStorage, which PostFileDownloader uses to download a
 * post's file.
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
import com.google.firebase.storage.FirebaseStorage;

import com.drabetec.tiktak.model.PostData;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.repository.PostRepository;
import app.repository.StorageRepository;
import app.util.SnapshotConvertersKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostDetailViewModel extends ViewModel {
    /**
     * Derived from videoPostRef, so it changes whenever the stored post changes.
     */
    public final LiveData<PostData> postData;
    public final String postId;
    public final SavedStateHandle savedState;
    public final StorageRepository storage;
    public final String userId;
    public final DatabaseReferenceLiveData videoPostRef;

    public PostDetailViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "args");
        this.savedState = savedStateHandle;
        // The shared UserPrefs is created on first use. The second null check falls back to a new
        // instance that is not stored in the static field.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
        }
        // The user id is read once here, and every later mapping uses this value.
        this.userId = userPrefs.getUserId();
        Object postIdValue = savedStateHandle.get("postId");
        // A handle without postId throws here, so the view model cannot be built unless postId is
        // supplied, for example as a navigation argument.
        Intrinsics.checkNotNull(postIdValue);
        this.postId = (String) postIdValue;
        // Points at the post's node, for example VideoPosts/abc for postId abc.
        DatabaseReference postRef = FirebaseDatabase.getInstance().getReference("VideoPosts").child(this.postId);
        Intrinsics.checkNotNullExpressionValue(postRef, "FirebaseDatabase.getInst\u2026IDEO_POSTS).child(postId)");
        this.videoPostRef = new DatabaseReferenceLiveData(postRef);
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(firebaseStorage, "FirebaseStorage.getInstance()");
        this.storage = new StorageRepository(firebaseStorage);
        // Maps each snapshot of the post to PostData for the current user.
        LiveData map = Transformations.map(this.videoPostRef, new Function() {
            @Override
            public Object apply(Object obj) {
                // Each value from videoPostRef is cast to a DataSnapshot before conversion.
                DataSnapshot snapshot = (DataSnapshot) obj;
                Intrinsics.checkNotNullExpressionValue(snapshot, "ds");
                return SnapshotConvertersKt.toPostData(snapshot, PostDetailViewModel.this.userId);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "Transformations.map(post\u2026tToPostData(userId)\n    }");
        this.postData = map;
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseDatabase, "FirebaseDatabase.getInstance()");
        new PostRepository(firebaseDatabase);
    }
}
