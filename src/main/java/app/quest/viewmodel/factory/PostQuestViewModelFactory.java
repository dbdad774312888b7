package app.quest.viewmodel.factory;

import app.ui.QuestCompleteViewModel;

import r.p.AbstractSavedStateViewModelFactory;
import r.p.SavedStateHandle;
import r.p.ViewModel;
import r.w.SavedStateRegistryOwner;

import v.o.c.Intrinsics;

/**
 * Builds QuestCompleteViewModel from the saved-state handle plus the post, quest and group ids
 * fixed at construction.
 */
public final class PostQuestViewModelFactory extends AbstractSavedStateViewModelFactory {

    public PostQuestViewModelFactory(SavedStateRegistryOwner owner, String postId, String questId, String groupId) {
        super(owner, null);
        Intrinsics.e(owner, "owner");
        Intrinsics.e(postId, "postId");
        Intrinsics.e(questId, "questId");
        Intrinsics.e(groupId, "groupId");
        this.owner = owner;
        this.postId = postId;
        this.questId = questId;
        this.groupId = groupId;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle state) {
        Intrinsics.e(key, "key");
        Intrinsics.e(modelClass, "modelClass");
        Intrinsics.e(state, "state");
        // Returned for any requested class; the unchecked cast means a mismatch fails only at the
        // caller.
        return (T) new QuestCompleteViewModel(state, this.postId, this.questId, this.groupId);
    }

    public final String postId;
    public final String questId;
    public final String groupId;
    public final SavedStateRegistryOwner owner;
}
