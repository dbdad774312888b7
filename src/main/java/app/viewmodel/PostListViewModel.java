/*
 * Supplies a post list screen with the current user's id and the postsResult LiveData of its own
 * PostRepository on the default Firebase Realtime Database.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.camera.video.UserPrefs;
import app.repository.PostRepository;

import com.google.firebase.database.FirebaseDatabase;
import com.drabetec.tiktak.model.PostData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostListViewModel extends ViewModel {
    public final String userId;
    public final PostRepository postRepository;
    public final LiveData<List<PostData>> posts;

    public PostListViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        // UserPrefs.instance is created on first access and shared. The user id read here stays
        // fixed for this ViewModel.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.postRepository = new PostRepository(instance);
        // No load is started in this class; posts only reflects what the repository puts into
        // postsResult.
        this.posts = this.postRepository.postsResult;
    }
}
