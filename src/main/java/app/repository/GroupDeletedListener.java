/*
 * Finishes a group deletion. The outcome goes to whichever LiveData the caller passed in, so the
 * same class can signal different screens.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ui.util.TextHelpers;

/**
 * Posts a success event with no message, whatever the task result is.
 */
public final class GroupDeletedListener<TResult> implements OnSuccessListener {
    public final MutableLiveData liveData;

    public GroupDeletedListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object result) {
        // The true flag marks success. The nulls and 6 are passed to dispatchEvent as given.
        TextHelpers.dispatchEvent(
                true, null, null, 6, this.liveData);
    }
}
