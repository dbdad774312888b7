package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.camera.video.UserPrefs;
import app.model.NewPostData;
import app.repository.PostCreator;

import kotlin.jvm.internal.Intrinsics;

public final class DraftViewModel extends ViewModel {

    /**
     * Field initializers run before the constructor body, so profileSource already exists when
     * isSaved is taken from its loading LiveData below.
     */
    public final PostCreator profileSource = new PostCreator();
    public final MutableLiveData<Boolean> isSaved;
    public String displayName = "";
    public String statusText = "";
    public NewPostData currentUser;

    public DraftViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        String userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        // Only userId is set on the draft; every other field keeps its default.
        this.currentUser = new NewPostData(null, userId, null, null, 0L, null, null, 0L, null, null, 1021);
        this.isSaved = this.profileSource.loading;
    }
}
