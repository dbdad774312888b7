/*
 * Holds the state of a post being drafted: a NewPostData seeded with the current user's id from
 * UserPrefs, editable display and status text, and the loading LiveData it shares with its own
 * PostCreator.
 */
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
     * Field initializers run before the constructor body, so postCreator already exists when
     * loading is taken from its loading LiveData below.
     */
    public final PostCreator postCreator = new PostCreator();
    public final MutableLiveData<Boolean> loading;
    public String displayName = "";
    public String statusText = "";
    public NewPostData postDraft;

    public DraftViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        // Creates the shared UserPrefs singleton on first use. If the field is still null on the
        // next line, the fallback builds a fresh UserPrefs that is not stored.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        String userId = (prefs == null ? new UserPrefs() : prefs).getUserId();
        // Only the user id is set here; the remaining arguments are passed as null or zero.
        this.postDraft = new NewPostData(null, userId, null, null, 0L, null, null, 0L, null, null, 1021);
        // This field holds the PostCreator's own loading object, so loading changes made by
        // postCreator show up here without any forwarding.
        this.loading = this.postCreator.loading;
    }
}
