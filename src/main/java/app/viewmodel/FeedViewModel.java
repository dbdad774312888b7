/*
 * Gives a feed screen the current user's id and the posts LiveData of a PostRepository on the
 * default Firebase Realtime Database instance.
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

public final class FeedViewModel extends ViewModel {
    public final String userId;
    public final PostRepository postRepository;
    public final LiveData<List<PostData>> posts;

    public FeedViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        // Creates the shared UserPrefs singleton if it is absent, then reads the user id. userId
        // stays fixed for this ViewModel's lifetime.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        this.userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.postRepository = new PostRepository(instance);
        // posts is the repository's own postsResult object. Nothing in this class requests posts;
        // it only exposes what the repository puts there.
        this.posts = this.postRepository.postsResult;
    }
}
