/*
 * Holds the state for creating or editing a group: a GroupRepository built on the default Firebase
 * database, the ID of the group being worked on, and the repository's group LiveData. Other code
 * sets groupId. GroupDeleteConfirmClickListener passes groupId to markGroupDeleted.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import app.model.CreateEditGroupData;
import app.repository.GroupRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCreateEditViewModel extends ViewModel {
    public final MutableLiveData<CreateEditGroupData> results;
    public final GroupRepository repository;
    public String groupId;

    public GroupCreateEditViewModel(SavedStateHandle args) {
        // args is only checked for null and is never read.
        Intrinsics.checkNotNullParameter(args, "args");
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.repository = new GroupRepository(instance);
        this.groupId = "";
        // results is the repository's own groupLiveData, not a copy, so values the repository
        // posts appear here directly. groupId starts empty.
        this.results = this.repository.groupLiveData;
    }
}
