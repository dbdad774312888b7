package app.adapters;

import app.model.SimpleUserData;
import app.model.UserAllQuestCompletionData;

/**
 * Caches every non-null user, but attaches it to the completion and binds the holder only when the
 * id matches completion.userId.
 */
public final class MemberCallback extends v.o.c.h implements v.o.b.l<SimpleUserData, v.j> {
    public final QuestCompleteAdapter.QuestCompleteViewHolder holder;
    public final UserAllQuestCompletionData completion;

    public MemberCallback(QuestCompleteAdapter.QuestCompleteViewHolder questCompleteViewHolder, UserAllQuestCompletionData userAllQuestCompletionData) {
        super(1);
        this.holder = questCompleteViewHolder;
        this.completion = userAllQuestCompletionData;
    }

    @Override
    public v.j e(SimpleUserData simpleUserData) {
        if (simpleUserData != null) {
            QuestCompleteAdapter.QuestCompleteViewHolder questCompleteViewHolder = this.holder;
            questCompleteViewHolder.adapter.userCache.put(simpleUserData.id, simpleUserData);
            if (v.o.c.g_2.a(simpleUserData.id, this.completion.userId)) {
                // The user is kept on the completion as well, so that record carries the fetched
                // user from now on.
                this.completion.user = simpleUserData;
                questCompleteViewHolder.bindDetails(simpleUserData);
            }
        }
        return v.j.a;
    }
}
