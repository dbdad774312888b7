package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;

/**
 * Reports whether the fetched node exists as the string "true" or "false" on tokenLiveData. The
 * result must be a DataSnapshot, or the cast throws.
 */
public final class ExistsStatusListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object it) {
        DataSnapshot snapshot = (DataSnapshot)it;
        MutableLiveData<String> status;
        if (snapshot.exists()) {
            status = viewModel.tokenLiveData;
            status.setValue("true");
        } else {
            status = viewModel.tokenLiveData;
            status.setValue("false");

        }

    }

    public ExistsStatusListener(UserRepository viewModel) {
        this.viewModel = viewModel;
    }

    public final UserRepository viewModel;
}
