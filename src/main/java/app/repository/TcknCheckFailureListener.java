/*
 * Failure branch of the Tckn lookup in UserRepository. It has no separate error channel: the error
 * text goes into tcknStatusLiveData, where the success listener writes the strings true or false.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the localized message to tcknStatusLiveData, or a fixed text when it is null. Observers share
 * this channel with the status listeners.
 */
public final class TcknCheckFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getLocalizedMessage() != null) {
            MutableLiveData<String> liveData = repository.tcknStatusLiveData;
            String localizedMessage = it.getLocalizedMessage();
            // getLocalizedMessage is called a second time for the value, so the check asserts that
            // this second call is also non-null.
            Intrinsics.checkNotNull(localizedMessage);
            liveData.setValue(localizedMessage);
        } else {
            // Observers must treat any value other than true or false as an error message.
            repository.tcknStatusLiveData.setValue("Bir hata meydana geldi.");
        }

    }

    public TcknCheckFailureListener(UserRepository repository) {
        this.repository = repository;
    }

    public final UserRepository repository;
}
