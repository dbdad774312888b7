/*
 * Removes one quest from the owning NewQuestAdapter's list at the position captured when the
 * listener was made. It refreshes every row, then reports the new quest count through
 * countListener.
 */
package app.adapters;

import android.view.View;

public final class RemoveQuestListener implements View.OnClickListener {
    public final NewQuestAdapter.QuestViewHolder holder;
    public final int position;

    public RemoveQuestListener(NewQuestAdapter.QuestViewHolder questViewHolder, int position) {
        this.holder = questViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.quests.remove(this.position);
        this.holder.adapter.notifyDataSetChanged();
        NewQuestAdapter adapter = this.holder.adapter;
        // The count is read after removal, so three quests report 2.
        adapter.countListener.invoke(Integer.valueOf(adapter.quests.size()));
    }
}
