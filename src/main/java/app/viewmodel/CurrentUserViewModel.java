package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentUserViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;
    public final MutableLiveData<String> userName;

    public CurrentUserViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // userName is the repository's registerErrorLiveData object itself, so whatever the
        // repository posts there appears here.
        this.userName = this.repository.registerErrorLiveData;
    }
}
