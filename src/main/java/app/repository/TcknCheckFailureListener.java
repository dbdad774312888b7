package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the localized message to tokenLiveData, or a fixed text when it is null. Observers share
 * this channel with the status listeners.
 */
public final class TcknCheckFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getLocalizedMessage() != null) {
            MutableLiveData<String> liveData = viewModel.tokenLiveData;
            String localizedMessage = it.getLocalizedMessage();
            Intrinsics.checkNotNull(localizedMessage);
            liveData.setValue(localizedMessage);
        } else {
            viewModel.tokenLiveData.setValue("Bir hata meydana geldi.");
        }

    }

    public TcknCheckFailureListener(UserRepository viewModel) {
        this.viewModel = viewModel;
    }

    public final UserRepository viewModel;
}
