/*
 * Receives the result of a user lookup made for one quest-completion row. It stores that user in
 * the QuestCompleteAdapter that owns the holder, and it can attach the user to the completion and
 * bind the holder. Holder and completion are fixed at construction, so one callback serves exactly
 * one row request.
 */
package app.adapters;

import app.model.SimpleUserData;
import app.model.UserAllQuestCompletionData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches every non-null user, but attaches it to the completion only when the id matches
 * completion.userId, and binds the holder only when it still shows that completion.
 */
public final class MemberCallback extends Lambda<Unit> implements Function1<SimpleUserData, Unit> {
    public final QuestCompleteAdapter.QuestCompleteViewHolder holder;
    public final UserAllQuestCompletionData completion;

    public MemberCallback(QuestCompleteAdapter.QuestCompleteViewHolder questCompleteViewHolder, UserAllQuestCompletionData userAllQuestCompletionData) {
        // The 1 is the arity passed to Kotlin's Lambda base, matching the single SimpleUserData
        // argument.
        super(1);
        this.holder = questCompleteViewHolder;
        this.completion = userAllQuestCompletionData;
    }

    @Override
    public Unit invoke(SimpleUserData simpleUserData) {
        // A null result changes nothing and still returns Unit.
        if (simpleUserData != null) {
            QuestCompleteAdapter.QuestCompleteViewHolder questCompleteViewHolder = this.holder;
            questCompleteViewHolder.adapter.userDetailsCache.put(simpleUserData.id, simpleUserData);
            if (Intrinsics.areEqual(simpleUserData.id, this.completion.userId)) {
                this.completion.userData = simpleUserData;
                // If the holder was rebound to another row or the list moved, its adapter position
                // no longer equals the completion's index in users, and the row is left alone.
                if (questCompleteViewHolder.getAdapterPosition() == questCompleteViewHolder.adapter.users.indexOf(this.completion)) questCompleteViewHolder.bindDetails(simpleUserData);
            }
        }
        return Unit.INSTANCE;
    }
}
