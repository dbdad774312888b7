package app.adapters;

import android.view.View;

public final class RemoveQuestListener implements View.OnClickListener {
    public final QuestAdapter2.QuestViewHolder holder;
    public final int position;

    public RemoveQuestListener(QuestAdapter2.QuestViewHolder questViewHolder, int position) {
        this.holder = questViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // position is an int, so this removes by index. The listener then receives the remaining
        // count; for example, 3 quests become 2.
        this.holder.adapter.quests.remove(this.position);
        this.holder.adapter.notifyDataSetChanged();
        QuestAdapter2 questAdapter2 = this.holder.adapter;
        questAdapter2.listener.invoke(Integer.valueOf(questAdapter2.quests.size()));
    }
}
