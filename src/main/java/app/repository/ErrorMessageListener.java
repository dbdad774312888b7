/*
 * Turns a failed task into text on the repository's tcknStatusLiveData, using the exception's
 * localized message or a fixed fallback when there is none.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * tcknStatusLiveData also carries "true"/"false" from the status listeners, so observers receive error
 * text on the same channel.
 */
public final class ErrorMessageListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getLocalizedMessage is read a second time below, and checkNotNull guards that second
        // read.
        if (it.getLocalizedMessage() != null) {
            MutableLiveData<String> liveData = repository.tcknStatusLiveData;
            String localizedMessage = it.getLocalizedMessage();
            Intrinsics.checkNotNull(localizedMessage);
            // setValue must run on the main thread, so this listener has to be invoked there.
            liveData.setValue(localizedMessage);
        } else {
            repository.tcknStatusLiveData.setValue("Bir hata meydana geldi.");
        }

    }

    public ErrorMessageListener(UserRepository repository) {
        this.repository = repository;
    }

    public final UserRepository repository;
}
