/*
 * Exposes the logged-in user through the loggedInUserLiveData of a UserRepository built on the
 * default Firebase Realtime Database instance.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;
import com.drabetec.tiktak.model.LoggedInUser;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInUserViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;
    public final MutableLiveData<LoggedInUser> currentUser;

    public LoggedInUserViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
        // currentUser keeps the object taken at construction. Replacing the public repository
        // field later does not rewire currentUser to the new repository.
        this.currentUser = this.repository.loggedInUserLiveData;
    }
}
