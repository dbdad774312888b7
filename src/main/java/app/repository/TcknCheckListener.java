package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;

/**
 * Posts "true" or "false" to tokenLiveData depending on whether the fetched snapshot exists. The
 * result must be a DataSnapshot.
 */
public final class TcknCheckListener<TResult> implements OnSuccessListener {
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

    public TcknCheckListener(UserRepository viewModel) {
        this.viewModel = viewModel;
    }

    public final UserRepository viewModel;
}
