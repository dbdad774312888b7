/*
 * Holds a single GroupRepository bound to the default Firebase Realtime Database instance. Callers
 * reach group operations through the public groupRepository field.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.GroupRepository;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRepoViewModel extends ViewModel {
    public final GroupRepository groupRepository;

    public GroupRepoViewModel(SavedStateHandle args) {
        super();
        // A null SavedStateHandle fails here, before any database object is created.
        Intrinsics.checkNotNullParameter(args, "args");
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.groupRepository = new GroupRepository(instance);
    }
}
