/*
 * Connects a failed task to UserRepository by clearing its join-request result.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any failure posts null to getJoinRequestResultLiveData. The exception is neither kept nor logged.
 */
public final class AcceptRequestFailureListener implements OnFailureListener {
    public final UserRepository repository;

    public AcceptRequestFailureListener(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This uses setValue, not postValue, so it has to run on the main thread, as LiveData
        // requires.
        this.repository.getJoinRequestResultLiveData().setValue(null);
    }
}
