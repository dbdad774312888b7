/*
 * Success branch of the Tckn lookup. Only whether the snapshot exists decides the status; its
 * contents are never read.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;

/**
 * Posts "true" or "false" to tcknStatusLiveData depending on whether the fetched snapshot exists. The
 * result must be a DataSnapshot.
 */
public final class TcknCheckListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object it) {
        // A result of another type throws ClassCastException here. A null result passes the cast
        // and then throws on exists().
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

    public TcknCheckListener(UserRepository repository) {
        this.repository = repository;
    }

    public final UserRepository repository;
}
