package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class RepoStateViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;
    public final MutableLiveData<String> idState;
    public final MutableLiveData<String> nameState;

    public RepoStateViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // Both fields are the repository's own MutableLiveData objects, so values set on either
        // side are seen by the other; replacing repository later does not rebind them.
        this.idState = this.repository.tcknStatusLiveData;
        this.nameState = this.repository.registerErrorLiveData;
    }
}
