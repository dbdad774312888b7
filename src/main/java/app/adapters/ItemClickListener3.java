package app.adapters;

import android.view.View;

import app.model.UserAllQuestCompletionData;

public final class ItemClickListener3 implements View.OnClickListener {
    public final QuestCompleteAdapter.QuestCompleteViewHolder adapter;
    public final UserAllQuestCompletionData user;

    @Override
    public final void onClick(View view) {
        // Forwards the click to the holder's listener with the item captured when this row was
        // bound.
        adapter.clickListener.invoke(user);
    }

    public ItemClickListener3(QuestCompleteAdapter.QuestCompleteViewHolder adapter, UserAllQuestCompletionData user) {
        this.adapter = adapter;
        this.user = user;
    }

}
