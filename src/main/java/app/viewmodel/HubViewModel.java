/*
 * Holds a UserRepository on the default Firebase Realtime Database instance without exposing any
 * of its LiveData; callers use the public repository field directly.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class HubViewModel extends ViewModel {
    public final FirebaseDatabase database;
    public UserRepository repository;

    public HubViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.repository = new UserRepository(this.database);
    }
}
