/*
 * Lets a saved-state ViewModelProvider build a QuestCompleteViewModel from a post id, a quest id
 * and a group id plus its SavedStateHandle. All three ids must be non-null at construction and are
 * reused for every create call.
 */
package app.quest.viewmodel.factory;

import app.ui.QuestCompleteViewModel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class PostQuestViewModelFactory extends AbstractSavedStateViewModelFactory {

    public PostQuestViewModelFactory(SavedStateRegistryOwner owner, String postId, String questId, String groupId) {
        // Passing null as default arguments leaves the handle with only restored state, so the ids
        // travel through these fields instead.
        super(owner, null);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.owner = owner;
        this.postId = postId;
        this.questId = questId;
        this.groupId = groupId;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle state) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(state, "state");
        // modelClass is ignored: only a QuestCompleteViewModel comes back, whatever class is
        // requested.
        return (T) new QuestCompleteViewModel(state, this.postId, this.questId, this.groupId);
    }

    public final String postId;
    public final String questId;
    public final String groupId;
    public final SavedStateRegistryOwner owner;
}
