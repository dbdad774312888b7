/*
 * Lets a saved-state ViewModelProvider build a GroupViewModel, which needs a group id and a
 * teacher flag besides its SavedStateHandle. The constructor stores both, and create passes them
 * along with the handle it receives.
 */
package app.quest.viewmodel.factory;

import app.viewmodel.GroupViewModel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewModelFactory extends AbstractSavedStateViewModelFactory {

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle state) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(state, "state");
        // Ignores key and modelClass and always returns a GroupViewModel, so requesting any other
        // class fails with ClassCastException when the result is used.
        return (T) new GroupViewModel(state, this.groupId, this.isTeacher);
    }

    /**
     * @param groupId Required by [GroupViewModel].
     * @param isTeacher Required by [GroupViewModel].
     */
    public GroupViewModelFactory(SavedStateRegistryOwner owner, String groupId, boolean isTeacher) {
        // No default arguments bundle is given, so the handle holds only restored state.
        super(owner, null);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.owner = owner;
        this.groupId = groupId;
        this.isTeacher = isTeacher;
    }

    public final String groupId;
    public final boolean isTeacher;
    public final SavedStateRegistryOwner owner;
}
