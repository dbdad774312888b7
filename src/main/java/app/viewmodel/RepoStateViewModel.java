/*
 * Exposes the tckn status and registration error LiveData of a UserRepository on the default
 * Firebase Realtime Database instance.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class RepoStateViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;
    public final MutableLiveData<String> tcknStatusState;
    public final MutableLiveData<String> registerErrorState;

    public RepoStateViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // Both fields are the repository's own LiveData objects, so values set by the repository
        // appear here without any forwarding.
        this.tcknStatusState = this.repository.tcknStatusLiveData;
        this.registerErrorState = this.repository.registerErrorLiveData;
    }
}
