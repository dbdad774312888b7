/*
 * Gives the sign-up password step a UserRepository over the default FirebaseDatabase and exposes
 * that repository's registration error stream. The repository is built before registerError is
 * read, because registerError comes from it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpPasswordViewModel extends ViewModel {
    public final FirebaseDatabase database;
    /**
     * This field is not final. Assigning another repository later would leave registerError bound
     * to the first repository's LiveData.
     */
    public UserRepository repository;
    public final MutableLiveData<String> registerError;

    public SignUpPasswordViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // registerError is the repository's registerErrorLiveData object itself, so whatever the
        // repository posts there appears here.
        this.registerError = this.repository.registerErrorLiveData;
    }
}
