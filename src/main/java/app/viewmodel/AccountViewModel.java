/*
 * Exposes two streams from a UserRepository built on the default Firebase Realtime Database
 * instance: the user update error and the tckn status. Both are taken directly from the
 * repository's own LiveData fields.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;
    public final MutableLiveData<String> userUpdateErrorState;
    public final MutableLiveData<String> tcknStatusState;

    public AccountViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // These fields hold the repository's own LiveData objects, so values the repository sets
        // reach observers of this ViewModel.
        this.userUpdateErrorState = this.repository.userUpdateErrorLiveData;
        this.tcknStatusState = this.repository.tcknStatusLiveData;
    }
}
