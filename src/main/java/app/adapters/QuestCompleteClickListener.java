/*
 * Click handler for a quest-completion row: it holds the row's holder and the user entry bound to
 * it, and on click hands that entry to the holder's clickListener.
 */
package app.adapters;

import android.view.View;

import app.model.UserAllQuestCompletionData;

public final class QuestCompleteClickListener implements View.OnClickListener {
    public final QuestCompleteAdapter.QuestCompleteViewHolder holder;
    public final UserAllQuestCompletionData user;

    @Override
    public final void onClick(View view) {
        // Forwards the click to the holder's listener with the item captured when this row was
        // bound.
        holder.clickListener.invoke(user);
    }

    public QuestCompleteClickListener(QuestCompleteAdapter.QuestCompleteViewHolder holder, UserAllQuestCompletionData user) {
        this.holder = holder;
        this.user = user;
    }

}
