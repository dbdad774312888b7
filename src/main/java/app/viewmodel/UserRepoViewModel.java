/*
 * Holds one UserRepository for the life of the view model. Screens that get this view model from
 * the same ViewModelStoreOwner therefore share that repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepoViewModel extends ViewModel {
    /**
     * The field is final: one repository per view model, never replaced.
     */
    public final UserRepository repository;

    /**
     * Each instance builds its own UserRepository over the app's default FirebaseDatabase
     * instance.
     */
    public UserRepoViewModel() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.repository = new UserRepository(instance);
    }
}
