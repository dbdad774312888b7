/*
 * Turns a failed group delete into an event on the LiveData given at construction, by calling
 * TextHelpers.dispatchEvent.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.util.TextHelpers;

/**
 * Posts a failure event with no message; the exception is not passed on.
 */
public final class GroupDeleteFailureListener implements OnFailureListener {
    /**
     * Raw MutableLiveData chosen by the caller; the failure event is delivered here.
     */
    public final MutableLiveData liveData;

    public GroupDeleteFailureListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onFailure(Exception it) {
        TextHelpers.dispatchEvent(
                false, null, null, 6, this.liveData);
    }
}
