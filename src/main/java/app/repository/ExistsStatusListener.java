package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;

/**
 * Reports whether the fetched node exists as the string "true" or "false" on tcknStatusLiveData. The
 * result must be a DataSnapshot, or the cast throws.
 */
public final class ExistsStatusListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object it) {
        DataSnapshot snapshot = (DataSnapshot)it;
        MutableLiveData<String> status;
        if (snapshot.exists()) {
            status = repository.tcknStatusLiveData;
            status.setValue("true");
        } else {
            status = repository.tcknStatusLiveData;
            status.setValue("false");

        }

    }

    public ExistsStatusListener(UserRepository repository) {
        this.repository = repository;
    }

    public final UserRepository repository;
}
